/*
 * Ranking screen with four tabs, each shown as a page of a view pager set up by PopularityHelper;
 * it opens on the tab given by the injected index. typeList and rangeList are parallel: the tab at
 * position p has the title typeList.get(p) and the number rangeList.get(p). The help button passes
 * both for the current page to PopularityWebActivity. setHeight(false) pads the container by the
 * status bar height.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityPopularityBinding;
import com.zalvitro.vivi.help.PopularityHelp.PopularityHelper;
import com.zalvitro.vivi.util.StyleConfig;

import java.util.ArrayList;

public class PopularityActivity extends BaseActivity {

    private ActivityPopularityBinding mBinding;

    // injected from the "index" extra
    int index;

    private ArrayList<String> typeList;
    /**
     * Per-tab numbers, aligned by position with typeList: wealth 5, charm 1, consumption 2, star
     * 4.
     */
    private ArrayList<Integer> rangeList;



    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_popularity);
        // false takes the branch that pads the container by the status bar height instead of
        // fitting system windows.
        setHeight(false);

        mBinding.head.tvCenter.setText(getResources().getString(R.string.ranking_title));
        mBinding.head.barRightImg.setImageResource(R.mipmap.icon_wenhao_white);
        mBinding.head.barRightImg.setVisibility(View.VISIBLE);

        StyleConfig.setAndroidNativeLightStatusBar(this, false);

    }

    @Override
    protected void initData() {
        typeList = new ArrayList<>();
        rangeList = new ArrayList<>();

        typeList.add(getResources().getString(R.string.ranking_wealth));
        typeList.add(getResources().getString(R.string.ranking_charm));
        typeList.add(getResources().getString(R.string.ranking_consumption));

        typeList.add(getResources().getString(R.string.ranking_star));

        rangeList.add(5);
        rangeList.add(1);
        rangeList.add(2);
        rangeList.add(4);

        PopularityHelper popularityHelper = new PopularityHelper();
        popularityHelper.getPopularity(this, getSupportFragmentManager(), mBinding.viewPager, mBinding.magic, typeList);
        // The page is selected after the helper has set up the pager and before lazyLoad is
        // called.
        mBinding.viewPager.setCurrentItem(index);
        popularityHelper.lazyLoad();
    }

    @Override
    protected void initEvent() {

        mBinding.head.llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.head.barRightImg.setOnClickListener(v -> {
            // Both lists are read at the current pager position; for example, the third tab sends
            // the consumption title and 2.
            PopularityWebActivity.actionStart(this, typeList.get(mBinding.viewPager.getCurrentItem()), rangeList.get(mBinding.viewPager.getCurrentItem()));
        });
    }

    private void setHeight(boolean showHeight) {
        if (showHeight) {
            // let the system window insets handle the status bar
            int statusBarHeight = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = getResources().getDimensionPixelOffset(resourceId);

            mBinding.mainContainer.setFitsSystemWindows(true);
            mBinding.mainContainer.setPadding(0, 0, 0, 0);

        } else {
            // pad the container by the status bar height instead
            int statusBarHeight = 0;
            // The platform status_bar_height dimension is looked up by name, and its pixel value
            // becomes the top padding below.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = getResources().getDimensionPixelOffset(resourceId);

            mBinding.mainContainer.setFitsSystemWindows(false);
            mBinding.mainContainer.setPadding(0, statusBarHeight, 0, 0);// top
        }
    }


}
