/*
 * Searches users by keyword and shows the results in a vertical list that grows page by page
 * through load-more. getKeyWords stores the keyword and starts a fresh request, and the load-more
 * listener asks for the next page with that same stored keyword. Both paths go through getData,
 * which appends into the list that bind hands to the adapter. The offset in first decides which
 * page comes next. Pull-to-refresh is turned off, so a new search can only come from getKeyWords.
 */
package com.zalvitro.vivi.fragment;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.search.SearchUserAdapter;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentSearchUserBinding;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.model.bean.SearchUserBean;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class FragmentSearchUser extends BaseFragment {

    private FragmentSearchUserBinding mBinding;
    private SearchUserAdapter mSearchUserAdapter;
    private List<SearchUserBean.InfoBean> data;
    private List<RewardGridBean.InfoBean> rewardList;
    /**
     * Offset of the next page to request, advanced by the number of users each response returns;
     * for example, after a first page of 20 users it is 20, so the next load-more asks from 20.
     */
    private int first;
    /**
     * Kept so that load-more reuses the last searched keyword.
     */
    private String keyword;

    /**
     * Starts a new search from offset 0. The old results stay on screen until the response
     * arrives, because getData clears them only on success.
     */
    public void getKeyWords(String keyword) {
        first = 0;
        this.keyword = keyword;
        getData(true,keyword);
    }

    /**
     * Empties the shown list without a network call. The null check covers a call made before bind
     * has created the list.
     */
    public void clearData() {
        if (data != null) {
            data.clear();
            mSearchUserAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With isRefresh true, the offset goes back to 0 and a successful response replaces the list
     * instead of appending to it.
     */
    private void getData(boolean isRefresh,String keyword) {

        if (isRefresh) {
            first = 0;
        }

        showLoadingDialog();

        // Requests 20 users starting at first and shows a loading dialog that both callbacks
        // close.
        BroadcastModel.getInstance().getBroadcastListUser(first, 20,keyword, new HttpAPIModel.HttpAPIListener<SearchUserBean>() {
            @Override
            public void onSuccessResponse(SearchUserBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {

                    if (bean.getInfo() != null) {

                        // Rewards are copied only while rewardList is still empty, so only the
                        // first response that carries data fills it. The adapter reads the same
                        // list.
                        if (rewardList.size() == 0) {
                            rewardList.addAll(bean.getRewards());
                        }

                        if (isRefresh) {
                            data.clear();
                        }

                        mBinding.smart.finishLoadMore(true);
                        data.addAll(bean.getInfo());
                        mSearchUserAdapter.notifyDataSetChanged();
                        // The offset moves only by the users actually received, so an empty page
                        // leaves it unchanged and the next load-more asks for the same offset
                        // again.
                        if (bean.getInfo().size() > 0) {
                            first = first + bean.getInfo().size();
                        }
                    }


                    // The empty-state label follows the whole accumulated list, not just this
                    // page.
                    if (data.size() == 0) {
                        mBinding.tvNoData.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tvNoData.setVisibility(View.GONE);
                    }

                } else {
                    // A response whose ret flag is false ends load-more as failed and leaves the
                    // list and the label as they were.
                    mBinding.smart.finishLoadMore(false);
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), message);
                mBinding.smart.finishLoadMore(false);
                if (data.size() == 0) {
                    mBinding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvNoData.setVisibility(View.GONE);
                }
            }
        });


    }

    @Override
    protected void bind(View view) {

        // The adapter gets the same data and rewardList objects that getData fills later, so
        // notifyDataSetChanged is enough to show new results.
        mBinding = DataBindingUtil.bind(view);

        data = new ArrayList<>();

        rewardList = new ArrayList<>();

        mSearchUserAdapter = new SearchUserAdapter(getContext(), data, rewardList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvRoom.setLayoutManager(manager);
        mBinding.rvRoom.setAdapter(mSearchUserAdapter);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Only load-more stays enabled here.
        mBinding.smart.setEnableRefresh(false);

        mBinding.smart.setOnLoadMoreListener(refreshLayout ->
                getData(false,keyword));

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_search_user;
    }

    @Override
    protected void onLazyLoad() {

    }
}
