/*
 * Lists the current user's orders page by page, with pull-to-refresh and load-more, and lets each
 * row advance its order. getData keeps an offset, first, that is reset on refresh and moved
 * forward by LIMIT after each successful page. The list shared with MyOrderAdapter is changed in
 * place and followed by notifyDataSetChanged. A RefreshOrderEvent posted on the EventBus reloads
 * the list from the first page; registration happens in initView and is undone in onDestroy.
 */
package com.zalvitro.vivi.activity.partner;

import androidx.databinding.DataBindingUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.partner.MyOrderAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityMyOrderUserBinding;
import com.zalvitro.vivi.dialog.OrderDialog;
import com.zalvitro.vivi.event.RefreshOrderEvent;
import com.zalvitro.vivi.model.PaidanModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.paidan.MyOrderBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.PriceTypeUtil;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单列表
 */
public class MyOrderUserActivity extends BaseActivity {

    private ActivityMyOrderUserBinding mBinding;
    private MyOrderAdapter adapter;
    private List<MyOrderBean.InfoBean> data;

    /**
     * Offset sent as the second argument of getOrderByUser. It advances by LIMIT only after a page
     * arrives with ret true, so a failed load-more retries the same offset.
     */
    private int first = 0;
    private int LIMIT = 10;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; while registered, each RefreshOrderEvent
        // reloads from offset 0.
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_order_user);
        mBinding.head.tvCenter.setText("我的订单");
        data = new ArrayList<>();
        adapter = new MyOrderAdapter(this,data,0);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.recyclerview,this,1,adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefreshOrderEvent(RefreshOrderEvent event){
        getData(true);
    }

    @Override
    protected void initData() {
        getData(true);
    }

    /**
     * isRefresh true resets the offset to 0 and clears the list once the response arrives; false
     * appends the next page. Example with LIMIT 10: a refresh requests offset 0 and leaves first
     * at 10. Two load-mores then request 10 and 20 and leave first at 30.
     */
    private void getData(boolean isRefresh){
        if (isRefresh){
            first = 0;
        }
        // -999 is passed as the first argument, the same value MyOrderActivity gives its first
        // tab.
        PaidanModel.getInstance().getOrderByUser(-999,first, LIMIT, new HttpAPIModel.HttpAPIListener<MyOrderBean>() {
            @Override
            public void onSuccessResponse(MyOrderBean myOrderBean) {
                if (myOrderBean.isRet()){
                    if (isRefresh){
                        // Clearing happens in the callback rather than before the request, so the
                        // old rows stay visible until the new page arrives.
                        data.clear();
                    }
                    data.addAll(myOrderBean.getInfo());
                    adapter.notifyDataSetChanged();
                    first = first+LIMIT;
                }
                // Both indicators are stopped here because the same callback serves
                // pull-to-refresh and load-more. This runs whatever the value of ret.
                mBinding.smart.finishRefresh();
                mBinding.smart.finishLoadMore();
            }

            @Override
            public void onFailResponse(String msg, int errorCode) {
                mBinding.smart.finishRefresh();
                mBinding.smart.finishLoadMore();
                ToastKit.showShort(MyOrderUserActivity.this,msg);
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> finish());
        mBinding.smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        mBinding.smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }
        });
        adapter.setOnClickItemListener(position -> {
            ArouteHelper.goOrderDetail(data.get(position).getId(),0).navigation();
        });
        // The action depends on the row's status. For 7 it calls finishOrder and, on success, sets
        // the row to 4 locally. For 4 it opens an OrderDialog built from the row. For 2 it calls
        // processOrder with 3 and, on success, reloads from the first page. Any other status does
        // nothing.
        adapter.setOnStartOrderListener(new MyOrderAdapter.OnStartOrderListener() {
            @Override
            public void onStart(int position) {
                if (data.get(position).getStatus() == 7){
                    showLoadingDialog();
                    PaidanModel.getInstance().finishOrder(data.get(position).getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                        @Override
                        public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                            hideLoadingDialog();
                            if (baseResponseBean.isRet()){
                                // Only the local row changes, so the list keeps its loaded pages
                                // instead of being fetched again.
                                data.get(position).setStatus(4);
                                adapter.notifyDataSetChanged();
                                ToastKit.showShort(MyOrderUserActivity.this,"已完成");
                            }
                        }

                        @Override
                        public void onFailResponse(String msg, int errorCode) {
                            hideLoadingDialog();
                            ToastKit.showShort(MyOrderUserActivity.this,msg);
                        }
                    });
                }else if (data.get(position).getStatus() == 4){
                    // The dialog's start time is the device's current time, formatted with the
                    // default locale and time zone.
                    String startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                    // The unit label joins the row's demond value and the text PriceTypeUtil gives
                    // for its price_type, separated by a slash.
                    String unit = data.get(position).getDemond()+"/"+ PriceTypeUtil.getType(MyOrderUserActivity.this,data.get(position).getPrice_type());
                    new OrderDialog(MyOrderUserActivity.this,data.get(position).getTitle(),data.get(position).getDemond(),unit,startTime,1, UserInfoHelper.getDemond(MyOrderUserActivity.this),data.get(position).getRel_id(),data.get(position).getUser_id()).show();
                }else if (data.get(position).getStatus() == 2){
                    showLoadingDialog();
                    PaidanModel.getInstance().processOrder(data.get(position).getId(), 3, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                        @Override
                        public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                            hideLoadingDialog();
                            if (baseResponseBean.isRet()){
                                getData(true);
                                ToastKit.showShort(MyOrderUserActivity.this,"开始成功");
                            }
                        }

                        @Override
                        public void onFailResponse(String msg, int errorCode) {
                            hideLoadingDialog();
                            ToastKit.showShort(MyOrderUserActivity.this,msg);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
