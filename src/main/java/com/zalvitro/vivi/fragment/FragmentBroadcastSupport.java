/*
 * Shows one list for a category taken from the "cats" argument, fetched through TakeModel.getList.
 * lazyLoad makes the first request as a refresh, and the public onRefresh and onLoadMore make the
 * later ones. The field first is the offset sent with each request, and it moves forward by LIMIT
 * after each successful response.
 */
package com.zalvitro.vivi.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.support.BroadcastSupportAdapter;
import com.zalvitro.vivi.base.BaseLazyXFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentRecommendBinding;
import com.zalvitro.vivi.model.TakeModel;
import com.zalvitro.vivi.model.bean.talk.TalkRecommendBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class FragmentBroadcastSupport extends BaseLazyXFragment {

    private int first = 0;
    /**
     * Page size sent with every request; at 999 a single request normally fetches the whole list.
     */
    private int LIMIT = 999;
    private List<TalkRecommendBean.InfoBean> mInfoBeans;

    private BroadcastSupportAdapter adapter;
    private FragmentRecommendBinding mBinding;

    /**
     * getData reads only the "cats" key, so i picks the category only when key is "cats"; with any
     * other key the category stays 0.
     */
    public static FragmentBroadcastSupport newInstance(String key, int i) {
        FragmentBroadcastSupport fragment = new FragmentBroadcastSupport();
        Bundle bundle = new Bundle();
        bundle.putInt(key, i);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        getData(true);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void bind(View rootView) {
        mBinding = DataBindingUtil.bind(rootView);
        mInfoBeans = new ArrayList<>();
        adapter = new BroadcastSupportAdapter(getContext(),mInfoBeans);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvRecommend,getContext(),1,adapter);
    }

    @Override
    protected void initData() {

    }


    private void getData(boolean isRefresh) {
        // A refresh starts again from offset 0; a load-more keeps the current offset.
        if (isRefresh){
            first = 0;
        }
        int cat = 0;
        Bundle bundle = getArguments();
        if (bundle != null){
            cat = bundle.getInt("cats",0);
        }
        TakeModel.getInstance().getList(first, LIMIT, cat, new HttpAPIModel.HttpAPIListener<TalkRecommendBean>() {
            @Override
            public void onSuccessResponse(TalkRecommendBean bean) {
                // When ret is false or info is null, nothing changes: the list, the offset and the
                // no-data label all stay as they were.
                if (bean.isRet() && bean.getInfo() != null) {
                    if (isRefresh) {
                        mInfoBeans.clear();
                    }
                    mInfoBeans.addAll(bean.getInfo());
                    adapter.notifyDataSetChanged();
                    // For example, after a refresh first becomes 999, so the next load-more asks
                    // for items starting at 999.
                    first += LIMIT;
                    if (mInfoBeans.size() == 0) {
                        mBinding.tvNoData.setVisibility(View.VISIBLE);
                    } else  {
                        mBinding.tvNoData.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                // A failure only shows the message, and the list and offset are left unchanged.
                ToastKit.showShort(getContext(),msg);
            }
        });
    }


    public void onRefresh() {
        getData(true);
    }

    public void onLoadMore() {
        getData(false);
    }


    @Override
    protected void initEvent() {

    }


}
