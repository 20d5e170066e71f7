/*
 * Shows a paged log of gifts, sent or received depending on the type passed to newInstance, in a
 * list with pull-to-refresh and load-more. onLazyLoad starts the first page, and the two swipe
 * listeners call getData with refresh true or false. getData asks for LIMIT entries from offset
 * first, clears the list only on refresh, appends the result and advances first by the number of
 * entries received.
 */
package com.zalvitro.vivi.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.personal.GiftLogAdapter;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentGiftBinding;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.GiftLogBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 : 赠送情况/收取情况
 */
public class FragmentGift extends BaseFragment {
    private FragmentGiftBinding mBinding;
    private static final String KEY_TYPE = "KEY_TYPE";
    private List<GiftLogBean.InfoBean> data;
    private GiftLogAdapter adapter;
    /**
     * Page size and the offset of the next request; first goes back to 0 on every refresh.
     */
    private int LIMIT = 10;
    private int first = 0;

    /**
     * Puts the log type into the arguments; bind and getData both read it back, so the fragment
     * has to be built here or getArguments returns null.
     */
    public static FragmentGift newInstance(int type){
        FragmentGift fragmentGift = new FragmentGift();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE,type);
        fragmentGift.setArguments(bundle);
        return fragmentGift;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_gift;
    }

    @Override
    protected void bind(View contentView) {
        mBinding = DataBindingUtil.bind(contentView);
        data = new ArrayList<>();
        int type = getArguments().getInt(KEY_TYPE);
        adapter = new GiftLogAdapter(getContext(),data,type);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvAll, getContext(), RecyclerView.VERTICAL, adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        mBinding.smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(false);
            }
        });
        mBinding.smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        getData(true);
    }

    /**
     * Loads one page. Example: a refresh returns 10 entries, so first becomes 10; the next
     * load-more asks from offset 10, receives 4, and first becomes 14.
     */
    private void getData(boolean isRefresh){
        int type = getArguments().getInt(KEY_TYPE);
        if (isRefresh){
            first = 0;
        }

        UserModel.getInstance().getGiftLog(type, first, LIMIT, new HttpAPIModel.HttpAPIListener<GiftLogBean>() {
            @Override
            public void onSuccessResponse(GiftLogBean response) {
                if (response.isRet()){
                    // Clearing only once the response has arrived keeps the old rows visible while
                    // a refresh is in flight.
                    if (isRefresh){
                        data.clear();
                    }
                    data.addAll(response.getInfo());
                    adapter.notifyDataSetChanged();
                    // Math.min keeps the step at most LIMIT, even if the server returns more rows
                    // than asked for.
                    first +=  Math.min(LIMIT, response.getInfo().size());
                }
                // Both finish calls run whichever gesture started the request, on success and also
                // when ret is false.
                mBinding.smart.finishRefresh();
                mBinding.smart.finishLoadMore();
            }

            @Override
            public void onFailResponse(String msg, int errorCode) {

                ToastKit.showShort(getContext(),msg);
                mBinding.smart.finishRefresh();
                mBinding.smart.finishLoadMore();
            }
        });
    }
}
