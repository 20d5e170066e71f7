/*
 * Builds the time-range pages for one ranking type and the tab strip above them, and binds the
 * strip to the ViewPager. getRange creates one range fragment per title, each given the caller's
 * type and a time type, installs the adapter and navigator, and stores the pager and fragment list
 * for lazyLoad. lazyLoad must be called only after getRange. Selection only recolors the tab text,
 * purple when selected and grey otherwise, without changing its size.
 */
package com.zalvitro.vivi.help.PopularityHelp;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.MyPagerAdapter;
import com.zalvitro.vivi.fragment.FragmentPopularityRange;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * The day, week and total lists of one ranking type. Tab i asks for time type i + 1 (1 day,
 * 2 week, 3 total).
 */
public class RangeHelper {
    /**
     * Set by getRange and read by lazyLoad; both stay null until getRange runs.
     */
    private ArrayList<Fragment> fragmentList;
    private MyPagerAdapter myPagerAdapter;
    private ViewPager viewPager;

    public void getRange(Context context, int type, FragmentManager fragmentManager, ViewPager viewPager, MagicIndicator magicIndicator, ArrayList<String> titles) {
        this.viewPager = viewPager;
        fragmentList = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // Every page shares the caller's type and gets time type i + 1: with three titles the
            // pages get 1, 2 and 3.
            fragmentList.add(FragmentPopularityRange.newInstance(type, i + 1));
        }
        myPagerAdapter = new MyPagerAdapter(fragmentManager, fragmentList, titles);
        viewPager.setAdapter(myPagerAdapter);
        // Keeps every page alive offscreen, so switching tabs does not recreate the lists.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the tabs evenly over the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_tab_popularity);
                TextView textView = commonPagerTitleView.findViewById(R.id.tv_tab);
                textView.setText(titles.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Only the color marks the selected tab; the text size stays the same in
                        // both states.
                        textView.setTextColor(Color.parseColor("#7B5CFF"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(Color.parseColor("#999999"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // Tapping a tab moves the pager to that page; the pager then updates the strip.
                commonPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line under the selected tab.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the strip in step with the pager when the user swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Reloads the list on screen, once its view exists (before that it loads when shown).
     */
    public void lazyLoad() {
        // The fragment for the current page, looked up by its position in the list built by
        // getRange.
        Fragment fragment = fragmentList.get(viewPager.getCurrentItem());
        if (fragment.getView() != null) {
            fragment.setUserVisibleHint(true);
        }
    }
}
