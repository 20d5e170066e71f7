/*
 * Hosts the popularity ranking screen with three tabs: daily, weekly and overall. The tab titles
 * go to RangeHelper together with the child fragment manager and the view pager and list view from
 * the layout. The ranking type arrives through newInstance and is read in bind before the helper
 * is set up.
 */
package com.zalvitro.vivi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.databinding.FragmentPopularityBinding;
import com.zalvitro.vivi.help.PopularityHelp.RangeHelper;

import java.util.ArrayList;

public class FragmentPopularity extends BaseFragment {

    private int type;
    private FragmentPopularityBinding mBinding;
    private Context mContext;
    private ArrayList<String> titles;
    private RangeHelper helper;

    public static FragmentPopularity newInstance(int type) {
        FragmentPopularity fragment = new FragmentPopularity();
        Bundle bundle = new Bundle();
        bundle.putInt("PopuarityType", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_popularity;
    }

    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
        titles = new ArrayList<>();
        titles.add("日榜");
        titles.add("周榜");
        titles.add("总榜");
        helper = new RangeHelper();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Defaults to 0 when the argument is missing.
            type = bundle.getInt("PopuarityType");

        }
        helper.getRange(getContext(), type, getChildFragmentManager(), mBinding.viewPager, mBinding.lvRangeList, titles);
        helper.lazyLoad();
    }

    @Override
    protected void initData() {

    }



    @Override
    protected void initEvent() {

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can be reported before bind has created the helper, and the null check skips
        // that case; after that, lazyLoad runs again each time the page becomes visible.
        if (isVisibleToUser) {
            if (helper != null) {
                helper.lazyLoad();
            }
        }
    }
}
