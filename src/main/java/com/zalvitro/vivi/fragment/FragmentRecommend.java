/*
 * Shows a two-column grid of recommended items for one category, fetched from TakeModel in pages
 * of up to 999 with the offset kept in first. bind creates the shared list and adapter and
 * registers with EventBus. lazyLoad, RecommendEvent, onRefresh and onLoadMore all lead to getData,
 * and all but lazyLoad do so only while the fragment is visible. onDestroy unregisters from
 * EventBus.
 */
package com.zalvitro.vivi.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.talk.CommonAdapter;
import com.zalvitro.vivi.base.BaseLazyXFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentRecommendBinding;
import com.zalvitro.vivi.event.RecommendEvent;
import com.zalvitro.vivi.model.TakeModel;
import com.zalvitro.vivi.model.bean.talk.TalkRecommendBean;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentRecommend extends BaseLazyXFragment {

    private FragmentRecommendBinding mBinding;
    private CommonAdapter mCommonAdapter;
    /**
     * Offset of the next page. It is reset to 0 on refresh and advanced by LIMIT after each
     * accepted reply.
     */
    private int first = 0;
    private int LIMIT = 999;
    private List<TalkRecommendBean.InfoBean> mInfoBeans;
    private int cat_id;
    private boolean isRefresh;

    public static FragmentRecommend newInstance(String key, int cat_id, boolean isRefresh) {
        FragmentRecommend fragment = new FragmentRecommend();
        Bundle bundle = new Bundle();
        bundle.putInt(key, cat_id);
        bundle.putBoolean("refresh", isRefresh);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A refresh restarts at offset 0 and clears the list once the reply arrives. Load-more keeps
     * the current offset and appends. mInfoBeans and mCommonAdapter must already exist, so bind
     * has to run before any call.
     */
    private void getData(boolean isRefresh) {

        if (isRefresh)
            first = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The category id comes from the "cats" argument and defaults to 0 when it is missing.
            cat_id = arguments.getInt("cats", 0);
        }
        TakeModel.getInstance().getList(first, LIMIT, cat_id, new HttpAPIModel.HttpAPIListener<TalkRecommendBean>() {
            @Override
            public void onSuccessResponse(TalkRecommendBean bean) {
                if (bean.isRet()) {
                    // A reply with ret false or a null info list changes nothing, so the list,
                    // offset and no-data text stay as they were.
                    if (bean.getInfo() != null) {
                        if (isRefresh) {
                            mInfoBeans.clear();
                        }
                        mInfoBeans.addAll(bean.getInfo());
                        mCommonAdapter.notifyDataSetChanged();
                        // Advances by the page size, not by the number returned. After the first
                        // page, first goes from 0 to 999 even if fewer items came back.
                        first = first + LIMIT;
                        if (mInfoBeans.size() == 0) {
                            mBinding.tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.tvNoData.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                // Failure only shows the message; the offset and list are kept.
                ToastKit.showShort(getContext(), msg);
            }
        });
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
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
        mInfoBeans = new ArrayList<>();
        mCommonAdapter = new CommonAdapter(getContext(), mInfoBeans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mBinding.rvRecommend.setLayoutManager(gridLayoutManager);
        mBinding.rvRecommend.setAdapter(mCommonAdapter);
        // Registered here and unregistered in onDestroy, so the default bus stops delivering
        // events to this fragment once it is destroyed.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread and reloads from the start only while visible, so hidden pages
     * ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRecommendEvent(RecommendEvent event) {
        if (isVisible()) {
            getData(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onRefresh() {
        if (isVisible()) {
            getData(true);
        }
    }


    public void onLoadMore() {
        if (isVisible()) {
            getData(false);
        }
    }
}
