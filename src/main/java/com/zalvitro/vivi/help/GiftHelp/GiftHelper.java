/*
 * Wires a two-tab gift screen entirely in the constructor. Two FragmentGift pages, built with
 * positions 0 and 1, are paired with two titles in a MyPagerAdapter. A CommonNavigator on the
 * MagicIndicator draws one padded text tab per title with no indicator line. Taps move the pager
 * and ViewPagerHelper.bind relays swipes back to the tabs, so a new GiftHelper is needed for each
 * pager.
 */
package com.zalvitro.vivi.help.GiftHelp;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.MyPagerAdapter;
import com.zalvitro.vivi.fragment.FragmentGift;
import com.zalvitro.vivi.util.DensityUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * ニ级菜单帮助类
 */
public class GiftHelper {
    /**
     * Initialised at declaration, so the constructor only appends; page i pairs with
     * titles.get(i).
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private FragmentGift fragmentGift ;
    private ArrayList<String> titles;
    private MyPagerAdapter myPagerAdapter;
    private CommonNavigator commonNavigator;



    public GiftHelper(Context context, FragmentManager fragmentManager, MagicIndicator magicIndicator, ViewPager viewPager){
        fragmentGift = new FragmentGift();
        // newInstance receives each page's own position, 0 and then 1, matching the title order
        // below.
        fragmentList.add(FragmentGift.newInstance(0));
        fragmentList.add(FragmentGift.newInstance(1));
        titles = new ArrayList<>();
        titles.add(context.getResources().getString(R.string.text_get));
        titles.add(context.getResources().getString(R.string.text_give));
        myPagerAdapter = new MyPagerAdapter(fragmentManager, fragmentList, titles);
        viewPager.setAdapter(myPagerAdapter);

        commonNavigator = new CommonNavigator(context);
        // With adjust mode off, each tab keeps the width of its own content, including the 15dp
        // padding set below.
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
            public IPagerTitleView getTitleView(Context context, int index) {

                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_magic_talk);
                final TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.tv_title);
                // 15dp is converted to pixels for the left and right padding, with no padding at
                // the top or bottom.
                textView.setPadding(DensityUtils.dp2px(context,15),0,DensityUtils.dp2px(context,15),0);
                textView.setText(titles.get(index));
                // Both states use size 16, so only colour marks selection: #99363233 is the same
                // colour as #FF363233 at alpha 0x99, that is 153/255, or about 60% opacity.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(Color.parseColor("#FF363233"));
                        textView.setTextSize(16);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextSize(16);
                        textView.setTextColor(Color.parseColor("#99363233"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // Uses the index of the tab being built, so a tap selects the matching page.
                commonPagerTitleView.setOnClickListener(view -> {
                    viewPager.setCurrentItem(index);
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the strip without an indicator line.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The limit equals the page count, 2, so the pager keeps both fragments alive when
        // switching instead of destroying the one off screen.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

}
