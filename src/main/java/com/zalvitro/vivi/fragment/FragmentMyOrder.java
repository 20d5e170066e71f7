/*
 * Shows one page-by-page list of orders for the status passed in through the fragment arguments,
 * loaded from PaidanModel in pages of LIMIT items starting at offset first. Pull-to-refresh, a
 * RefreshOrderEvent, initial data setup and lazy loading all reload from offset 0, while load-more
 * appends the next page. Every change goes into the shared data list and then the adapter is
 * notified. Starting an order asks for confirmation, calls processOrder and then updates only that
 * row. The fragment registers with EventBus in bind and unregisters in onDestroy.
 */
package com.zalvitro.vivi.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.partner.MyOrderAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentMyOrderBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.event.RefreshOrderEvent;
import com.zalvitro.vivi.model.PaidanModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.paidan.MyOrderBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentMyOrder extends BaseFragment {

    private FragmentMyOrderBinding mBinding;
    /**
     * Offset of the next page request. A refresh resets it to 0 and each successful load adds
     * LIMIT, so one refresh and two load-mores request offsets 0, 10 and 20.
     */
    private int first = 0;
    private int LIMIT = 10;
    private MyOrderAdapter adapter;
    /**
     * The adapter holds this same list, so every change to it is followed by notifyDataSetChanged.
     */
    private List<MyOrderBean.InfoBean> data;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_my_order;
    }

    /**
     * The status is kept in the arguments and read again on every getData call, with 0 if it is
     * absent.
     */
    public static FragmentMyOrder newInstance(int status) {
        FragmentMyOrder fragment = new FragmentMyOrder();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
        // Paired with the unregister in onDestroy so that RefreshOrderEvent reaches this fragment
        // only while it exists.
        EventBus.getDefault().register(this);
        data = new ArrayList<>();
        adapter = new MyOrderAdapter(getContext(), data, 1);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.recyclerview, getContext(), 1, adapter);

    }
    /**
     * Runs on the main thread, so the list and adapter are only changed on the UI thread. It
     * always reloads from offset 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefreshOrderEvent(RefreshOrderEvent event) {
        //刷新数据
        getData(true);
    }
    @Override
    protected void initData() {
        getData(true);
    }

    @Override
    protected void initEvent() {
        showLoadingDialog();
        adapter.setOnStartOrderListener(new MyOrderAdapter.OnStartOrderListener() {
            @Override
            public void onStart(int position) {
                BroadcastYesNoDialog noDialog = new BroadcastYesNoDialog();
                noDialog.setPositiveBtnString("开始");
                noDialog.setCancelBtnString("取消");
                noDialog.show(getContext(), "提示", "开始服务后，不可取消订单。", new BroadcastYesNoDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Sends the order id with action 3. On success it sets only the local
                        // item's status to 7 instead of reloading the list.
                        PaidanModel.getInstance().processOrder(data.get(position).getId(), 3, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                            @Override
                            public void onSuccessResponse(BaseResponseBean bean) {
                                hideLoadingDialog();
                                if (bean.isRet()) {
                                    data.get(position).setStatus(7);
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFailResponse(String message, int code) {
                                hideLoadingDialog();
                                ToastKit.showShort(getContext(), message);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        adapter.setOnClickItemListener(new MyOrderAdapter.OnClickItemListener() {
            @Override
            public void onClick(int position) {
                // Opens the detail screen using the tapped item's id.
                ArouteHelper.goOrderDetail(data.get(position).getId(), 1).navigation();
            }
        });
        // A refresh reloads from the first page, and load-more below continues from the current
        // offset.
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

    @Override
    protected void onLazyLoad() {
        getData(true);
    }

    private void getData(final boolean isRefresh) {
        showLoadingDialog();
        // The reset happens before the request, so a refresh always asks for offset 0.
        if (isRefresh)
            first = 0;
        int status = getArguments().getInt("status", 0);
        PaidanModel.getInstance().getOrderByAnchor(status, first, LIMIT, new HttpAPIModel.HttpAPIListener<MyOrderBean>() {
            @Override
            public void onSuccessResponse(MyOrderBean bean) {
                hideLoadingDialog();
                // Both indicators are finished whichever gesture started the load, so neither
                // spinner is left running.
                mBinding.smart.finishLoadMore();
                mBinding.smart.finishRefresh();
                if (bean.isRet()) {
                    if (isRefresh) {
                        // The list is cleared only after a successful response, so the old rows
                        // stay visible if the refresh fails or ret is false.
                        data.clear();
                    }
                    data.addAll(bean.getInfo());
                    // The offset moves by LIMIT even when fewer items came back. For example, 10
                    // becomes 20 after the second page.
                    first += LIMIT;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                // The offset is left unchanged on failure, so the next load-more requests the same
                // page again.
                hideLoadingDialog();
                mBinding.smart.finishLoadMore();
                mBinding.smart.finishRefresh();
                ToastKit.showShort(getContext(), message);
            }
        });

    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from arriving after the view is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
