/*
 * Hosts a tabbed pager of one-on-one pages built by OnevsoneHelper, along with search, filter and
 * entry buttons. bind gives the helper the child fragment manager, the tab indicator and the
 * pager. It shows the filter button only while tab index 1 is selected, and that button opens the
 * helper's filter dialog. Data loading is left to the helper, which is told to lazy-load each time
 * the fragment becomes visible to the user.
 */
package com.zalvitro.vivi.fragment;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.support.SpeedDatingActivity;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.databinding.FragmentOnevsoneBinding;
import com.zalvitro.vivi.help.OnevsoneHelp.OnevsoneHelper;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.ShanYanLoginUtil;

public class FragmentOneVsOne extends BaseFragment {
    private FragmentOnevsoneBinding mBinding;
    private OnevsoneHelper onevsoneHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_onevsone;
    }

    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
        onevsoneHelper = new OnevsoneHelper();
        // The pager pages are managed through getChildFragmentManager, so they are children of
        // this fragment.
        onevsoneHelper.getOnevsone(getContext(), getChildFragmentManager(), mBinding.magic, mBinding.viewPager);
        onevsoneHelper.setOnPagerTitleChangeListener(new OnevsoneHelper.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int position) {
                // The filter button appears only on the second tab, index 1; every other tab hides
                // it.
                if (position==1){
                    mBinding.tvFilter.setVisibility(View.VISIBLE);
                }else{
                    mBinding.tvFilter.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mBinding.btnSearch.setOnClickListener(v -> {
            ArouteHelper.search().navigation();
        });

        mBinding.tvFilter.setOnClickListener(v -> {
            onevsoneHelper.showFiltersDialog();
        });

        // Each entry button sends a logged-out user to one-tap login instead of navigating.
        DoubleClickHelper.click(mBinding.btnCityBroadcast, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.sendPublicBroadcast().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });

        DoubleClickHelper.click(mBinding.btnSpeedDating, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.match().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });

        // Unlike btnSpeedDating, which routes through ArouteHelper.match, this button starts
        // SpeedDatingActivity directly.
        DoubleClickHelper.click(mBinding.btnSpeedDating2, v -> {
            if (AppClient.getInstance().isLogin()) {
                SpeedDatingActivity.actionStart(getContext());
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });

        DoubleClickHelper.click(mBinding.btnChatRoom, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.chatSquare().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    /**
     * The framework can deliver this hint before bind creates the helper, so the null check skips
     * lazy loading in that case.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (onevsoneHelper!=null){
                onevsoneHelper.lazyLoad();
            }
        }
    }
}
