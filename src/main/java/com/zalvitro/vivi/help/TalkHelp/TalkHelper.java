/*
 * Builds a scrollable category tab bar over a ViewPager2. The first title gets a
 * FragmentBroadcastSupport page and every later title gets a FragmentRecommend page, each created
 * from the category id at the same index. getTalk casts the Context to FragmentActivity and reads
 * catId at every title index, so catId must be at least as long as title. fragmentList and
 * viewPager are stored so that refreshFragment and loadMoreFragment can find the page currently
 * shown and forward a refresh or load-more call to it.
 */
package com.zalvitro.vivi.help.TalkHelp;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.MyFragmentPagerAdapter;
import com.zalvitro.vivi.fragment.FragmentBroadcastSupport;
import com.zalvitro.vivi.fragment.FragmentRecommend;
import com.zalvitro.vivi.help.ViewPager2Helper;
import com.zalvitro.vivi.widget.HXLinePagerIndicator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * <p>
 * 聊天帮助程序
 */
public class TalkHelper {
    private ArrayList<Fragment> fragmentList;
    private ViewPager2 viewPager;

    /**
     * Creates a new page list, wires it to a MyFragmentPagerAdapter on the pager, and binds a
     * MagicIndicator navigator built from the caller's title list. The method returns early, with
     * no adapter set, if context is null.
     */
    public void getTalk(Context context,MagicIndicator mMagicIndicator, ViewPager2 viewPager1, ArrayList<String> title,ArrayList<Integer> catId, boolean isTeenager) {
        this.viewPager=viewPager1;
        //设置适配器
        fragmentList = new ArrayList<>();
        if (context == null) {
            return;
        }
        // Throws ClassCastException if the context is not a FragmentActivity, for example an
        // application context.
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        // The adapter is created around the empty list and receives its pages in the loop below,
        // before it is set on the pager.
        MyFragmentPagerAdapter myPagerAdapter = new MyFragmentPagerAdapter(fragmentActivity,  fragmentList);
        if (fragmentList.size() != 0) {
            fragmentList.clear();
            myPagerAdapter.notifyDataSetChanged();
        }
        // For example, titles [A, B, C] with catId [5, 7, 9] give page 0 a
        // FragmentBroadcastSupport for id 5, and pages 1 and 2 FragmentRecommend pages for ids 7
        // and 9 using isTeenager. A shorter catId makes get throw IndexOutOfBoundsException.
        for (int i = 0; i < title.size(); i++) {
            if (i==0){
                FragmentBroadcastSupport fragment = FragmentBroadcastSupport.newInstance("cats",  catId.get(i));
                fragmentList.add(fragment);

            }else {
                FragmentRecommend fragment = FragmentRecommend.newInstance("cats", catId.get(i),isTeenager);
                fragmentList.add(fragment);
            }

        }

        viewPager.setAdapter(myPagerAdapter);

        //初始化顶部导航条
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // With adjust mode off, each title keeps its own width and the bar scrolls horizontally
        // when the titles overflow.
        commonNavigator.setAdjustMode(false);//不平分导航栏
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {//设置标题的适配器
            @Override
            public int getCount() {
                return title == null ? 0 : title.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // The item_magic_talk_new layout must contain tv_title and view_item.
                commonPagerTitleView.setContentView(R.layout.item_magic_talk_new);
                TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.tv_title);
                View view = commonPagerTitleView.findViewById(R.id.view_item);
                textView.setText(title.get(index));

                // Selection swaps both the text colour and the background drawable (purple
                // gradient when selected, grey otherwise). onLeave and onEnter are empty, so
                // nothing blends during a swipe.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                        textView.setBackgroundResource(R.drawable.bg_radius_purple_gradiant_12dp);


                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(Color.parseColor("#333A4A"));
                        textView.setBackgroundResource(R.drawable.bg_radius_grey_12dp);

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // A tap only moves the pager. ViewPager2Helper.bind relays the resulting page
                // change back to the indicator, which then restyles the titles.
                commonPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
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
        //将顶部导航条和ViewPager绑定,这样就可以实现联动
        mMagicIndicator.setNavigator(commonNavigator);
        myPagerAdapter.notifyDataSetChanged();
        // The limit equals the page count, so every page stays created once visited. ViewPager2
        // takes no limit below 1, so an empty title list sets 1.
        viewPager.setOffscreenPageLimit(Math.max(fragmentList.size(), 1));
        // Binding happens after the navigator is set, so page changes reach a navigator that
        // already has its titles.
        ViewPager2Helper.bind(mMagicIndicator, viewPager);
    }

    /**
     * Uses the pager's current index into fragmentList. Any page that is not a FragmentRecommend
     * is cast to FragmentBroadcastSupport, matching getTalk, where only index 0 is of that type.
     */
    public void refreshFragment() {
        Fragment fragment = fragmentList.get(viewPager.getCurrentItem());
        if (fragment instanceof FragmentRecommend) {
            FragmentRecommend recommendFragment = (FragmentRecommend) fragment;
            recommendFragment.onRefresh();
        }else {
            FragmentBroadcastSupport supportFragment= (FragmentBroadcastSupport) fragment;
            supportFragment.onRefresh();
        }
    }

    /**
     * Chooses the page in the same way as refreshFragment, but calls onLoadMore instead of
     * onRefresh.
     */
    public void loadMoreFragment() {
        //加载更多当前界面
        Fragment fragment = fragmentList.get(viewPager.getCurrentItem());
        if (fragment instanceof FragmentRecommend) {
            FragmentRecommend recommendFragment = (FragmentRecommend) fragment;
            recommendFragment.onLoadMore();
        }else {
            FragmentBroadcastSupport supportFragment= (FragmentBroadcastSupport) fragment;
            supportFragment.onLoadMore();
        }
    }
}
