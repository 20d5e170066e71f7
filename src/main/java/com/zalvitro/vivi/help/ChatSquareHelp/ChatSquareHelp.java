/*
 * Builds a three-tab chat room screen. getChatSquare makes one FragmentChatGroup per tab and pairs
 * each page with a title in a MyPagerAdapter on the given ViewPager. It then gives the
 * MagicIndicator a CommonNavigator whose adapter reads titles for the tab count and labels. Taps
 * on a tab move the pager, and ViewPagerHelper.bind sends pager events back to the tabs, so both
 * stay in step.
 */
package com.zalvitro.vivi.help.ChatSquareHelp;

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
import com.zalvitro.vivi.fragment.FragmentChatGroup;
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

/**
 * ニ级菜单帮助类
 */
public class ChatSquareHelp {
    /**
     * Pages in tab order; page i is shown under titles.get(i).
     */
    private ArrayList<Fragment> fragmentList;
    /**
     * Tab labels; the navigator takes its tab count from this list, so it must match fragmentList
     * one for one.
     */
    private ArrayList<String> titles;
    private MyPagerAdapter myPagerAdapter;
    private CommonNavigator commonNavigator;



    /**
     * Each call builds fresh lists, a new adapter and a new navigator, replacing the ones set
     * before.
     */
    public void getChatSquare(Context context, FragmentManager fragmentManager, MagicIndicator magicIndicator, ViewPager viewPager){
        fragmentList = new ArrayList<>();

        // Each fragment gets its own position as the argument, 0 to 2, so this order must match
        // the order of the titles below.
        Fragment nearbyFragment = FragmentChatGroup.newInstance(0);
        Fragment popularFragment = FragmentChatGroup.newInstance(1);
        Fragment myGroupsFragment = FragmentChatGroup.newInstance(2);

        fragmentList.add(nearbyFragment);
        fragmentList.add(popularFragment);
        fragmentList.add(myGroupsFragment);


        titles = new ArrayList<>();
        // Loaded in fragment order: page 0 gets btn_nearby_chatroom, page 1 btn_popular_chatroom,
        // page 2 btn_my_chatroom.
        titles.add(context.getResources().getString(R.string.btn_nearby_chatroom));
        titles.add(context.getResources().getString(R.string.btn_popular_chatroom));
        titles.add(context.getResources().getString(R.string.btn_my_chatroom));
        myPagerAdapter = new MyPagerAdapter(fragmentManager, fragmentList, titles);
        viewPager.setAdapter(myPagerAdapter);

        commonNavigator = new CommonNavigator(context);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check gives an empty strip if titles is unset; after getChatSquare the
                // count is 3.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return super.getTitleWeight(context, index);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates its own copy of the layout, so the TextView and view_item
                // found below belong to this tab only.
                commonPagerTitleView.setContentView(R.layout.item_tab_chat_square);

                final TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.tv_title);
                final View view = commonPagerTitleView.findViewById(R.id.view_item);
                textView.setText(titles.get(index));
                // Size 17 is used in both states, so only the text colour and the visibility of
                // view_item mark the selected tab.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(Color.parseColor("#333A4A"));
                        view.setVisibility(View.VISIBLE);
                        textView.setTextSize(17);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        view.setVisibility(View.GONE);
                        textView.setTextSize(17);
                        textView.setTextColor(Color.parseColor("#97A0B3"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // The lambda captures getTitleView's index, so a tap opens the page this tab was
                // built for.
                commonPagerTitleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator bezierPagerIndicator = new HXLinePagerIndicator(context);
                bezierPagerIndicator.setMode(2);
                bezierPagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                bezierPagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
                bezierPagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                bezierPagerIndicator.setColor(R.color.color_000000);
                bezierPagerIndicator.setPadding(10, 0, 10, -3);
                bezierPagerIndicator.setYOffset(-3);
                // 插值器
                bezierPagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                bezierPagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.0f));

                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Relays the pager's scroll and selection events to the indicator, which fires onSelected
        // and onDeselected above.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
