/*
 * Builds a two-page tab screen: two fragments and their localized titles go into a ViewPager
 * through MyPagerAdapter, and a MagicIndicator CommonNavigator shows one title view per page. Each
 * title restyles itself on selection and switches the pager when clicked. The constructor's type
 * is stored and used only as the starting page index, so 0 opens the first fragment and 1 the
 * second. The fragment and title lists are kept in fields, and the navigator adapter reads the
 * titles lazily whenever it asks for its count or its views.
 */
package com.zalvitro.vivi.help.AttentionHelp;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.MyPagerAdapter;
import com.zalvitro.vivi.fragment.FragmentFans;
import com.zalvitro.vivi.fragment.FragmentFavs;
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

public class AttentionHelp {

    private CommonNavigator commonNavigator;
    private ArrayList<Fragment> fragmentList;
    private MyPagerAdapter myPagerAdapter;
    private ArrayList<String> titles;
    /**
     * Starting page index, applied to both the pager and the indicator at the end of getAttention.
     */
    private int type;
    private FragmentFavs mFanvs;
    private FragmentFans fans;
    public AttentionHelp(int type) {
        this.type = type;
    }

    public void getAttention(Context context, FragmentManager fragmentManager, MagicIndicator magicIndicator, ViewPager viewpager) {

        // Fragment order must match title order, because the adapter pairs them by position: index
        // 0 is FragmentFavs with my_attemtion, and index 1 is FragmentFans with my_fans.
        fragmentList = new ArrayList<>();
        mFanvs = new FragmentFavs();
        fans = new FragmentFans();
        fragmentList.add(mFanvs);
        fragmentList.add(fans);

        titles = new ArrayList<>();
        titles.add(context.getResources().getString(R.string.my_attemtion));
        titles.add(context.getResources().getString(R.string.my_fans));

        myPagerAdapter = new MyPagerAdapter(fragmentManager,fragmentList,titles);
        // The adapter is attached before setCurrentItem(type) runs, so the pager has pages to
        // select by then.
        viewpager.setAdapter(myPagerAdapter);
        commonNavigator = new CommonNavigator(context);
        // In adjust mode the navigator splits its width evenly among the titles, so each of the
        // two tabs takes half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields zero tabs instead of a NullPointerException.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates item_magic_talk: tv_title holds the text, and iv_tag is shown
                // only while the tab is selected.
                commonPagerTitleView.setContentView(R.layout.item_magic_talk);
                TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.tv_title);
                ImageView imageView = (ImageView) commonPagerTitleView.findViewById(R.id.iv_tag);
                textView.setText(titles.get(position));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab gets opaque white 20sp text and a visible tag image.
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                        textView.setTextSize(20);
                        imageView.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // GONE removes the tag from layout, so a deselected tab takes no space for
                        // it; its text drops to 16sp in the same white with partial alpha.
                        imageView.setVisibility(View.GONE);
                        textView.setTextSize(16);
                        textView.setTextColor(Color.parseColor("#B3FFFFFF"));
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
                        // A click only moves the pager, and the ViewPagerHelper binding then
                        // reports the new selection back to the indicator.
                        viewpager.setCurrentItem(position);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setPadding(10,0,10,-3);
                indicator.setYOffset(-3f);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                return null;
            }
        });
        viewpager.setCurrentItem(type);
        magicIndicator.setNavigator(commonNavigator);
        // The indicator is told the start page directly because the binding on the next line
        // registers its listener only after setCurrentItem(type) has already run.
        magicIndicator.onPageSelected(type);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }
}
