/*
 * Sets up a two-page ViewPager, FragmentSupport then FragmentNearBy, with a scrollable
 * MagicIndicator title strip. It also gives the host hooks to react to tab changes, open the
 * nearby page's dialog and make the visible page load. getOnevsone must run first, because it
 * stores the pager and the FragmentNearBy instance in fields that showFiltersDialog and lazyLoad
 * read later. Title selection restyles the title view itself and is forwarded through
 * OnPagerTitleChangeListener. That listener is read only when a selection fires, so it can be set
 * before or after setup.
 */
package com.zalvitro.vivi.help.OnevsoneHelp;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.MyPagerAdapter;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.fragment.FragmentNearBy;
import com.zalvitro.vivi.fragment.FragmentSupport;
import com.zalvitro.vivi.util.DensityUtils;
import com.zalvitro.vivi.widget.HXLinePagerIndicator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class OnevsoneHelper {

    /**
     * Kept apart from fragmentList so showFiltersDialog can reach this page directly, without
     * looking it up by index and casting it.
     */
    private FragmentNearBy fragmentNearBy;
    private ArrayList<Fragment> fragmentList;
    private MyPagerAdapter myPagerAdapter;
    private ArrayList<String> titles;
    private CommonNavigator commonNavigator;
    private ViewPager viewPager;
    /**
     * Optional; while it is null, selection events are not forwarded.
     */
    private OnPagerTitleChangeListener onPagerTitleChangeListener;

    public void getOnevsone(Context context, FragmentManager fragmentManager, MagicIndicator mIndicator, ViewPager viewPager) {
        this.viewPager=viewPager;
        fragmentNearBy=new FragmentNearBy();
        fragmentList = new ArrayList<>();
        fragmentList.add(new FragmentSupport());
        fragmentList.add(fragmentNearBy);
        titles = new ArrayList<>();
        titles.add(context.getResources().getString(R.string.main_support));
        titles.add(context.getResources().getString(R.string.main_make_friend));

        myPagerAdapter = new MyPagerAdapter(fragmentManager, fragmentList, titles);
        viewPager.setAdapter(myPagerAdapter);
        commonNavigator = new CommonNavigator(context);
        // With adjust mode off, each title keeps its content width plus the 15 dp side padding set
        // below, and the strip can scroll if the titles overflow.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return super.getTitleWeight(context, index);
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each title inflates item_magic_talk, which must contain tv_title and view_item;
                // both views are looked up once here and captured by the listener below.
                commonPagerTitleView.setContentView(R.layout.item_magic_talk);
                final TextView textView = commonPagerTitleView.findViewById(R.id.tv_title);
                textView.setPadding(DensityUtils.dp2px(context, 15), 0, DensityUtils.dp2px(context, 15), 0);
                final View view = commonPagerTitleView.findViewById(R.id.view_item);
                textView.setText(titles.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(Color.parseColor("#333A4A"));
                        textView.setTextSize(20);
                        view.setVisibility(View.VISIBLE);
                        if (onPagerTitleChangeListener != null) {
                            onPagerTitleChangeListener.onSelected(index);
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        view.setVisibility(View.GONE);
                        textView.setTextSize(16);
                        textView.setTextColor(Color.parseColor("#97A0B3"));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                // Tapping title index 1 shows FragmentNearBy; the bound navigator then fires
                // onSelected for that title.
                commonPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColor(R.color.color_000000);
                indicator.setPadding(10, 0, 10, -3);
                indicator.setYOffset(-3);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                // The navigator receives null here, so the selected tab is marked only by its
                // title's own styling and underline view.
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // A limit equal to the page count (2) keeps both fragments alive when switching tabs,
        // instead of releasing the one that is off screen.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    /**
     * Valid only after getOnevsone has created fragmentNearBy.
     */
    public void showFiltersDialog() {
        fragmentNearBy.showDialog();
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener onPagerTitleChangeListener) {
        this.onPagerTitleChangeListener = onPagerTitleChangeListener;
    }

    /**
     * Casts the fragment at the pager's current position to BaseFragment, so every page in
     * fragmentList must extend it; with the nearby tab showing, for example, FragmentNearBy
     * receives setUserVisibleHint(true).
     */
    public void lazyLoad() {
        ((BaseFragment) fragmentList.get(viewPager.getCurrentItem())).setUserVisibleHint(true);
    }

    /**
     * Receives only the index of the newly selected title: 0 for support, 1 for nearby.
     */
    public interface OnPagerTitleChangeListener {
        void onSelected(int index);
    }
}
