/*
 * Lists the entries returned by UserModel.getListFavs in pages of LIMIT rows, reusing the fans
 * layout and FansAdapter, with pull-to-refresh and load-more. Unlike the fans list, a refresh
 * empties the list before the request goes out, so the offset taken from the list size is 0. Both
 * lists are shared with the adapter in bind and changed only in place.
 */
package com.zalvitro.vivi.fragment;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.attention.FansAdapter;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentFansBinding;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.FanvsBean;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class FragmentFavs extends BaseFragment {

    /**
     * Reuses the fans binding class, since this screen inflates the fragment_fans layout.
     */
    private FragmentFansBinding mBinding;
    private List<FanvsBean.InfoBean> mFanvsBeans;
    private List<RewardGridBean.InfoBean> rewards;
    private FansAdapter mFansAdapter;
    private static final int LIMIT = 20;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_fans;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
        mFanvsBeans = new ArrayList<>();
        rewards = new ArrayList<>();
        mFansAdapter = new FansAdapter(getContext(), mFanvsBeans, rewards);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvFans, getContext(), 1, mFansAdapter);
    }

    @Override
    protected void initData() {
        getData(true);
    }

    @Override
    protected void initEvent() {
        mBinding.smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(true);
            }
        });
        mBinding.smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(false);
            }
        });
    }

    private void getData(boolean refresh) {
        showLoadingDialog();
        // The list is cleared and the adapter told at once, so the refresh request reads size 0 as
        // its offset; if that request fails, the list stays empty.
        if (refresh) {
            mFanvsBeans.clear();
            mFansAdapter.notifyDataSetChanged();
        }
        // The offset is the current row count: after a clear it is 0, and with 40 rows loaded the
        // next request starts at 40.
        UserModel.getInstance().getListFavs(mFanvsBeans.size(), LIMIT, new HttpAPIModel.HttpAPIListener<FanvsBean>() {
            @Override
            public void onSuccessResponse(FanvsBean fanvsBean) {
                mBinding.smart.finishRefresh();
                mBinding.smart.finishLoadMore();
                hideLoadingDialog();
                if (fanvsBean.isRet()) {
                    // a refresh has already cleared the list; a load-more appends the next page
                    mFanvsBeans.addAll(fanvsBean.getInfo());
                    // Rewards are filled once, from the first successful response that has any;
                    // the adapter reads this same list.
                    if (rewards.size() == 0) {
                        rewards.addAll(fanvsBean.getRewards());
                    }
                    mFansAdapter.notifyDataSetChanged();
                    // The empty view depends on the whole list, so an empty load-more page after
                    // earlier rows still shows the list.
                    if (mFanvsBeans.size() == 0) {
                        mBinding.tvNoData.setVisibility(View.VISIBLE);
                        mBinding.rvFans.setVisibility(View.GONE);
                    } else {
                        mBinding.tvNoData.setVisibility(View.GONE);
                        mBinding.rvFans.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailResponse(String failMsg, int errorCode) {
                mBinding.smart.finishRefresh();
                mBinding.smart.finishLoadMore();
                hideLoadingDialog();
                // On failure the rows already loaded stay; after a failed refresh there are none,
                // since the list was cleared before the request.
                ToastKit.showShort(getContext(), failMsg);
            }
        });
    }
}
