/*
 * Hosts the dynamic feed tab: bind hands the child fragment manager, mBinding.magic and the view
 * pager to DynamicHelp, and each time the fragment becomes visible setUserVisibleHint asks
 * DynamicHelp to load data. The release button opens publishing for logged-in users and otherwise
 * calls ShanYanLoginUtil; the search button opens the search screen.
 */
package com.zalvitro.vivi.fragment;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.databinding.FragmentDynamicBinding;
import com.zalvitro.vivi.help.DynamicHelp.DynamicHelp;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.ShanYanLoginUtil;

public class FragmentDynamic extends BaseFragment {

    private FragmentDynamicBinding mBinding;
    private DynamicHelp dynamicHelp;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
        dynamicHelp = new DynamicHelp();
        dynamicHelp.getDynamic(getContext(), getChildFragmentManager(), mBinding.magic, mBinding.viewPager);
    }

    @Override
    protected void initEvent() {

        // Publishing requires a login; without one, ShanYanLoginUtil's shanyan is called with the
        // context instead of navigating.
        DoubleClickHelper.click(mBinding.tvRelease,v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.publish().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });

        mBinding.btnSearch.setOnClickListener(v -> {
            ArouteHelper.goSearchIssue().navigation();
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads on every switch to visible, not only the first one.
        if (isVisibleToUser) {
            dynamicHelp.lazyLoadData();
        }
    }

    @Override
    protected void onLazyLoad() {

    }
}
