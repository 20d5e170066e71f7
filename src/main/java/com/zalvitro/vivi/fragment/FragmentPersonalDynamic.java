/*
 * Shows one user's posts as a paged, pull-to-refresh list and lets the viewer like or unlike them.
 * bind reads the arguments from newInstance and builds the adapter over mBeanList and topic, and
 * initEvent then wires the refresh layout and the adapter's like callback. onLazyLoad triggers the
 * first load. Later loads go through refresh and getData, which fetch pages of 10 and advance the
 * offset held in first. A like request changes the shared mBeanList entry only after the server
 * confirms it, and a sticky PublishEvent received while resumed reloads the list from the start.
 */
package com.zalvitro.vivi.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.dynamic.DynamicImgOnClickListener;
import com.zalvitro.vivi.adapter.dynamic.DynamicPersonalAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentDynamicAllBinding;
import com.zalvitro.vivi.event.PublishEvent;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.bean.DynamicAllBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentPersonalDynamic extends BaseFragment implements DynamicImgOnClickListener, DynamicPersonalAdapter.onPlayerVideoListener {

    private int type;
    private FragmentDynamicAllBinding mBinding;
    /**
     * Offset of the next page to request; it counts items already loaded, not pages.
     */
    private int first;
    private List<DynamicAllBean.InfoBean> mBeanList;
    private List<DynamicAllBean.InfoBean> mBean;
    private DynamicPersonalAdapter mAdapter;
    private List<DynamicAllBean.TitlesBean> topic;
    private boolean isHead;
    /**
     * User whose posts are listed; -1 when the arguments carry no id.
     */
    private int id;


    /**
     * The isHead flag is stored under the key "topic", which bind reads back with a default of
     * true.
     */
    public static FragmentPersonalDynamic newInstance(int type, int id, boolean isHead) {
        FragmentPersonalDynamic fragment = new FragmentPersonalDynamic();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("id", id);
        bundle.putBoolean("topic", isHead);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_dynamic_all;
    }

    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
        mBeanList = new ArrayList<>();
        topic = new ArrayList<>();
        // mBeanList and topic are created before the adapter and are never reassigned; getData
        // only clears and refills them before notifying the adapter.
        mAdapter = new DynamicPersonalAdapter(getContext(), mBeanList, this, topic);
        mAdapter.setmOnPlayerVideoListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            id = bundle.getInt("id", -1);
            isHead = bundle.getBoolean("topic", true);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mBinding.rvAll.setLayoutManager(manager);
        mBinding.rvAll.setAdapter(mAdapter);
        mBinding.rvAll.setNestedScrollingEnabled(true);
    }

    @Override
    protected void initData() {

    }



    @Override
    protected void initEvent() {
        mBinding.smart.setOnLoadMoreListener(refreshLayout -> refresh(false));
        mBinding.smart.setOnRefreshListener(refreshLayout -> refresh(true));
        // Tapping the like control toggles it: a liked post sends a cancel request and any other
        // post sends an add request, both keyed by the post id.
        mAdapter.setListener(position -> {
            if (mBeanList.get(position).isHas_thumbed()){
               cancleThumb(mBeanList.get(position).getId(),position);
            }else {
                addThumb(mBeanList.get(position).getId(), position);
            }
        });
    }

    /**
     * The loading dialog stays up until either callback runs; a success response with ret false
     * leaves the local item unchanged.
     */
    private void addThumb(int id, int  position) {
        showLoadingDialog();
        DynamicModel.getInstance().addThumb(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseMainResult) {
                hideLoadingDialog();
                if (!baseMainResult.isRet()){
                    return;
                }
                // A refresh may have cleared the list while the request was in flight, so the
                // index is checked before it is used; e.g. position 5 needs a size of at least 6.
                if (mBeanList.size() >= position + 1) {
                    mBeanList.get(position).setHas_thumbed(true);
                    mBeanList.get(position).setThumbs(mBeanList.get(position).getThumbs() + 1);
                    mAdapter.notifyItemChanged(position + 1);
                }
            }

            @Override
            public void onFailResponse(String failMsg, int errCode) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), failMsg);
            }
        });

    }

    private void cancleThumb(int id, int position) {
        showLoadingDialog();
        DynamicModel.getInstance().cancleThumb(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseMainResult) {
                hideLoadingDialog();
                if (!baseMainResult.isRet()){
                    return;
                }
                // Same bounds check as addThumb; the count is decremented only after the server
                // accepts the cancel.
                if (mBeanList.size() >= position + 1) {
                    mBeanList.get(position).setHas_thumbed(false);
                    mBeanList.get(position).setThumbs(mBeanList.get(position).getThumbs()-1);
                    mAdapter.notifyItemChanged(position + 1);
                }

            }

            @Override
            public void onFailResponse(String failMsg, int errCode) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), failMsg);
            }
        });
    }

    /**
     * A refresh restarts paging at offset 0, while a load-more keeps the current offset.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            first = 0;
        }
        getData(isRefresh);
    }

    private void getData(boolean isRefresh) {
        showLoadingDialog();
        // Requests up to 10 items for this user, starting at offset first.
        DynamicModel.getInstance().getAllList(first, 10,id, null, new HttpAPIModel.HttpAPIListener<DynamicAllBean>() {
            @Override
            public void onSuccessResponse(DynamicAllBean baseMainResult) {
                hideLoadingDialog();
                if (baseMainResult.isRet()) {
                    mBean = baseMainResult.getInfo();
                    if (baseMainResult.getInfo() != null) {
                        // A refresh replaces both the posts and the topic titles; a load-more
                        // appends posts and leaves the topics alone.
                        if (isRefresh) {
                            mBeanList.clear();
                            first = 0;
                            topic.clear();
                            topic.addAll(baseMainResult.getTitles());
                            mBinding.smart.finishRefresh(true);
                        } else {
                            mBinding.smart.finishLoadMore(true);
                        }
                        mBeanList.addAll(baseMainResult.getInfo());
                        mAdapter.notifyDataSetChanged();
                        // The offset advances by the number of items received: a refresh returning
                        // 10 sets first to 10, and a following page of 4 moves it to 14. An empty
                        // page leaves it unchanged.
                        if (baseMainResult.getInfo().size() > 0) {
                            first = first + baseMainResult.getInfo().size();
                        }
                    }
                }
                // ret false or a null info list ends whichever gesture is active as failed.
                if (!baseMainResult.isRet() || baseMainResult.getInfo() == null) {
                    if (isRefresh) {
                        mBinding.smart.finishRefresh(false);
                    } else {
                        mBinding.smart.finishLoadMore(false);
                    }
                }
                // The empty-state text depends on the whole accumulated list, so a failed
                // load-more still hides it when earlier pages exist.
                if (mBeanList.size() == 0) {
                    mBinding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailResponse(String failMsg, int errCode) {
                hideLoadingDialog();
                // The callback cannot tell which gesture started the request, so it finishes both
                // as failed.
                mBinding.smart.finishLoadMore(false);
                mBinding.smart.finishRefresh(false);
                if (mBeanList.size() == 0) {
                    mBinding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvNoData.setVisibility(View.GONE);
                }
                ToastKit.showShort(getContext(), failMsg);
            }
        });
    }

    @Override
    public void onImgClickListener(int postion, int position) {

    }

    @Override
    protected void onLazyLoad() {
        refresh(true);
    }

    /**
     * Because the subscription is sticky, registering in onResume also delivers the latest sticky
     * PublishEvent still held by the bus, which reloads the list from offset 0.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPublishEvent(PublishEvent event) {
        //刷新
        refresh(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only while the fragment is resumed; events posted while it is paused
        // are not received, but a sticky one arrives on the next register.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPlayerVideo(int position) {
        // Opens the full-screen route with the video URL of the post at the tapped position.
        ArouteHelper.goFull(mBeanList.get(position).getVideoUrl()).navigation();
    }
}
