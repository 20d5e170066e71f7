/*
 * Sets up a three-tab feed screen on a ViewPager and a MagicIndicator. getDynamic fills
 * fragmentList with three fragments and pairs them with titles through a MyPagerAdapter. It also
 * builds a CommonNavigator whose tabs enlarge and show a tag image when selected. The pager is
 * kept in a field so that lazyLoadData can find the page on screen; lazyLoadData therefore depends
 * on getDynamic having run first.
 */
package com.zalvitro.vivi.help.DynamicHelp;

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
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.fragment.FragmentDynamicAll;
import com.zalvitro.vivi.fragment.FragmentDynamicAttention;
import com.zalvitro.vivi.fragment.FragmentDynamicFav;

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
public class DynamicHelp{
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> titles;
    private MyPagerAdapter myPagerAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Set by getDynamic and read by lazyLoadData, so it is null until getDynamic has run.
     */
    public  ViewPager viewPager;



    public void getDynamic(Context context, FragmentManager fragmentManager, MagicIndicator magicIndicator, ViewPager viewPager){
        this .viewPager = viewPager;
        fragmentList = new ArrayList<>();

        Fragment allFragment = FragmentDynamicAll.newInstance(0,-1,true);
        Fragment attentionFragment = new FragmentDynamicAttention();
        Fragment favFragment = new FragmentDynamicFav();
        fragmentList.add(allFragment);
        fragmentList.add(attentionFragment);
        fragmentList.add(favFragment);

        titles = new ArrayList<>();
        // Title i labels fragment i, so both lists must keep the same order and length.
        titles.add(context.getResources().getString(R.string.main_all));
        titles.add(context.getResources().getString(R.string.main_attemtion));
        titles.add(context.getResources().getString(R.string.main_fav));
        myPagerAdapter = new MyPagerAdapter(fragmentManager, fragmentList, titles);
        viewPager.setAdapter(myPagerAdapter);


        commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the tabs across the indicator's full width instead of sizing each
        // one to its text.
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

                final TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.tv_title);
                final ImageView imageView = (ImageView) commonPagerTitleView.findViewById(R.id.iv_tag);
                // Every tab gets the same tag image, which is visible only while that tab is
                // selected.
                imageView.setImageResource(R.mipmap.icon_dynamic_maig_tag);
                textView.setText(titles.get(index));
                // Selected tabs get dark text at size 20 with the tag shown; deselected tabs get
                // grey text at size 16 with the tag set to GONE.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(Color.parseColor("#333A4A"));
                        textView.setTextSize(20);
                        imageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        imageView.setVisibility(View.GONE);
                        textView.setTextSize(16);
                        textView.setTextColor(Color.parseColor("#6B6F78"));

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // A tap moves the pager to this tab's captured index; bind below then feeds the
                // change back so the title styles update.
                commonPagerTitleView.setOnClickListener(view -> {
                    viewPager.setCurrentItem(index);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null gives the strip no indicator line, so only the title styling
                // shows the selection.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public void lazyLoadData(){
        // Looks up the page now on screen and calls setUserVisibleHint(true) on it. Every entry
        // must be a BaseFragment or the cast throws ClassCastException, and a call before
        // getDynamic fails on the null list.
        Fragment f= fragmentList.get(viewPager.getCurrentItem());
        ((BaseFragment)f).setUserVisibleHint(true);
    }

}
