/*
 * Shows three ranking pages in a view pager, with a tab strip of titles above it. The constructor
 * stores type and room id in the arguments, and bind reads them back before initViewPager builds
 * the pages. Each page is a FragmentBroadcastRanking given the same type and room id plus its own
 * index, 0, 1 or 2. initViewPager also links a CommonNavigator tab strip to the pager, so swiping
 * and tapping titles stay in step. setUserVisibleHint passes visibility on to whichever page is
 * showing.
 */
package com.zalvitro.vivi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.MyPagerAdapter;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.databinding.FragmentBroadcastRankingCatBinding;
import com.zalvitro.vivi.util.DensityUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 排行榜界面
 */
public class FragmentBroadcastRankingCat extends BaseFragment {
    /**
     * titles and fragments are parallel lists: the title at index i labels the page at index i,
     * and both the pager adapter and the navigator depend on that match.
     */
    private ArrayList<String> titles = new ArrayList<>();// tab名的列表
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentBroadcastRankingCatBinding mBinding;
    private Context mContext;
    private int type;
    private int roomId;

    /**
     * Argument keys, written by the two-argument constructor and read back in bind.
     */
    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_ROOM_ID = "KEY_ROOM_ID";

    /**
     * The system uses this constructor when it re-creates the fragment, and the framework then
     * restores the saved arguments.
     */
    public FragmentBroadcastRankingCat() {
    }

    /**
     * position is kept as type; type and roomId are passed unchanged to every ranking page built
     * below. They are also kept in the arguments, which bind reads back, so a page the system
     * re-creates keeps them.
     */
    public FragmentBroadcastRankingCat(int position,int roomId) {
        this.type = position;
        this.roomId = roomId;
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, position);
        args.putInt(KEY_ROOM_ID, roomId);
        setArguments(args);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_broadcast_ranking_cat;
    }

    @Override
    protected void bind(View rootView) {
        mBinding =  DataBindingUtil.bind(rootView);
        mContext = getContext();
        // The values come from the arguments rather than the fields, because fields set in the
        // constructor are lost when the system re-creates the fragment.
        type = getArguments().getInt(KEY_TYPE);
        roomId = getArguments().getInt(KEY_ROOM_ID);
        initViewPager();
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The second constructor argument is the page index and matches its title: 0 for the day list,
     * 1 for the week list and 2 for the overall list.
     */
    private void initViewPager() {
        titles.add("日榜");
        titles.add("周榜");
        titles.add("总榜");
        fragments.add(new FragmentBroadcastRanking(type,0,roomId));
        fragments.add(new FragmentBroadcastRanking(type,1,roomId));
        fragments.add(new FragmentBroadcastRanking(type,2,roomId));
        // The child fragment manager is used because the ranking pages are nested inside this
        // fragment.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(),fragments,titles);
        mBinding.viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the three titles evenly across the width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_magic_talk);
                TextView textView = commonPagerTitleView.findViewById(R.id.tv_title);
                View view = commonPagerTitleView.findViewById(R.id.view_item);
                // view_item holds the selected-tab background; the listener below shows it only on
                // the selected title.
                view.setBackgroundResource(R.drawable.magic_ranking_item_bg);
                textView.setPadding(DensityUtils.dp2px(mContext, 14), 0, DensityUtils.dp2px(mContext, 14), 0);
                textView.setText(titles.get(index));
                textView.setTextSize(15);
                // The selected title turns white and shows its background; the others switch to
                // color_FFFFFF_70 and hide it. The swipe-progress callbacks are left empty, so the
                // look changes only on selection.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF_70));
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // Tapping a title only moves the pager; ViewPagerHelper then reports the change
                // back to the strip, which fires onSelected and onDeselected.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means there is no sliding indicator, so the view_item background
                // is the only selection mark.
                return null;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Passes pager scrolls and page changes on to the tab strip; without it, swiping would not
        // update the titles.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The size check skips calls made before initViewPager has run, when the lists are still
        // empty and mBinding may not be set yet.
        if (isVisibleToUser && fragments.size()!=0){
            fragments.get(mBinding.viewPager.getCurrentItem()).setUserVisibleHint(true);
        }
    }

    @Override
    protected void initEvent() {

    }
}
