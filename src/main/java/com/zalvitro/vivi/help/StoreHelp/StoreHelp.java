/*
 * Sets up a four-tab store (headwear, car, bubble and float screen), where each page is a
 * FragmentStore created from its own key and a Constant store type, shown in a ViewPager. getStore
 * builds index-aligned fragment and title lists, gives them to MyPagerAdapter, and attaches a
 * MagicIndicator navigator whose titles restyle when selected. Selecting or tapping any tab calls
 * clear and then notifyType on all four fragments, so every page is reset, not just the chosen
 * one. Only the headwear page receives the caller's OnHeadSelectedListener.
 */
package com.zalvitro.vivi.help.StoreHelp;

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
import com.zalvitro.vivi.fragment.FragmentStore;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * <p>
 * 商城
 */
public class StoreHelp {
    private CommonNavigator commonNavigator;
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> titles;
    private MyPagerAdapter myPagerAdapter;

    /**
     * Kept as fields so the title callbacks created in getStore can reset all four pages whatever
     * tab they belong to.
     */
    FragmentStore headwear;
    FragmentStore car;
    FragmentStore bubble;
    FragmentStore floatScreen;

    /**
     * Must run before any title callback fires, because those callbacks dereference the four
     * fragment fields that are assigned here.
     */
    public void getStore(Context context, FragmentManager fragmentManager, MagicIndicator mMagicIndicator, ViewPager viewPager, FragmentStore.OnHeadSelectedListener onHeadSelectedListener) {
        //设置适配器
        fragmentList = new ArrayList<>();

        headwear = FragmentStore.newInstance("id_head", Constant.STORE_TYPE_HEAD);
        // Only the headwear page is given the listener; car, bubble and float screen are created
        // without one.
        headwear.setOnHeadSelectedListener(onHeadSelectedListener);
        car = FragmentStore.newInstance("id_car", Constant.STORE_TYPE_CAR);
        bubble = FragmentStore.newInstance("id_bubble", Constant.STORE_TYPE_BUBBLE);
        floatScreen = FragmentStore.newInstance("id_floatscreen", Constant.STORE_TYPE_FLOATSCREEN);

        // This order sets the tab indexes (0 headwear, 1 car, 2 bubble, 3 floatScreen) and must
        // match the order of the titles added below, or pages would sit under the wrong labels.
        fragmentList.add(headwear);
        fragmentList.add(car);
        fragmentList.add(bubble);
        fragmentList.add(floatScreen);
        titles = new ArrayList<>();
        titles.add(context.getResources().getString(R.string.main_store_headwear));
        titles.add(context.getResources().getString(R.string.main_store_car));
        titles.add(context.getResources().getString(R.string.main_store_bubble));
        titles.add(context.getResources().getString(R.string.main_store_floatScreen));
        myPagerAdapter = new MyPagerAdapter(fragmentManager, fragmentList, titles);
        viewPager.setAdapter(myPagerAdapter);

        //初始化顶部导航条
        commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);//平分导航栏
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {//设置标题的适配器
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // The item_magic_title layout must contain tv_title and iv_title_bg, both of which
                // are used in the callbacks below.
                commonPagerTitleView.setContentView(R.layout.item_magic_title);
                TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.tv_title);
                ImageView imageView = (ImageView) commonPagerTitleView.findViewById(R.id.iv_title_bg);
                textView.setText(titles.get(position));

                // A selected title shows iv_title_bg and darker text, and deselecting hides the
                // image again. onLeave and onEnter are empty, so the change is immediate.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(Color.parseColor("#333333"));
                        imageView.setVisibility(View.VISIBLE);
                        // Each fragment is cleared before any notifyType call, in the same order
                        // as in the click handler.
                        car.clear();
                        floatScreen.clear();
                        headwear.clear();
                        bubble.clear();
                        car.notifyType();
                        floatScreen.notifyType();
                        headwear.notifyType();
                        bubble.notifyType();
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
                // The reset runs before the page switch. Tapping a different tab also reaches
                // onSelected through the bound pager, so the reset runs a second time there.
                commonPagerTitleView.setOnClickListener(v -> {
                    car.clear();
                    floatScreen.clear();
                    headwear.clear();
                    bubble.clear();
                    car.notifyType();
                    floatScreen.notifyType();
                    headwear.notifyType();
                    bubble.notifyType();
                    viewPager.setCurrentItem(position);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; iv_title_bg is the only selection marker.
                return null;
            }
        });


        mMagicIndicator.setNavigator(commonNavigator);
        // The navigator is installed first, so this call marks the first title as selected before
        // binding; from then on ViewPagerHelper keeps the titles in step with the pager.
        mMagicIndicator.onPageSelected(0);
        ViewPagerHelper.bind(mMagicIndicator, viewPager);
    }

}
