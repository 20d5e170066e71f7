/*
 * Shows a paged list of nearby people, requested with the device's coordinates, with
 * pull-to-refresh, load-more, a filter dialog and a strike-up chat action. Each time the fragment
 * becomes visible, a single location fix is requested. The location listener stores lat and lng
 * and then reloads the first page, so list queries use the last good coordinates, or 0,0 until a
 * fix succeeds. Paging state lives in first and filters, which refresh, load-more and the filter
 * dialog's submit all share. Tapping an item opens its room if it has one; otherwise it starts a
 * strike-up, which may first ask the user to confirm a paid attempt.
 */
package com.zalvitro.vivi.fragment;

import android.Manifest;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.share.android.api.AbsPlatform;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.support.NearAnchorAdapter;
import com.zalvitro.vivi.adapter.support.NearAnchorFiltersAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentNearbyBinding;
import com.zalvitro.vivi.dialog.NearAnchorFiltersDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.model.ImGroupModel;
import com.zalvitro.vivi.model.SupportModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.NearAnchorBean;
import com.zalvitro.vivi.model.bean.NearAnchorFiltersBean;
import com.zalvitro.vivi.model.bean.StrikeUpSpeedBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.AudioHelper;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.StrikeUpUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 附近fragment
 */
public class FragmentNearBy extends BaseFragment {

    private FragmentNearbyBinding mBinding;
    /**
     * Page size for the nearby query; it also caps how many leading items the one-key strike-up
     * loop scans.
     */
    private static final int LIMIT = 10;
    /**
     * Offset of the next page to request; it is reset to 0 on refresh and advanced by LIMIT after
     * each full page.
     */
    private int first = 0;
    /**
     * Recommendations returned with the list; cleared on a successful refresh, appended on
     * load-more, then handed to the adapter.
     */
    private List<NearAnchorBean.InfoBean> recommendData = new ArrayList<>();
    private NearAnchorAdapter nearAnchorAdapter;
    private NearAnchorFiltersAdapter filtersAdapter;
    private AudioHelper audioHelper;
    /**
     * Backing list passed to nearAnchorAdapter by reference, so changing it and calling
     * notifyDataSetChanged updates the view.
     */
    private List<NearAnchorBean.InfoBean> data;
    /**
     * Filter string sent with every list request; set from the filter adapter on submit and
     * cleared by pull-to-refresh.
     */
    private String filters = "";
    private NearAnchorFiltersDialog nearAnchorFiltersDialog;
    /**
     * Options shown in the filter dialog; shared with filtersAdapter and refilled in place by
     * getNearFiltersList.
     */
    private List<NearAnchorFiltersBean.InfoBean> filtersList = new ArrayList<>();
    private BroadcastYesNoDialog broadcastYesNoDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
        data = new ArrayList<>();
        nearAnchorAdapter = new NearAnchorAdapter(getContext(), data);
        if (AppClient.getInstance().isLogin()) {
            LoginInfoBean.InfoBean user = UserInfoHelper.getLoginUserInfo(getContext());
            user.getType();
            mBinding.btnOnekeyStrikeup.setVisibility(View.GONE);
        } else {
            mBinding.btnOnekeyStrikeup.setVisibility(View.GONE);
        }
        mBinding.rvTopList.setAdapter(nearAnchorAdapter);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvTopList, getContext(), OrientationHelper.VERTICAL, nearAnchorAdapter);
        broadcastYesNoDialog = new BroadcastYesNoDialog();
        // The dialog must exist before createFiltersList below, which inserts the filter
        // RecyclerView into it.
        nearAnchorFiltersDialog = new NearAnchorFiltersDialog(getActivity());
        filtersAdapter = new NearAnchorFiltersAdapter(getContext(), filtersList);
        createFiltersList();
    }


    /**
     * Opens a private one-to-one conversation with targetId, using title as the conversation
     * title.
     */
    private void goConversationView(String title, String targetId) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        RongIM.getInstance().startConversation(getContext(), conversationType, targetId, title, null);
    }

    @Override
    protected void initData() {
        // Connects the audio helper to the adapter; onPause and onDestroy stop playback through
        // this same field.
        audioHelper = AudioHelper.getInstance();
        audioHelper.setAudioListener(getAudioListener());
        nearAnchorAdapter.setAudioHelper(audioHelper);
    }

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Replaces any earlier location client with a fresh single-shot, high-accuracy request that
     * uses a 20000 ms HTTP timeout. Without fine location permission, it only requests that
     * permission with request code 1, so this path produces no fix and no list reload.
     */
    private void initLocation() {
        // This runs on every visibility change, so the previous client is destroyed before a new
        // one is created.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(AbsPlatform.getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A single fix means the listener fires once per start, which reloads the first page once.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setHttpTimeOut(20000);
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        } else {
            requestPermission(1, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check is needed because audioHelper is assigned only in initData.
        if (null != audioHelper) {
            audioHelper.pause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Location starts here only if the fragment is visible at that moment.
        if (isVisible()) {
            initLocation();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Every later appearance requests a new fix, which in turn reloads the first page.
        initLocation();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is paused, stopped and released in that order. The location client is
        // destroyed and set to null so initLocation will not destroy it again.
        if (null != audioHelper) {
            audioHelper.pause();
            audioHelper.stop();
            audioHelper.releaseAudio();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh discards any applied filters and reloads from offset 0.
        mBinding.smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                filters = "";
                getNearbyList(false);
            }
        });

        // Load-more requests the page at the current offset with the current filters.
        mBinding.smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getNearbyList(true);
            }
        });


        // An item with a nonzero room_id opens that room. Otherwise a strike-up starts only if
        // has_chat is false, so tapping an already contacted item does nothing.
        nearAnchorAdapter.setOnItemClickListener(new NearAnchorAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                if (data.get(position).getRoom_id() != 0) {
                    BroadcastUtil.getInstance().getRoomInfo(getContext(), data.get(position).getRoom_id());
                } else {
                    if (!data.get(position).isHas_chat()) {
                        strikeUp(data.get(position));
                    }
                }
            }

        });

        // Submit copies the adapter's selections into filters and reloads from the first page.
        // Reset clears the selections in the adapter without reloading.
        nearAnchorFiltersDialog.setOnClickListener(new NearAnchorFiltersDialog.onClickListener() {
            @Override
            public void onSubmit() {
                filters = filtersAdapter.getFilters();
                getNearbyList(false);
            }

            @Override
            public void onReset() {
                filtersAdapter.reset();
            }
        });


        // Each entry button requires login. When logged out, it launches the one-tap login flow
        // instead of navigating.
        DoubleClickHelper.click(mBinding.btnCityBroadcast, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.sendPublicBroadcast().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });

        DoubleClickHelper.click(mBinding.btnSpeedDating, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.match().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });

        DoubleClickHelper.click(mBinding.btnChatRoom, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.chatSquare().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });


        // Builds a comma-separated list of ids for items not yet chatted with, taken from the
        // first LIMIT entries of data. For example, ids 5, 8 (has chat) and 9 give "5,9". key
        // counts every scanned item, including skipped ones. If all scanned items already have a
        // chat, an empty string is sent.
        mBinding.btnOnekeyStrikeup.setOnClickListener(v -> {
            String chatto = "";
            int key = 0;
            for (NearAnchorBean.InfoBean bean : data) {
                if (!bean.isHas_chat()) {
                    if (chatto.equals("")) {
                        chatto += bean.getId();
                    } else {
                        chatto += ("," + bean.getId());
                    }
                }
                key++;
                if (key == LIMIT) {
                    break;
                }
            }
            // Only a failed request gives the user feedback, shown as a toast with the server
            // message.
            ImGroupModel.getInstance().chatto(chatto, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                @Override
                public void onSuccessResponse(BaseResponseBean bean) {
                    if (bean.isRet()) {

                    }
                }

                @Override
                public void onFailResponse(String message, int type) {
                    ToastKit.showShort(getContext(), message);
                }
            });
        });
    }

    /**
     * Shows a loading dialog and asks the server for the current strike-up quota. While free
     * attempts remain, it strikes up directly. When free_count is 0 or less, it first asks the
     * user to confirm spending need_demonds. On success, the item is marked has_chat and the list
     * is redrawn, so later taps on that item no longer strike up.
     */
    private void strikeUp(NearAnchorBean.InfoBean item) {
        showLoadingDialog();
        SupportModel.getInstance().getStrikeUpEx("", new HttpAPIModel.HttpAPIListener<StrikeUpSpeedBean>() {
            @Override
            public void onSuccessResponse(StrikeUpSpeedBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    if (bean.getFree_count() <= 0) {
                        broadcastYesNoDialog.setPositiveBtnString("确定");
                        broadcastYesNoDialog.setCancelBtnString("取消");
                        // For example, a need_demonds of 10 gives a prompt offering one strike-up
                        // for 10.
                        String message = String.format("免费次数用完啦，是否使用%s钻石搭讪一次？", bean.getNeed_demonds());
                        broadcastYesNoDialog.show(getContext(), "", message, new BroadcastYesNoDialog.OnClickConfirmListener() {
                            @Override
                            public void onConfirm() {
                                StrikeUpUtil.strikeAllUp(getContext(), String.valueOf(item.getId()), new StrikeUpUtil.OnStrikeUpListener() {
                                    @Override
                                    public void onSuccess() {
                                        item.setHas_chat(true);
                                        nearAnchorAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                                    }
                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        StrikeUpUtil.strikeAllUp(getContext(), String.valueOf(item.getId()), new StrikeUpUtil.OnStrikeUpListener() {
                            @Override
                            public void onSuccess() {
                                item.setHas_chat(true);
                                nearAnchorAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }
                } else {
                    ToastKit.showShort(getContext(), bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int type) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), message);
            }
        });
    }


    /**
     * Public entry point that first refetches the filter options and only then opens the dialog,
     * so the dialog shows freshly loaded options.
     */
    public void showDialog() {
        getNearFiltersList(true);
    }


    /**
     * Last successful coordinates. They stay 0 until a fix succeeds and keep their old values when
     * a later fix fails.
     */
    double lat = 0;
    double lng = 0;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            hideLoadingDialog();
            // Error code 0 means a valid fix. On any other code, the previous lat and lng are
            // kept, and the first page is still reloaded below.
            if (location.getErrorCode() == 0) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            } else {
                hideLoadingDialog();
            }
            getNearbyList(false);
        }
    };


    /**
     * Requests LIMIT items at offset first, using the stored lat, lng and filters. A refresh
     * resets first to 0 and, on success, replaces both lists; load-more appends to them. A page of
     * exactly LIMIT items advances first and keeps load-more enabled, while a shorter page
     * disables it. For example, pages of 10, 10 and 4 use offsets 0, 10 and 20, then load-more
     * turns off. Failures end the refresh or load-more as unsuccessful so its indicator stops.
     */
    private void getNearbyList(boolean isLoadMore) {
        showLoadingDialog();
        if (!isLoadMore) {
            first = 0;
        }
        SupportModel.getInstance().getListNear(first, LIMIT, lat, lng, filters, new HttpAPIModel.HttpAPIListener<NearAnchorBean>() {
            @Override
            public void onSuccessResponse(NearAnchorBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    // Lists are cleared only after a successful response, so a failed refresh
                    // keeps the old items on screen.
                    if (!isLoadMore) {
                        data.clear();
                        recommendData.clear();
                        mBinding.smart.finishRefresh();
                    } else {
                        mBinding.smart.finishLoadMore();
                    }

                    if (bean.getInfo() != null) {
                        // If info is null, first and the load-more state stay unchanged.
                        if (bean.getInfo().size() == LIMIT) {
                            first = first + LIMIT;
                            mBinding.smart.setEnableLoadMore(true);
                        } else {
                            mBinding.smart.setEnableLoadMore(false);
                        }
                        data.addAll(bean.getInfo());
                    }

                    if (bean.getRecommends() != null) {
                        recommendData.addAll(bean.getRecommends());
                    }

                    nearAnchorAdapter.setRecommendData(recommendData);
                    nearAnchorAdapter.notifyDataSetChanged();
                } else {
                    ToastKit.showShort(getContext(), bean.getErrMsg());
                    if (isLoadMore) {
                        mBinding.smart.finishLoadMore(false);
                    } else {
                        mBinding.smart.finishRefresh(false);
                    }
                }
            }

            @Override
            public void onFailResponse(String message, int type) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), message);
                if (isLoadMore) {
                    mBinding.smart.finishLoadMore(false);
                } else {
                    mBinding.smart.finishRefresh(false);
                }
            }
        });
    }


    /**
     * Fetches filter options and refills filtersList in place so the adapter shows them. When
     * isShowDialog is true, it first restores the adapter's selections from the current filters
     * string and then shows the dialog. A null adapter or dialog field is recreated before use.
     */
    private void getNearFiltersList(boolean isShowDialog) {
        SupportModel.getInstance().getListNearFilters(new HttpAPIModel.HttpAPIListener<NearAnchorFiltersBean>() {
            @Override
            public void onSuccessResponse(NearAnchorFiltersBean bean) {
                if (bean.isRet()) {
                    filtersList.clear();
                    filtersList.addAll(bean.getInfo());
                    if (filtersAdapter != null) {
                        filtersAdapter.notifyDataSetChanged();
                    } else {
                        filtersAdapter = new NearAnchorFiltersAdapter(getContext(), filtersList);
                        filtersAdapter.notifyDataSetChanged();
                    }

                    if (isShowDialog) {
                        filtersAdapter.setFilters(filters);
                        if (nearAnchorFiltersDialog != null) {
                            nearAnchorFiltersDialog.showDialog();
                        } else {
                            nearAnchorFiltersDialog = new NearAnchorFiltersDialog(getActivity());
                            nearAnchorFiltersDialog.showDialog();
                        }
                    }
                } else {
                    ToastKit.showShort(getContext(), bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int type) {
                ToastKit.showShort(getContext(), message);
            }
        });
    }

    /**
     * Builds the dialog's option list in code: a vertical RecyclerView bound to filtersAdapter,
     * placed in the dialog's frame. filtersAdapter and the dialog must both exist before this
     * runs.
     */
    private void createFiltersList() {
        RecyclerView rvList = new RecyclerView(getContext());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setFadingEdgeLength(0);
        rvList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        rvList.setAdapter(filtersAdapter);
        nearAnchorFiltersDialog.addFrameLayout(rvList);
    }


    /**
     * Audio events are received here but not acted on; playback is controlled through audioHelper
     * by the adapter and the lifecycle methods.
     */
    private AudioHelper.OnAudioListener getAudioListener() {
        return new AudioHelper.OnAudioListener() {
            @Override
            public void onPlay() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onDuration(int duration) {

            }
        };
    }

    /**
     * Initial load fetches the filter options without opening the dialog. It also requests the
     * first page with the stored coordinates, which are 0,0 if no fix has arrived yet.
     */
    @Override
    protected void onLazyLoad() {
        getNearFiltersList(false);
        getNearbyList(false);
    }

}
