/*
 * Hosts two pages of red packet records in a ViewPager, each a FragmentRedPacketRecord built with
 * index 0 or 1, with a MagicIndicator tab bar above them. Titles and fragments are added in the
 * same order, so tab i shows the i-th title and the i-th page. Each title view restyles itself on
 * selection and switches the pager when tapped. ViewPagerHelper.bind feeds pager scrolls and page
 * changes back to the indicator, so swiping and tapping stay in step.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityRedPacketRecordBinding;
import com.zalvitro.vivi.fragment.FragmentRedPacketRecord;
import com.zalvitro.vivi.util.DensityUtils;
import com.zalvitro.vivi.util.MyPageAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 红包记录
 */

public class RedPacketRecordActivity extends BaseActivity {

    /**
     * xml
     */
    private ActivityRedPacketRecordBinding mBinding;
    /**
     * 上下文
     */
    private Context mContext;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_red_packet_record);
    }

    @Override
    protected void initData() {
        mContext = this;
        //两个viewpage 发送、接受
        initViewPage();
    }

    @Override
    protected void initEvent() {
        //返回
        mBinding.barLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //两个viewpage 发送、接受
    private void initViewPage() {
        ArrayList<String> titles = new ArrayList();
        ArrayList<Fragment> list = new ArrayList<>();
        titles.add(getString(R.string.red_bag_title));
        titles.add(getString(R.string.receive_red_packet));
        // The argument is the page index matching the title added at the same position: 0 for the
        // first title and 1 for the received title.
        list.add(new FragmentRedPacketRecord().newInstance(0));
        list.add(new FragmentRedPacketRecord().newInstance(1));
        // MyPageAdapter pairs fragments and titles by position, so both lists must keep the same
        // length and order.
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager(), list, titles);
        mBinding.viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles evenly across the bar width instead of letting the bar
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the titles list, which holds as many entries as there are
                // fragments.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each tab inflates item_magic_talk and keeps references to its title text and its
                // view_item bar, which the listener below toggles.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_magic_talk);
                final TextView textView = commonPagerTitleView.findViewById(R.id.tv_title);
                final View view = commonPagerTitleView.findViewById(R.id.view_item);
                view.setBackgroundResource(R.drawable.layout_corner_4dp_red_bg);
                textView.setText(titles.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(Color.parseColor("#333A4A"));
                        textView.setTextSize(20);
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        view.setVisibility(View.GONE);
                        textView.setTextSize(16);
                        textView.setTextColor(Color.parseColor("#97A0B3"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // The lambda captures this tab's index, so tapping a title moves the pager to the
                // matching page.
                commonPagerTitleView.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(DensityUtils.dp2px(context, 35));
                indicator.setLineHeight(DensityUtils.dp2px(context, 4));
                indicator.setRoundRadius(15);
                indicator.setColors(ContextCompat.getColor(mContext, R.color.color_BE7EFF));
                return null;
            }
        });
        // Starts on the first page before the navigator is attached.
        mBinding.viewPager.setCurrentItem(0);
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Runs after setNavigator, so pager events reach the navigator configured above.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }

    /**
     * Starts the record screen from any context; RedPacketActivity opens it from its right
     * title-bar text.
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context,RedPacketRecordActivity.class);
        context.startActivity(intent);
    }

}
