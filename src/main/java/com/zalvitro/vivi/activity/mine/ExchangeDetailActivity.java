/*
 * Shows a paged log of exchanges for one of two resource types, picked by the "resource_type"
 * intent extra. initView reads that type, and initData then uses it to set the title and header
 * background. In initEvent, the refresh layout's refresh and load-more gestures both go through
 * refresh, which calls getData. getData sends the request to the endpoint for the current type.
 * Both endpoints append into the same data list that backs the adapter, and they share the offset
 * counter first.
 */
package com.zalvitro.vivi.activity.mine;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.personal.ExchangeDetailAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityDetailBinding;
import com.zalvitro.vivi.model.ExchangeModel;
import com.zalvitro.vivi.model.bean.ExchangeLogBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 钻石及其他资源的兑换明细
 */
public class ExchangeDetailActivity extends BaseActivity {

    private ActivityDetailBinding mBinding;
    /**
     * Selects both the header look and the request endpoint: 1 uses getExchangeListLog and 2 uses
     * getExchangeScoreListLog. Any other value leaves the header as laid out and makes getData
     * request nothing.
     */
    private int resource_type = 1;
    private ExchangeDetailAdapter exchangeDetailAdapter;
    /**
     * Handed to the adapter by reference, so it is only ever cleared or appended in place and then
     * followed by notifyDataSetChanged.
     */
    private List<ExchangeLogBean.InfoBean> data = new ArrayList<>();
    /**
     * Offset of the next page. It grows by the number of items received and is reset to 0 on
     * refresh. For example, two full pages of 10 move it from 0 to 20, so the next load-more asks
     * for items starting at 20.
     */
    private int first;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_detail);

        exchangeDetailAdapter = new ExchangeDetailAdapter(this, data);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvDetails, this, RecyclerView.VERTICAL, exchangeDetailAdapter);
        StyleConfig.setAndroidNativeLightStatusBar(this, false);

        // Must run in initView so that resource_type is set before initElement and getData read
        // it.
        getResourceType();
    }

    private void initElement() {
        switch (resource_type) {
            case 1:
                mBinding.head.tvCenter.setText(R.string.main_diamond_detail);
                mBinding.viewBg.setBackgroundResource(R.drawable.home_head_bg);
                break;
            case 2:
                mBinding.head.tvCenter.setText(R.string.main_fun_detail);
                mBinding.viewBg.setBackgroundResource(R.drawable.home_head_two_bg);
                break;
        }
    }

    private void getResourceType() {
        Intent intent = getIntent();
        // Falls back to 1 when the extra is absent.
        resource_type = intent.getIntExtra("resource_type", 1);
    }

    @Override
    protected void initData() {
        initElement();
    }

    /**
     * Asks for 10 items from offset first. On a refresh the list is cleared before the new page is
     * added, so the page replaces the old content instead of stacking on it.
     */
    private void getFunDetail(boolean isRefresh) {
        ExchangeModel.getInstance().getExchangeScoreListLog(first, 10, new HttpAPIModel.HttpAPIListener<ExchangeLogBean>() {
            @Override
            public void onSuccessResponse(ExchangeLogBean bean) {
                if (bean.isRet()) {
                    if (isRefresh) {
                        data.clear();
                        mBinding.smart.finishRefresh(true);
                    } else {
                        mBinding.smart.finishLoadMore(true);
                    }
                    // An empty page leaves the offset unchanged, so the next load-more asks for
                    // the same position again.
                    if (bean.getInfo().size() > 0) {
                        first = first + bean.getInfo().size();
                    }
                    data.addAll(bean.getInfo());

                    // Toggles the empty-state label from the total list size, not from this page.
                    // An empty load-more therefore keeps any rows already shown.
                    if (data.size() > 0){
                        mBinding.tvEmpty.setVisibility(View.GONE);
                    }else {
                        mBinding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                    exchangeDetailAdapter.notifyDataSetChanged();
                } else {
                    // A reply with ret false finishes both gestures as failed, because this
                    // callback does not track which one started the request.
                    mBinding.smart.finishLoadMore(false);
                    mBinding.smart.finishRefresh(false);
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                mBinding.smart.finishLoadMore(false);
                mBinding.smart.finishRefresh(false);
                ToastKit.showShort(ExchangeDetailActivity.this, message);
            }
        });
    }

    /**
     * Follows the same paging and list rules as getFunDetail, but calls the other endpoint and
     * wraps the request in the loading dialog.
     */
    private void getDiamondDetail(boolean isRefresh) {
        showLoadingDialog();
        ExchangeModel.getInstance().getExchangeListLog(first, 10, new HttpAPIModel.HttpAPIListener<ExchangeLogBean>() {
            @Override
            public void onSuccessResponse(ExchangeLogBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    if (isRefresh) {
                        data.clear();
                        mBinding.smart.finishRefresh(true);
                    } else {
                        mBinding.smart.finishLoadMore(true);
                    }
                    if (bean.getInfo().size() > 0) {
                        first = first + bean.getInfo().size();
                    }
                    data.addAll(bean.getInfo());
                    exchangeDetailAdapter.notifyDataSetChanged();

                    if (data.size() > 0){
                        mBinding.tvEmpty.setVisibility(View.GONE);
                    }else {
                        mBinding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBinding.smart.finishLoadMore(false);
                    mBinding.smart.finishRefresh(false);
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                mBinding.smart.finishLoadMore(false);
                mBinding.smart.finishRefresh(false);
                ToastKit.showShort(ExchangeDetailActivity.this, message);
            }
        });
    }

    @Override
    protected void initEvent() {
        //返回
        mBinding.head.barLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first load comes from here. autoRefresh fires the refresh listener, which goes
        // through refresh(true) with the offset at 0.
        mBinding.smart.autoRefresh();
        mBinding.smart.setEnableOverScrollBounce(true);
        mBinding.smart.setOnLoadMoreListener(refreshLayout -> refresh(false));
        mBinding.smart.setOnRefreshListener(refreshLayout -> refresh(true));
    }

    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            // Only a pull-to-refresh restarts from offset 0. Load-more keeps the accumulated
            // offset.
            first = 0;
        }
        getData(isRefresh);
    }

    private void getData(boolean isRefresh) {
        switch (resource_type) {
            case 1:
                getDiamondDetail(isRefresh);
                break;
            case 2:
                getFunDetail(isRefresh);
                break;
        }
    }
}
