/*
 * Searches groups by keyword and shows the results in a paged list. getList runs every load. A
 * refresh (the first load, the search button or a pull to refresh) resets the offset and clears
 * the list, while a load-more keeps both. Each successful page is appended and advances the offset
 * by its size. A page shorter than LIMIT turns load-more off until the next refresh.
 */
package com.zalvitro.vivi.activity.chatroom;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.chatroom.ChatRoomAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivitySearchImgroupBinding;
import com.zalvitro.vivi.model.ImGroupModel;
import com.zalvitro.vivi.model.bean.im_group.GroupListBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊搜索
 */
public class SearchGroupActivity extends BaseActivity {
    private ActivitySearchImgroupBinding mBinding;
    private ChatRoomAdapter adapter;
    private List<GroupListBean.InfoBean> data;
    /**
     * Offset of the next page, equal to the number of groups loaded since the last refresh.
     */
    private int first = 0;
    private final int LIMIT = 10;


    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_imgroup);
        mBinding.search.edit.setHint(getString(R.string.main_search));
        mBinding.search.barRightBtn.setVisibility(View.VISIBLE);
        mBinding.search.edit.setHint(getString(R.string.imgroup_edit_search));
        mBinding.search.barRightBtn.setText(getString(R.string.main_search));
        data = new ArrayList<>();
        // The adapter shares the data list, so changes to data show once notifyDataSetChanged is
        // called.
        adapter = new ChatRoomAdapter(this, data);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvGroupList, this, RecyclerView.VERTICAL, adapter);
    }

    @Override
    protected void initData() {
        getList(true);
    }

    @Override
    protected void initEvent() {
        mBinding.search.barRightBtn.setOnClickListener(v -> {
            getList(true);
        });
        mBinding.smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList(true);
            }
        });
        mBinding.smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList(false);
            }
        });
        mBinding.search.llLeft.setOnClickListener(v -> finish());
    }

    private void getList(boolean isRefresh) {
        if (isRefresh) {
            first = 0;
            // The list is emptied before the request is sent, so a failed refresh leaves it empty.
            data.clear();
            adapter.notifyDataSetChanged();
            mBinding.smart.setEnableLoadMore(true);
        }
        showLoadingDialog();
        // Sends the edit box text, -1, the current offset and the page size.
        ImGroupModel.getInstance().getList(mBinding.search.edit.getText().toString(), -1, first, LIMIT, new HttpAPIModel.HttpAPIListener<GroupListBean>() {
            @Override
            public void onSuccessResponse(GroupListBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    data.addAll(responseObject.getInfo());
                    // Both indicators are finished on every outcome, since the same call serves
                    // refresh and load more.
                    mBinding.smart.finishLoadMore();
                    mBinding.smart.finishRefresh();
                    // Example: a first page of 10 sets first to 10 and keeps load more on; a next
                    // page of 4 sets first to 14 and turns it off.
                    if (responseObject.getInfo().size() < LIMIT) {
                        mBinding.smart.setEnableLoadMore(false);
                    }
                    first += responseObject.getInfo().size();
                    adapter.notifyDataSetChanged();
                } else {
                    mBinding.smart.finishLoadMore();
                    mBinding.smart.finishRefresh();
                }
            }

            @Override
            public void onFailResponse(String failMsg, int errorNo) {
                hideLoadingDialog();
                mBinding.smart.finishLoadMore();
                mBinding.smart.finishRefresh();
                ToastKit.showShort(SearchGroupActivity.this, failMsg);
            }
        });
    }
}
