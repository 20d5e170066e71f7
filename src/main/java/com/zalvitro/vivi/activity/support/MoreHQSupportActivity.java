/*
 * Shows the full recommended video list in a two-column grid with pull-to-refresh and load-more
 * paging. Both gestures go through getData, which shares the first offset and the data list with
 * the adapter. A refresh resets the offset to 0 and replaces the list on success, while a
 * load-more appends to it.
 */
package com.zalvitro.vivi.activity.support;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.support.SupportAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityMoreHqSupportBinding;
import com.zalvitro.vivi.model.SupportModel;
import com.zalvitro.vivi.model.bean.SupportVideoBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class MoreHQSupportActivity extends BaseActivity {
    private ActivityMoreHqSupportBinding mBinding;
    private SupportAdapter supportAdapter;
    private List<SupportVideoBean.InfoBean> data;
    /**
     * Offset of the next page; it only moves after a successful response.
     */
    private int first = 0;
    private static final int LIMIT = 10;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_more_hq_support);
        mBinding.head.tvCenter.setText("优质推荐");
        data = new ArrayList<>();
        supportAdapter = new SupportAdapter(this, data);
        RecycleViewMangerUtil.setRecycleViewGrid(mBinding.rvSupportVideo, this, 2, supportAdapter);
    }

    @Override
    protected void initData() {
        getData(true);
    }

    private void getData(boolean isFresh) {
        if (isFresh) {
            first = 0;
        }
        SupportModel.getInstance().getFullRecommendsList(first, LIMIT, new HttpAPIModel.HttpAPIListener<SupportVideoBean>() {
            @Override
            public void onSuccessResponse(SupportVideoBean bean) {
                if (bean.isRet()) {
                    if (isFresh) {
                        data.clear();
                    }
                    data.addAll(bean.getInfo());
                    supportAdapter.notifyDataSetChanged();
                    // The offset grows by the rows received, capped at LIMIT: from 0, a page of 10
                    // gives 10, then a page of 4 gives 14.
                    first += Math.min(bean.getInfo().size(), LIMIT);
                }
                // Both finish calls run whichever gesture started the request, so the refresh or
                // load-more indicator stops even when ret is false.
                mBinding.smart.finishRefresh();
                mBinding.smart.finishLoadMore();
            }

            @Override
            public void onFailResponse(String msg, int errorCode) {
                ToastKit.showShort(MoreHQSupportActivity.this, msg);
                mBinding.smart.finishRefresh();
                mBinding.smart.finishLoadMore();
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> finish());
        mBinding.smart.setOnRefreshListener(refreshLayout -> getData(true));
        mBinding.smart.setOnLoadMoreListener(refreshLayout -> getData(false));
    }
}
