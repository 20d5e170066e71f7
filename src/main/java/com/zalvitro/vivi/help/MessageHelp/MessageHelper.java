/*
 * Builds a two-tab pager with a FragmentMessage page and a FragmentFriend page, plus a
 * MagicIndicator title strip above them. getMessage creates the fragments and their titles in
 * matching order and hands both lists to MyPagerAdapter for the ViewPager. It then builds a
 * CommonNavigator whose adapter reads the same titles list to make one clickable title per page.
 * The indicator is bound to the pager last, so swipes move the title selection and title taps move
 * the pager.
 */
package com.zalvitro.vivi.help.MessageHelp;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.MyPagerAdapter;
import com.zalvitro.vivi.fragment.FragmentFriend;
import com.zalvitro.vivi.fragment.FragmentMessage;
import com.zalvitro.vivi.widget.HXLinePagerIndicator;
import com.zalvitro.vivi.widget.SelectBigPagerTitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MessageHelper {
    private MyPagerAdapter myPagerAdapter;
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> titles;
    private CommonNavigator commonNavigator;

    /**
     * Each call replaces both lists, the adapter and the navigator with new instances, so
     * fragments from an earlier call are no longer referenced by this helper.
     */
    public void getMessage(Context context, FragmentManager fragmentManager, MagicIndicator mIndicator, ViewPager viewPager) {
        fragmentList = new ArrayList<>();
        fragmentList.add(new FragmentMessage());
        fragmentList.add(new FragmentFriend());
        titles = new ArrayList<>();
        titles.add(context.getResources().getString(R.string.main_message));
        titles.add(context.getResources().getString(R.string.main_friend));
        myPagerAdapter = new MyPagerAdapter(fragmentManager, fragmentList, titles);
        viewPager.setAdapter(myPagerAdapter);
        commonNavigator = new CommonNavigator(context);
        // Adjust mode makes the titles share the strip's width equally, so each of the two tabs
        // takes half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the titles field of the enclosing helper, which getMessage fills before
                // this adapter is installed, so this normally gives 2; the null guard yields 0
                // tabs instead of failing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SelectBigPagerTitleView commonPagerTitleView = new SelectBigPagerTitleView(context);
                commonPagerTitleView.setText(titles.get(index));
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_BE7EFF));
                // The listener captures this title's own final index, so tapping the second title
                // (index 1) moves the pager to the friend page.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                indicator.setMode(2);
                // dip2px scales dp by screen density, so on a density-3 screen this line is about
                // 12 px tall and the 30 dp width below becomes about 90 px.
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setPadding(10, 0, 10, -3);
                indicator.setYOffset(-3);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Bound after setNavigator, so the pager's scroll and selection callbacks reach the
        // navigator that was just installed.
        ViewPagerHelper.bind(mIndicator, viewPager);
    }
}
