/*
 * Loads broadcast entries into an in-memory list when the fragment's data is initialised. The
 * first request runs as a refresh, and each later page would take the current list size as its
 * offset. Server-side rejections and request failures both surface as short toasts. No view in
 * this file reads the list.
 */
package com.zalvitro.vivi.fragment;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentHomeBinding;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastListBean;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class FragmentHome extends BaseFragment {

    private Context mContext;
    private FragmentHomeBinding mBinding;
    private static final String TAG="FragmentHome";

    private List<BroadcastBean.InfoBean> broadcastList=new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    protected void initData() {
         mContext=getContext();
         getBroadcastList(true);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * A refresh empties the list first, so the offset sent below becomes 0. Otherwise the offset
     * is the number of entries already held, and the request asks for 10 more.
     */
    private void getBroadcastList(boolean isRefresh){
       if (isRefresh){
           broadcastList.clear();
       }
       BroadcastModel.getInstance().getBroadcastList(broadcastList.size(), 10, "", new HttpAPIModel.HttpAPIListener<BroadcastListBean>() {
           @Override
           public void onSuccessResponse(BroadcastListBean broadcastListBean) {
               // When isRet is false, the list is left as it was and the server's error message is
               // shown instead.
               if (broadcastListBean.isRet()){
                   broadcastList.addAll(broadcastListBean.getInfo());
               }else {
                   ToastKit.showShort(mContext,broadcastListBean.getErrMsg());
               }
           }

           @Override
           public void onFailResponse(String s, int i) {
               // A failed request toasts the message s. The integer code i is not used.
               ToastKit.showShort(mContext,s);
           }
       });
    }

    @Override
    protected void onLazyLoad() {

    }
}
