/*
 * Shows a two-column grid of videos, fetched page by page for the user's province and city, under
 * a banner carousel with pull-to-refresh and load-more. Each time the fragment becomes visible, a
 * one-shot AMap location fix is requested. A successful fix stores province and city and reloads
 * the first page, so the list only reflects the user's area after that fix arrives. Tapping chat
 * on a grid item checks the remaining free count, asks the user to confirm the diamond cost when
 * none remain, then strikes up that user and marks the item as chatted. Banner taps are routed by
 * the prefix of each banner's target string.
 */
package com.zalvitro.vivi.fragment;

import android.Manifest;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.ImageAdapter;
import com.zalvitro.vivi.adapter.support.SupportAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentSupportBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.model.SupportModel;
import com.zalvitro.vivi.model.TakeModel;
import com.zalvitro.vivi.model.bean.BannerBean;
import com.zalvitro.vivi.model.bean.LocationBean;
import com.zalvitro.vivi.model.bean.StrikeUpSpeedBean;
import com.zalvitro.vivi.model.bean.SupportVideoBean;
import com.zalvitro.vivi.util.StrikeUpUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class FragmentSupport extends BaseFragment {
    private SupportAdapter supportAdapter;
    /**
     * Backing list for the grid; bind hands this same list to supportAdapter, and loadVideoList
     * clears and appends to it in place before notifying the adapter.
     */
    private List<SupportVideoBean.InfoBean> data;
    private FragmentSupportBinding mBinding;
    /**
     * Page size. A response with exactly this many items is taken to mean more pages may follow.
     */
    private static final int LIMIT = 10;
    private BroadcastYesNoDialog broadcastYesNoDialog;

    @Override
    protected void bind(View inflate) {
        mBinding = DataBindingUtil.bind(inflate);
        data = new ArrayList<>();
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        supportAdapter = new SupportAdapter(getContext(), data);
        mBinding.rvSupportVideo.setLayoutManager(gridLayoutManager);
        mBinding.rvSupportVideo.setAdapter(supportAdapter);
        broadcastYesNoDialog = new BroadcastYesNoDialog();
    }

    /**
     * Province and city from the last successful fix, sent with every video-list request; both
     * stay null until the first fix arrives.
     */
    String province;
    String city;
    //定位需要的数据
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * 初始化定位
     *
     */
    private void initLocation() {
        // Each call tears down the previous client before building a new one, so repeated
        // visibility changes do not leave several clients running.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        //初始化client
        mLocationClient = new AMapLocationClient(getContext());
//设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
//声明mLocationOption对象
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置只定位一次
        mLocationOption.setOnceLocation(true);
        // Network timeout for the location request, in milliseconds (20 s).
        mLocationOption.setHttpTimeOut(20000);

        // Without the permission the client is built but not started; onRequestPermissionsResult
        // later starts this same client under request code 1 once the user grants it.
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } else {
            //没有权限时动态申请
            requestPermission(1, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }
    /**
     * Offset of the next page to request. It is reset to 0 on refresh and advanced by LIMIT only
     * after a full page arrives.
     */
    private int first = 0;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // At the first-visible callback, location is requested only if the fragment is actually
        // visible; later visibility changes go through onVisible.
        if (isVisible()) {
            initLocation();

        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        initLocation();
    }

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Error code 0 marks a successful fix. Both branches hide the loading dialog that is
            // shown after a permission grant.
            if (aMapLocation.getErrorCode() == 0) {
                hideLoadingDialog();
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                province = aMapLocation.getProvince();
                city = aMapLocation.getCity();
                LocationBean locationBean = new LocationBean();
                locationBean.setCity(city);
                locationBean.setLat(latitude);
                locationBean.setLng(longitude);
                locationBean.setProvince(province);
                // Reloads the first page now that province and city are known.
                getSupportVideoList();

            } else {
                hideLoadingDialog();
            }
        }
    };

    private void getSupportVideoList() {
        loadVideoList(false);
    }

    /**
     * Loads one page. With isLoadMore false it resets the offset and replaces the list; with true
     * it appends the next page. Example with LIMIT 10: a refresh requests offset 0 and gets 10
     * items, so first becomes 10 and load-more stays on. A load-more then requests offset 10 and
     * gets 4 items, so first stays 10 and load-more is switched off.
     */
    private void loadVideoList(boolean isLoadMore) {
        if (!isLoadMore) {
            first = 0;
        }
        // Captured so the next offset is computed from the offset actually requested, even if
        // first changes while the request is in flight.
        final int offset = first;
        SupportModel.getInstance().getSupportVideo(first, LIMIT, province, city, new HttpAPIModel.HttpAPIListener<SupportVideoBean>() {
            @Override
            public void onSuccessResponse(SupportVideoBean responseObject) {
                if (responseObject.isRet()) {
                    // The list is cleared only once a refresh succeeds, so a failed refresh keeps
                    // the old items on screen.
                    if (!isLoadMore) {
                        data.clear();
                        mBinding.smart.finishRefresh(true);
                    } else {
                        mBinding.smart.finishLoadMore(true);
                    }
                    // A null info list leaves both the load-more setting and the offset unchanged.
                    if (responseObject.getInfo() != null) {
                        if (responseObject.getInfo().size() == LIMIT) {
                            first = offset + LIMIT;
                            mBinding.smart.setEnableLoadMore(true);
                        } else {
                            mBinding.smart.setEnableLoadMore(false);
                        }
                    }
                    if (responseObject.getInfo() != null) {
                        data.addAll(responseObject.getInfo());
                    }
                    supportAdapter.notifyDataSetChanged();
                    // The empty-state label depends on the whole merged list, not just this page,
                    // so an empty last page keeps earlier items showing.
                    if (data.size() == 0) {
                        mBinding.tvNoData.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tvNoData.setVisibility(View.GONE);
                    }
                } else if (isLoadMore) {
                    // When ret is false, only a pending load-more is closed as failed; the list
                    // and offset stay as they were.
                    mBinding.smart.finishLoadMore(false);
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                // Failures show the server message. As above, only a pending load-more is closed.
                ToastKit.showShort(getContext(), msg);
                if (isLoadMore) {
                    mBinding.smart.finishLoadMore(false);
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh reloads the banner and the first page, and also schedules the refresh
        // indicator to close after 2000 ms whether or not the list request has answered.
        mBinding.smart.setOnRefreshListener(refreshLayout -> {
            getBanner();

            getSupportVideoList();
            mBinding.smart.finishRefresh(2000);
        });
        mBinding.smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadVideoList(true);

            }
        });
        supportAdapter.setOnChatListener(new SupportAdapter.OnChatListener() {
            @Override
            public void onChat(SupportVideoBean.InfoBean item) {
                strikeUp(item);
            }
        });
    }

    /**
     * The request with an empty argument returns the remaining free count and the diamond cost.
     * With a count of 0 or less, the user must confirm spending diamonds first; otherwise the
     * strike-up goes straight through. On success, either path flags the item as chatted and
     * redraws the grid.
     */
    private void strikeUp(SupportVideoBean.InfoBean item) {
        showLoadingDialog();
        SupportModel.getInstance().getStrikeUpEx("", new HttpAPIModel.HttpAPIListener<StrikeUpSpeedBean>() {
            @Override
            public void onSuccessResponse(StrikeUpSpeedBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    if (responseObject.getFree_count() <= 0) {
                        broadcastYesNoDialog.setPositiveBtnString("确定");
                        broadcastYesNoDialog.setCancelBtnString("取消");
                        // The %s placeholder is filled with the diamond cost from the response.
                        String content = String.format("免费次数用完啦，是否使用%s钻石搭讪一次？", responseObject.getNeed_demonds());
                        broadcastYesNoDialog.show(getContext(), "", content, new BroadcastYesNoDialog.OnClickConfirmListener() {
                            @Override
                            public void onConfirm() {
                                StrikeUpUtil.strikeAllUp(getContext(), String.valueOf(item.getUser_id()), new StrikeUpUtil.OnStrikeUpListener() {
                                    @Override
                                    public void onSuccess() {
                                        // Only the in-memory item is flagged; the whole adapter is
                                        // redrawn because the item's position is not tracked here.
                                        item.setHas_chat(true);
                                        supportAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode code) {

                                    }
                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        StrikeUpUtil.strikeAllUp(getContext(), String.valueOf(item.getUser_id()), new StrikeUpUtil.OnStrikeUpListener() {
                            @Override
                            public void onSuccess() {
                                item.setHas_chat(true);
                                supportAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode code) {

                            }
                        });
                    }

                } else {
                    ToastKit.showShort(getContext(), responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), msg);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the one used in initLocation, and grantResults[0] == 0 is
        // PackageManager.PERMISSION_GRANTED. The client and option started here are the ones built
        // by the latest initLocation call.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0) {
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
            // The location listener hides this dialog once the fix either arrives or fails.
            showLoadingDialog();
        }
    }

    @Override
    protected void onLazyLoad() {
        getBanner();
        loadVideoList(false);


    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_support;
    }

    private void goConversationView(String userName, String socialid) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        String targetId = socialid;
        RongIM.getInstance().startConversation(getContext(), conversationType, targetId, userName, null);
    }



    /**
     * Requests banners with arguments 0 and 3. On ret true it rebuilds the carousel with a new
     * adapter, a 20 by 20 circle indicator and a click router. A failed request leaves the current
     * carousel as it is.
     */
    private void getBanner() {
        TakeModel.getInstance().getBanner(0, 3, new HttpAPIModel.HttpAPIListener<BannerBean>() {
            @Override
            public void onSuccessResponse(BannerBean responseObject) {
                if (responseObject.isRet()) {
                    mBinding.banner.setAdapter(new ImageAdapter(responseObject.getInfo().getBanners(), getContext()));
                    mBinding.banner.setIndicator(new CircleIndicator(getContext()));
                    mBinding.banner.setIndicatorWidth(20, 20);
                    mBinding.banner.setIndicatorGravity(1);
                    mBinding.banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // position indexes the same banner list that this response supplied to
                            // the adapter.
                            String goto_url = responseObject.getInfo().getBanners().get(position).getGoto_url();
                            if (goto_url.startsWith("http:") || goto_url.startsWith("https:")) {
                                ArouteHelper.h5Ali(goto_url).navigation();
                            } else if (goto_url.startsWith("room")) {
                                // substring(5) drops "room" plus one separator character, leaving
                                // room:uid. For example, a tail of 12:34 gives room 12 and uid 34.
                                // A tail without a colon, or with non-numeric parts, makes the
                                // following calls throw. The uid is only logged; the room number
                                // alone is passed to getRoomInfo.
                                String roomAndUid = goto_url.substring(5);
                                String roomText = roomAndUid.substring(0, roomAndUid.indexOf(":"));
                                String uidText = roomAndUid.split(":")[1];
                                int room = Integer.parseInt(roomText);
                                int uid = Integer.parseInt(uidText);
                                Log.e("TAG", "OnBannerClick: user" + uid + "room" + room);
                                BroadcastUtil.getInstance().getRoomInfo(getContext(), room);
                            } else if (goto_url.startsWith("recharge")) {
                                ArouteHelper.resource(1).navigation();
                            } else if (goto_url.startsWith("/")) {
                                // Site-relative paths are joined to a fixed host and opened as a
                                // web page with sharing enabled, whereas FragmentTalk passes false
                                // here. A target that matches no prefix does nothing.
                                String url = "http://api.partyhall.example" + goto_url;
                                ArouteHelper.h5AliHasShare(url, true).navigation();
                            }
                        }
                    });
                    mBinding.banner.start();
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {

            }
        });
    }
}
