/*
 * Builds a two-tab search screen in a ViewPager, with room results on the first page and user
 * results on the second, and a MagicIndicator title strip bound to the pager. getTalk must run
 * first, because it creates the fragments, lists and adapters that addFragment, removeFragment,
 * clearData and getKeyWords all use. The isHidden flag is stored by clearData and getKeyWords. It
 * is read by both the tab click handler and the page change listener to decide whether ll_theme
 * shows on the room tab; both hide it on the user tab. Search keywords are forwarded straight to
 * the room and user fragments.
 */
package com.zalvitro.vivi.help.SearchHelp;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.MyPagerAdapter;
import com.zalvitro.vivi.fragment.FragmentSearchRoom;
import com.zalvitro.vivi.fragment.FragmentSearchUser;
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
 * 搜索
 */
public class SearchHelp {
    private MagicIndicator mMagicIndicator;
    private ViewPager viewPager;
    /**
     * Pages and titles are index-aligned: the fragment at index i is shown under the title at
     * index i. For that reason addFragment and removeFragment always change both lists together.
     */
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> titles;
    private MyPagerAdapter myPagerAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Held as fields so clearData and getKeyWords can reach the two result pages directly instead
     * of looking them up by list index.
     */
    private FragmentSearchRoom room;
    private FragmentSearchUser user;
    /**
     * When true, ll_theme stays hidden even on the room tab; when false, the room tab shows it.
     * Setting the flag does not change visibility by itself, because it is only read when a tab is
     * tapped or a page is selected.
     */
    private boolean isHidden;


    /**
     * Creates the room and user pages, hands both lists to MyPagerAdapter, builds the title
     * navigator and attaches ll_theme handling to both taps and swipes, then binds the indicator
     * to the pager.
     */
    public void getTalk(Context context, FragmentManager fragmentManager, MagicIndicator mMagicIndicator, ViewPager viewPager1, LinearLayout ll_theme) {
        this.viewPager = viewPager1;
        this.mMagicIndicator = mMagicIndicator;
        //设置适配器
        fragmentList = new ArrayList<>();
        room = new FragmentSearchRoom();
        user = new FragmentSearchUser();
        // Insertion order fixes the tab indexes: room is 0 and user is 1. These are the values the
        // switch statements in the click handler and the page listener test.
        fragmentList.add(room);
        fragmentList.add(user);
        titles = new ArrayList<>();
        titles.add(context.getResources().getString(R.string.main_room));
        titles.add(context.getResources().getString(R.string.main_user));
        myPagerAdapter = new MyPagerAdapter(fragmentManager, fragmentList, titles);
        viewPager.setAdapter(myPagerAdapter);

        //初始化顶部导航条
        commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);//平分导航栏
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {//设置标题的适配器
            @Override
            public int getCount() {
                // Reads the titles field itself, so a title appended by addFragment appears after
                // commonNavigator.notifyDataSetChanged rebuilds the strip.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // The item_magic_talk layout must contain tv_title and view_item; if either is
                // missing, findViewById returns null and the next call on it throws.
                commonPagerTitleView.setContentView(R.layout.item_magic_talk);
                TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.tv_title);
                View view = commonPagerTitleView.findViewById(R.id.view_item);
                textView.setText(titles.get(index));

                // The selected title grows from 16sp to 20sp and shows view_item, and deselecting
                // reverses both. The onLeave and onEnter callbacks are empty, so the switch
                // happens at selection with no gradual blend while scrolling.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(Color.parseColor("#333A4A"));
                        textView.setTextSize(20f);
                        view.setVisibility(View.VISIBLE);


                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        view.setVisibility(View.GONE);
                        textView.setTextSize(16f);
                        textView.setTextColor(Color.parseColor("#97A0B3"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the tap moves to another page, onPageSelected applies the same
                        // ll_theme rule. Tapping the tab that is already current fires no page
                        // selection, so the switch below is what re-applies the current isHidden
                        // value in that case.
                        viewPager.setCurrentItem(index);
                        // Only indexes 0 and 1 have cases. A tab appended by addFragment, at index
                        // 2 or higher, leaves ll_theme exactly as it was.
                        switch (index) {
                            case 0:
                                if (isHidden) {
                                    ll_theme.setVisibility(View.GONE);
                                } else {
                                    ll_theme.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 1:
                                ll_theme.setVisibility(View.GONE);
                                break;
                        }
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setPadding(10, 0, 10, -3);
                indicator.setYOffset(-3.0F);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                return null;
            }

        });

        //切换页面时更新主题栏的显示
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repeats the click handler's rule so that swiping and tapping leave ll_theme in
                // the same state; for example, reaching page 1 by either route hides it.
                switch (position) {
                    case 0:
                        if (isHidden) {
                            ll_theme.setVisibility(View.GONE);
                        } else {
                            ll_theme.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        ll_theme.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The navigator is installed before binding, so that ViewPagerHelper relays pager scrolls
        // and selections to a navigator that already has its titles.
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * Appends to both lists and notifies the pager adapter and the navigator, so the new page and
     * its title appear together.
     */
    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titles.add(title);
        myPagerAdapter.notifyDataSetChanged();
        commonNavigator.notifyDataSetChanged();
    }

    /**
     * Removes the entry at currentItem from both lists, keeping them aligned, then refreshes the
     * pager adapter. An index outside the lists makes ArrayList.remove throw
     * IndexOutOfBoundsException.
     */
    public void removeFragment(int currentItem) {
        fragmentList.remove(currentItem);
        titles.remove(currentItem);
        myPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the new isHidden value, returns to the room page and empties both result fragments.
     * room and user are dereferenced without a check, so getTalk must have run first.
     */
    public void clearData(boolean isHidden) {
        this.isHidden = isHidden;
        if (viewPager != null) {
            // Moving from page 1 to page 0 fires onPageSelected, which applies the newly stored
            // isHidden to ll_theme. If the pager is already on page 0, visibility is not refreshed
            // here.
            viewPager.setCurrentItem(0);
        }
        room.clearData();
        user.clearData();
    }

    /**
     * Position 0 sends the keyword to both fragments; any other value sends it only to room. For
     * example, getKeyWords("abc", 1, false) reaches room alone and then refreshes the pager
     * adapter.
     */
    public void getKeyWords(String str, int position, boolean isHidden) {
        this.isHidden = isHidden;
        if (position == 0) {
            room.getKeyWords(str);
            user.getKeyWords(str);
        } else {
            room.getKeyWords(str);
        }
        myPagerAdapter.notifyDataSetChanged();
    }
}
