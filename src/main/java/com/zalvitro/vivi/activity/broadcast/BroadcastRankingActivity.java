/*
 * Shows room rankings on two tabs, contribution and charm, each a FragmentBroadcastRankingCat
 * built with a category index and the room id. The room id is resolved before the pager is built
 * so both fragments receive it. A MagicIndicator CommonNavigator draws the tab titles and
 * underline and is bound to the ViewPager, so swiping pages and tapping titles stay in sync.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.MyPagerAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityBroadcastRankingBinding;
import com.zalvitro.vivi.fragment.FragmentBroadcastRankingCat;
import com.zalvitro.vivi.util.DensityUtils;
import com.zalvitro.vivi.util.StyleConfig;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class BroadcastRankingActivity extends BaseActivity {

    public static final String KEY_ROOM_ID = "KEY_ROOM_ID";
    public static final String KEY_ROOM_BG = "KEY_ROOM_BG";

    private ActivityBroadcastRankingBinding mBinding;
    private Context mContext;

    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private String room_bg;
    private int room_id;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_broadcast_ranking);
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
    }

    @Override
    protected void initData() {
        mContext = this;
        room_bg = getIntent().getStringExtra(KEY_ROOM_BG);
        // Draws a fixed drawable as the header background, fit-centered with a 1-pixel corner
        // radius.
        RequestOptions options = RequestOptions.fitCenterTransform().transform(new RoundedCorners(1));
        Glide.with(this)
            .setDefaultRequestOptions(options)
            .load(R.drawable.bg_room_ranking)
            .into(mBinding.ivRoomBg);

        // Without an extra, falls back to the RTM channel name parsed as an int, or -1 when the
        // channel is empty; for example, "" gives -1 and "88" gives 88.
        room_id = getIntent().getIntExtra(KEY_ROOM_ID, TextUtils.isEmpty(config().mChannel) ? -1
            : Integer.parseInt(config().mChannel));

        initViewPager();
    }

    @Override
    protected void initEvent() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViewPager() {
        // Cleared first so that calling this again rebuilds two tabs instead of four.
        titles.clear();
        fragmentList.clear();
        titles.add(getResources().getString(R.string.ranking_contribution));
        titles.add(getResources().getString(R.string.ranking_charm));
        // Category 0 and 1 follow the order of the titles added above; titles[i] labels
        // fragmentList[i], so both lists must change together.
        fragmentList.add(new FragmentBroadcastRankingCat(0, room_id));
        fragmentList.add(new FragmentBroadcastRankingCat(1, room_id));
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        mBinding.viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode shares the bar width equally between the two titles rather than letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);
                pagerTitleView.setContentView(R.layout.item_tab_popularity);
                TextView textView = pagerTitleView.findViewById(R.id.tv_tab);
                textView.setText(titles.get(index));
                pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                        textView.setTextSize(18);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Deselected tab: 15sp in the color_FFFFFF_50 color, with its background
                        // cleared.
                        textView.setTextSize(15);
                        textView.setBackground(null);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF_50));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the ViewPagerHelper binding below
                        // then updates the indicator.
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator pagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set next, 20dp wide and 2dp
                // tall, instead of the title's width.
                pagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                pagerIndicator.setLineWidth(DensityUtils.dp2px(context, 20));
                pagerIndicator.setLineHeight(DensityUtils.dp2px(context, 2));
                pagerIndicator.setColors(ContextCompat.getColor(mContext, R.color.color_FFFFFF));

                return pagerIndicator;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Binds indicator and pager so scroll offsets and page changes drive the underline and the
        // title selection callbacks.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }
}
