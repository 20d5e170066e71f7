/*
 * Builds a tabbed bag screen in one call: getRucksack creates a FragmentRucksack for each entry of
 * TYPES and hands them to the ViewPager through MyPagerAdapter. It then gives the MagicIndicator a
 * CommonNavigator title bar and binds the bar to the pager. Fragment i is built for TYPES[i] and
 * title i is added in the same position, so both lists must keep the same order and length. The
 * fragment list, titles and adapter are fields that each call replaces, and the title adapter
 * reads the titles field whenever it builds a tab. A tab tap moves the pager, and pager moves
 * update the tabs through ViewPagerHelper.
 */
package com.zalvitro.vivi.help.RucksackHelp;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.MyPagerAdapter;
import com.zalvitro.vivi.base.Constant;
import com.zalvitro.vivi.fragment.FragmentRucksack;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 背包: one FragmentRucksack per equipment type, in the store's order (headwear 0, car 1, bubble 2,
 * float screen 3) plus the coupons (6).
 */
public class RucksackHelp {
    /**
     * Page order; a type added here needs a title added at the same position below.
     */
    private static final int[] TYPES = {Constant.BAG_TYPE_HEAD, Constant.BAG_TYPE_CAR, Constant.BAG_TYPE_BUBBLE, Constant.BAG_TYPE_FLOATSCREEN, Constant.BAG_TYPE_DISCOUNTS};

    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> titles;
    private MyPagerAdapter myPagerAdapter;

    /**
     * type picks the page to open on (-1 or an unknown type opens the first).
     */
    public void getRucksack(Context context, FragmentManager fragmentManager, MagicIndicator mMagicIndicator, ViewPager viewPager, int type) {
        fragmentList = new ArrayList<>();
        // Start page stays 0 unless an entry of TYPES equals type. For example, type equal to
        // TYPES[2] gives current 2, the third tab; if several entries matched, the last one would
        // win.
        int current = 0;
        for (int i = 0; i < TYPES.length; i++) {
            fragmentList.add(FragmentRucksack.newInstance(TYPES[i]));
            if (TYPES[i] == type) {
                current = i;
            }
        }
        titles = new ArrayList<>();
        titles.add(context.getResources().getString(R.string.main_store_headwear));
        titles.add(context.getResources().getString(R.string.main_store_car));
        titles.add(context.getResources().getString(R.string.main_store_bubble));
        titles.add(context.getResources().getString(R.string.main_store_floatScreen));
        titles.add("优惠券");
        myPagerAdapter = new MyPagerAdapter(fragmentManager, fragmentList, titles);
        viewPager.setAdapter(myPagerAdapter);
        // With the limit equal to the page count, every fragment stays alive once created, so
        // switching tabs does not rebuild pages.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the tabs across the bar's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_magic_title);
                TextView textView = commonPagerTitleView.findViewById(R.id.tv_title);
                ImageView imageView = commonPagerTitleView.findViewById(R.id.iv_title_bg);
                textView.setText(titles.get(position));
                // The chosen tab gets dark text and its background image, and the others get grey
                // text with the image gone. The empty onLeave and onEnter make the colors switch
                // at once rather than blend during a swipe.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(Color.parseColor("#333333"));
                        imageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        imageView.setVisibility(View.GONE);
                        textView.setTextColor(Color.parseColor("#999999"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // position is captured per tab, so a tap jumps to that page and the bound
                // indicator follows.
                commonPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(position));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; selection shows only through iv_title_bg and the
                // text color.
                return null;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, which passes them to
        // the navigator set just above.
        ViewPagerHelper.bind(mMagicIndicator, viewPager);
        viewPager.setCurrentItem(current);
        // Styles the start tab directly. When the pager is already on current, as with 0 right
        // after setAdapter, setCurrentItem may raise no selection event.
        mMagicIndicator.onPageSelected(current);
    }
}
