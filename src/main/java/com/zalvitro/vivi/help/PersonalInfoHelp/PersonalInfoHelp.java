/*
 * Builds the tabbed profile page for the user whose id is given to the constructor, with four
 * pages (info, dynamic, video, skills) in a ViewPager under a title strip. getPersonalInfo creates
 * each page from id and pairs it with a title at the same list position. It hands both lists to
 * MyPagerAdapter and builds a CommonNavigator that reads the same titles. It also shows or hides a
 * caller-supplied LinearLayout, depending on whether the profile belongs to the logged-in user.
 * Finally the indicator and pager are bound so swipes and title taps stay in step.
 */
package com.zalvitro.vivi.help.PersonalInfoHelp;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.MyPagerAdapter;
import com.zalvitro.vivi.fragment.FragmentData;
import com.zalvitro.vivi.fragment.FragmentPersonalDynamic;
import com.zalvitro.vivi.fragment.FragmentRelation;
import com.zalvitro.vivi.fragment.FragmentSkills;
import com.zalvitro.vivi.fragment.FragmentVideo;
import com.zalvitro.vivi.user.UserInfoHelper;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class PersonalInfoHelp {
    private MyPagerAdapter myPagerAdapter;
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> titles;
    private CommonNavigator commonNavigator;
    /**
     * The profile owner's id; it is passed to the page factories and compared with the logged-in
     * user's id.
     */
    private int id;

    public PersonalInfoHelp(int id) {
        this.id = id;
    }

    public void getPersonalInfo(Context context, FragmentManager fragmentManager, MagicIndicator mIndicator, ViewPager viewPager, LinearLayout linearLayout) {
        fragmentList = new ArrayList<>();
        FragmentData fragmentData = FragmentData.newInstance(id);
        FragmentRelation fragmentRelation = new FragmentRelation();
        FragmentPersonalDynamic fragmentPersonalDynamic = FragmentPersonalDynamic.newInstance(1, id, false);
        FragmentVideo fragmentVideo = FragmentVideo.newInstance(id);
        FragmentSkills fragmentSkills = FragmentSkills.newInstance(id);
        // The add order sets the tab order and must match the titles added below: position 0 is
        // the info page, 1 dynamic, 2 video, 3 skills.
        fragmentList.add(fragmentData);
        fragmentList.add(fragmentPersonalDynamic);
        fragmentList.add(fragmentVideo);
        fragmentList.add(fragmentSkills);
        titles = new ArrayList<>();
        titles.add(context.getResources().getString(R.string.personal_info));
        titles.add(context.getResources().getString(R.string.tab_dynamic));
        // These two titles are literal strings rather than string resources, so they do not change
        // with the app's resource strings.
        titles.add("视频");
        titles.add("技能");
        // With no logged-in user, the layout keeps the visibility it already had. Otherwise it is
        // hidden on the user's own profile and shown on anyone else's; for example, profile id 42
        // viewed by user 42 hides it.
        if (UserInfoHelper.getLoginUserInfo(context) != null) {
            if (id == UserInfoHelper.getLoginUserInfo(context).getId()) {
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
            }
        }
        myPagerAdapter = new MyPagerAdapter(fragmentManager, fragmentList, titles);
        viewPager.setAdapter(myPagerAdapter);
        commonNavigator = new CommonNavigator(context);
        // Adjust mode splits the strip width evenly, so each of the four titles gets a quarter.
        commonNavigator.setAdjustMode(true);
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
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_magic_talk);
                final TextView textView = commonPagerTitleView.findViewById(R.id.tv_title);
                final View view = commonPagerTitleView.findViewById(R.id.view_item);
                textView.setText(titles.get(index));
                // A selected title is shown at 20 sp with its underline view visible, and a
                // deselected one at 16 sp with the view gone; the selection is not forwarded
                // anywhere else.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(Color.parseColor("#333A4A"));
                        textView.setTextSize(20);
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        view.setVisibility(View.GONE);
                        textView.setTextSize(16);
                        textView.setTextColor(Color.parseColor("#97A0B3"));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                // Tapping title index 3 moves the pager to the skills page.
                commonPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so the title styling above is the only marker of the
                // current tab.
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // A limit of 4, the page count, keeps all four pages in memory, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        ViewPagerHelper.bind(mIndicator, viewPager);
    }
}
