/*
 * Shows a paged, pull-to-refresh feed of posts in a RecyclerView, plus a list of topics, and lets
 * the user like, follow, delete, report or chat from each post. bind() sets up the shared lists,
 * the adapters, the dialogs and a single VideoView, and registers with EventBus; initEvent() then
 * wires the refresh layout and adapter callbacks to the network helpers. Every server call goes
 * through DynamicModel or BroadcastModel callbacks, which change mBeanList or topic in place and
 * then notify an adapter. onLazyLoad and every PublishEvent reload from the first item, and
 * onPause/onDestroy free the player.
 */
package com.zalvitro.vivi.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.dueeeke.videoplayer.view.StandardVideoController;
import com.dueeeke.videoplayer.view.playView.CompleteView;
import com.dueeeke.videoplayer.view.playView.ErrorView;
import com.dueeeke.videoplayer.view.playView.GestureView;
import com.dueeeke.videoplayer.view.playView.VodControlView;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.video.util.Utils;
import com.zalvitro.vivi.adapter.dynamic.DynamicAllAdapter;
import com.zalvitro.vivi.adapter.dynamic.DynamicImgOnClickListener;
import com.zalvitro.vivi.adapter.dynamic.DynamicTopicAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentDynamicAllBinding;
import com.zalvitro.vivi.dialog.DynamicPopupDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.event.PublishEvent;
import com.zalvitro.vivi.listener.dynamic.OnAttentionUserListener;
import com.zalvitro.vivi.listener.dynamic.OnDynamicMoreListener;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.bean.DynamicAllBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.rongcloud.util.RongIMUtil;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.CharsetUtil;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the image-click and play-video callback for the feed adapter; mBeanList is the list
 * that adapter holds, so every change here must be followed by a notify call.
 */
public class FragmentDynamicAll extends BaseFragment implements DynamicImgOnClickListener , DynamicAllAdapter.onPlayerVideoListener {
    private FragmentDynamicAllBinding mBinding;
    private DynamicAllAdapter mAdapter; //动态类型adapter
    /**
     * Holds only the most recent page returned by getAllList, not the whole feed.
     */
    private List<DynamicAllBean.InfoBean> mBean; // 动态数据
    private List<DynamicAllBean.InfoBean> mBeanList;
    /**
     * Topic titles are shared by reference between DynamicAllAdapter and DynamicTopicAdapter, so
     * they are cleared and refilled in place, never replaced.
     */
    private List<DynamicAllBean.TitlesBean> topic;
    private DynamicPopupDialog dynamicPopupDialog;
    private BroadcastYesNoDialog broadcastYesNoDialog; //确认dialog
    private DynamicTopicAdapter mTopicAdapter; //话题adapter
    /**
     * Index of the post whose "more" dialog was last opened; the follow callbacks use it later to
     * update that post's follow flag.
     */
    private int cur_position;
    private LoginInfoBean.InfoBean selfUser;
    /**
     * Paging offset: the number of feed items loaded so far, sent as the start of the next
     * load-more request.
     */
    private int first;


    /**
     * Packs type, id and topic into the arguments bundle under those three keys, the usual way of
     * passing parameters that survive the fragment being recreated.
     */
    public static FragmentDynamicAll newInstance(int type,int id, boolean topic) {
        FragmentDynamicAll fragment = new FragmentDynamicAll();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("id",id);
        bundle.putBoolean("topic", topic);
        fragment.setArguments(bundle);

        return fragment;
    }
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_dynamic_all;
    }

    @Override
    protected void initData() {

    }

    protected LinearLayoutManager mLinearLayoutManager;
    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
        // Cached once here; the ownership checks in onClickMore and delete compare post authors
        // against this user's id.
        selfUser = UserInfoHelper.getLoginUserInfo(getContext());
        mBeanList = new ArrayList<>();
        topic = new ArrayList<>();

        initVideoView();


        // The adapter is given the same list instances that getData later clears and fills, which
        // is why those lists are only changed in place.
        mAdapter = new DynamicAllAdapter(getContext(), mBeanList, this,topic);
        mAdapter.setOnPlayerVideoListener(this);
        dynamicPopupDialog = new DynamicPopupDialog(getContext());
        broadcastYesNoDialog = new BroadcastYesNoDialog();
        mTopicAdapter = new DynamicTopicAdapter(topic);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvAll.setLayoutManager(mLinearLayoutManager);
        // With no item animator, notifyItemChanged redraws a row without a change animation.
        mBinding.rvAll.setItemAnimator(null);
        mBinding.rvAll.setAdapter(mAdapter);

        mBinding.rvAll.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }

        });
        // Registering here means the sticky PublishEvent subscriber can fire right away if a
        // sticky event was posted before this fragment was bound.
        EventBus.getDefault().register(this);
    }

    /**
     * Tears down playback when the fragment pauses: releases the player, leaves full screen, puts
     * the activity back to portrait and clears the current play position.
     */
    private void releaseVideoView(){
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        // Forces portrait only when some other orientation was requested, for example after the
        // controller rotated the screen for full-screen play.
        if (getActivity().getRequestedOrientation() !=
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPos = -1;
    }

    /**
     * Index of the item that is playing inline, or -1 when none is.
     */
    protected int mCurPos = -1;
    /**
     * Field initializers run in the order they are written, so this gets the -1 that mCurPos was
     * just given.
     */
    protected int mLastPos = mCurPos;
    private VideoView mVideoView;
    protected CompleteView mCompleteView;
    private ErrorView mErrorView;
    private StandardVideoController mController;

    /**
     * Builds one VideoView with a controller that carries error, completion, on-demand controls
     * and gesture components.
     */
    private void initVideoView() {
        mVideoView = new VideoView<>(getContext());
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager释放，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    // When the player goes idle, for instance after release(), the view is
                    // detached from the row holding it and the position it played is kept in
                    // mLastPos.
                    Utils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        mController = new StandardVideoController(getActivity());
        mErrorView = new ErrorView(getContext());
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(getContext());
        mController.addControlComponent(mCompleteView);
        mController.addControlComponent(new VodControlView(getActivity()));
        mController.addControlComponent(new GestureView(getActivity()));
        // Lets the controller change the screen orientation, which releaseVideoView undoes by
        // asking for portrait again.
        mController.setEnableOrientation(true);
        mVideoView.setVideoController(mController);
    }
    /**
     * Returns the player library's shared manager singleton.
     */
    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }
    @Override
    protected void initEvent() {
        // Load-more passes false and pull-to-refresh passes true to the same refresh path.
        mBinding.smart.setEnableOverScrollBounce(true);
        //设置上拉加载监听
        mBinding.smart.setOnLoadMoreListener(refreshLayout -> refresh(false) );
        //设置下拉刷新监听
        mBinding.smart.setOnRefreshListener(refreshLayout-> refresh(true));

        //动态中的点赞button

        mAdapter.setListener(position -> {
            // Guests are sent to the ShanYanLoginUtil login flow instead of calling the like API.
            if (AppClient.getInstance().isLogin()) {
                // The stored has_thumbed flag decides whether this tap removes or adds the like.
                if (mBeanList.get(position).isHas_thumbed()) {
                    cancleThumb(mBeanList.get(position).getId(), position);
                } else {
                    addThumb(mBeanList.get(position).getId(), position);
                }
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });

        mAdapter.setOnDynamicMoreListener(new OnDynamicMoreListener() {
            @Override
            public void onClickMore(DynamicAllBean.InfoBean bean, int position) {
                // Kept so the follow callbacks can update this post after the network reply
                // arrives.
                cur_position = position;
                // Delete is offered only when the post's author id equals the logged-in user's id.
                dynamicPopupDialog.setMe(bean.getUser_id() == selfUser.getId()); //当动态发布者是自己 删除
                dynamicPopupDialog.setData(bean);
                dynamicPopupDialog.show();
            }
        });

        dynamicPopupDialog.setListener(new DynamicPopupDialog.OnButtonClickListener() {
            @Override
            public void onChat(String id, String name) {
                RongIMUtil.goConversationView(getContext(), id, name);
            }

            @Override
            public void onChangeAttention(int userID, boolean isAtten) {
                // isAtten is the current follow state: false sends addFav, true sends delFav, and
                // each callback stores the new state in the dialog and in the post at
                // cur_position.
                if (!isAtten) {
                    addFav(userID, new OnAttentionUserListener() {
                        @Override
                        public void onAttentioned(boolean attention) {
                            ToastKit.showShort(getContext(), "关注成功");
                            dynamicPopupDialog.refreshUI(attention);
                            mBeanList.get(cur_position).setIs_fav(attention);
                        }
                    });
                } else {
                    delFav(userID, new OnAttentionUserListener() {
                        @Override
                        public void onAttentioned(boolean attention) {
                            ToastKit.showShort(getContext(), "取消关注成功");
                            dynamicPopupDialog.refreshUI(attention);
                            mBeanList.get(cur_position).setIs_fav(attention);
                        }
                    });
                }
            }
            @Override
            public void onDelete(DynamicAllBean.InfoBean bean) {
                delete(bean);
            }

            @Override
            public void onReport(int id) {
                // Opens the report route with 1 as the first argument and the given id.
                ArouteHelper.report(1, id).navigation();
            }
        });


    }
    //添加点赞
    private void addThumb(int id, int position) {
        // Runs only after a successful like reply: sets the flag and adds one to the count, so a
        // post showing 5 likes shows 6.
        showLoadingDialog();
        DynamicModel.getInstance().addThumb(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    mBeanList.get(position).setHas_thumbed(true);
                    mBeanList.get(position).setThumbs(mBeanList.get(position).getThumbs() + 1);
                    // Refreshes adapter position index + 1, so list item 3 is redrawn as adapter
                    // row 4.
                    mAdapter.notifyItemChanged(position + 1);
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int code) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), errorMessage);
            }
        });
    }
    //去掉点赞
    private void cancleThumb(int id, int position) {
        // Mirror of addThumb: a successful reply clears the flag and takes one off the count, 6
        // becoming 5.
        showLoadingDialog();
        DynamicModel.getInstance().cancleThumb(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    mBeanList.get(position).setHas_thumbed(false);
                    mBeanList.get(position).setThumbs(mBeanList.get(position).getThumbs() - 1);
                    mAdapter.notifyItemChanged(position + 1);
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int code) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), errorMessage);
            }
        });
    }
    //添加关注
    private void addFav(int userID, OnAttentionUserListener listener) {
        showLoadingDialog();
        BroadcastModel.getInstance().addFav(userID, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                // The listener runs only when the server reports success; otherwise its error
                // message is shown as a toast.
                if (bean.isRet()) {
                    listener.onAttentioned(true);
                } else {
                    ToastKit.showShort(getContext(), bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int code) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), errorMessage);
            }
        });
    }

    /**
     * Same flow as addFav, but a successful reply reports false to the listener.
     */
    private void delFav(int userID, OnAttentionUserListener listener) {
        BroadcastModel.getInstance().delFav(userID, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    listener.onAttentioned(false);
                } else {
                    ToastKit.showShort(getContext(), bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int code) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), errorMessage);
            }
        });
    }

    //删除动态
    private void delete(DynamicAllBean.InfoBean item) {
        // Only the author's own posts can be deleted; for anyone else the call does nothing.
        if (item.getUser_id() == selfUser.getId()) {
            broadcastYesNoDialog.show(getContext(), "提示", "确定要删除此动态吗？",
                    new BroadcastYesNoDialog.OnClickConfirmListener() {
                @Override
                public void onConfirm() {
                    // The server delete is sent only after the user confirms in the yes/no dialog.
                    DynamicModel.getInstance().delComment(item.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                        @Override
                        public void onSuccessResponse(BaseResponseBean bean) {
                            if (bean.isRet()) {
                                // Removes by object, so the right post goes even if the list has
                                // shifted since the dialog opened.
                                mBeanList.remove(item);
                                mAdapter.notifyDataSetChanged();
                                ToastKit.showShort(getContext(), "删除成功");
                            } else {
                                ToastKit.showShort(getContext(), bean.getErrMsg());
                            }
                        }

                        @Override
                        public void onFailResponse(String errorMessage, int code) {
                            ToastKit.showShort(getContext(), errorMessage);
                        }
                    });
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }
    //刷新
    private void refresh(boolean isRefresh) {
        // Both pull-to-refresh and load-more come through here.
        getData(isRefresh);
    }
    //获取数据
    private void getData(boolean isRefresh) {
        showLoadingDialog();
        // Pages by offset: "first" is how many items are already loaded and 10 is the page size.
        // A pull-to-refresh asks from the first item; first is reset when its reply arrives.
        // The -1 and null arguments are passed as they stand.
        DynamicModel.getInstance().getAllList(isRefresh ? 0 : first, 10,-1,null,new HttpAPIModel.HttpAPIListener<DynamicAllBean>() {
            @Override
            public void onSuccessResponse(DynamicAllBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    mBean = bean.getInfo();
                    if (bean.getInfo() != null) {
                        // The old list and topics are dropped only once a refresh reply has
                        // arrived, so a failed refresh keeps the feed already on screen.
                        if (isRefresh) {
                            mBeanList.clear();
                            first = 0;
                            topic.clear();
                            // Topics are replaced only on refresh; load-more pages leave them
                            // unchanged.
                            topic.addAll(bean.getTitles());
                            mBinding.smart.finishRefresh(true);
                        } else {
                            mBinding.smart.finishLoadMore(true);
                        }
                        // Each description is converted with CharsetUtil.unicodeToString before it
                        // reaches the adapter.
                        for (DynamicAllBean.InfoBean infoBean : bean.getInfo()) {
                            infoBean.setDescript(CharsetUtil.unicodeToString(infoBean.getDescript()));
                        }

                        mBeanList.addAll(bean.getInfo());
                        mTopicAdapter.notifyDataSetChanged();
                        mAdapter.notifyDataSetChanged();
                        if (bean.getInfo().size() > 0) {
                            // Example: a refresh returning 10 items sets first to 10; the next
                            // load-more asks from 10 and, if 4 come back, first becomes 14. An
                            // empty page leaves first as it was.
                            first = first + bean.getInfo().size();
                        }
                    } else {
                        // A reply with no info list ends both the refresh and the load-more
                        // spinners as failed, so neither stays running.
                        mBinding.smart.finishLoadMore(false);
                        mBinding.smart.finishRefresh(false);
                    }
                    // Shows the empty-state text whenever the list has nothing in it after the
                    // reply.
                    if (mBeanList.size() == 0) {
                        mBinding.rvAll.setVisibility(View.GONE);
                        mBinding.tvNoData.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.rvAll.setVisibility(View.VISIBLE);
                        mBinding.tvNoData.setVisibility(View.GONE);
                    }
                } else {
                    mBinding.smart.finishLoadMore(false);
                    mBinding.smart.finishRefresh(false);
                }
            }

            @Override
            public void onFailResponse(String errorMessage, int code) {
                hideLoadingDialog();
                mBinding.smart.finishLoadMore(false);
                mBinding.smart.finishRefresh(false);
                // On failure the list is left unchanged and visibility follows whatever items are
                // already loaded.
                if (mBeanList.size() == 0) {
                    mBinding.rvAll.setVisibility(View.GONE);
                    mBinding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    mBinding.rvAll.setVisibility(View.VISIBLE);
                    mBinding.tvNoData.setVisibility(View.GONE);
                }
                ToastKit.showShort(getContext(), errorMessage);
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        // The first lazy load is a full refresh from offset 0.
        refresh(true);
    }

    /**
     * Sticky and on the main thread: any publish event, including one posted before registration,
     * reloads the feed from the top and touches views safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getPublishEvent(PublishEvent event) {
        refresh(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mLastPos == -1) {
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Playback never carries on in the background; every pause releases the player and resets
        // the orientation.
        releaseVideoView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before bind created the player.
        if(mVideoView != null){
            mVideoView.release();
        }
        // Unregisters to balance the register call in bind, so EventBus no longer holds this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onImgClickListener(int position, int index) {

    }

    @Override
    public void onPlayerVideo(int position) {
        // Videos open on the full-screen route with the post's URL instead of playing inline in
        // the list.
        ArouteHelper.goFull(mBeanList.get(position).getVideoUrl()).navigation();
    }
}
