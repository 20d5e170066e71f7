package com.zalvitro.vivi.activity.broadcast;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastStatementAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastUserSeatAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.MusicLocationListAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.RedPacketCanGetAdapter;
import com.zalvitro.vivi.adapter.search.SearchUserChildAdapter;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMusicDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastUserSeatDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketCanGetDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketDialog;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.ExpBean;
import com.zalvitro.vivi.model.bean.UpImgBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketCanGetListBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketDetailsBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import com.zalvitro.vivi.util.music.MusicUtils;
import com.zalvitro.vivi.util.music.info.MusicInfo;
import com.zalvitro.vivi.widget.layoutmanager.SidesLayoutManager;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播间
 */
public class FragmentLiveRoom extends TakePhotoFragment implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    private BroadcastMusicDialog broadcastMusicDialog;
    private BroadcastUserSeatDialog broadcastUserSeatDialog;
    private MusicLocationListAdapter musicLocationListAdapter;
    private RedPacketCanGetDialog redPacketCanGetDialog;

    private BroadcastUserSeatAdapter broadcastUserSeatAdapter;
    private BroadcastStatementAdapter broadcastStatementAdapter;
    private List<BroadcastMessageBean> broadcastStatementList = new ArrayList<>();
    private ActivityLiveRoomBinding mBinding;
    private RedPacketCanGetAdapter redPacketCanGetAdapter;
    private List<RedPacketCanGetListBean.InfoBean> redPacketCanGetInfo = new ArrayList<>();//可抢红包
    /**
     * Holds the red packet countdowns that are still running; each one removes itself in onFinish.
     */
    private List<CountDownTimer> redPacketDownTimerList = new ArrayList<>();//计时器列表
    /**
     * Static, so the list is shared by every instance of this fragment.
     */
    public static List<MusicInfo> musicPaths = new ArrayList<>();
    private Context mContext;
    BroadcastBean.InfoBean broadcastBean;



    /**
     * 选择的图片
     */
    private void sendImage(String url) {
        // The loading dialog stays up until the upload either succeeds or fails.
        showLoadingDialog();
        UserModel.getInstance().upImg(url, new HttpAPIModel.HttpAPIListener<UpImgBean>() {

            @Override
            public void onSuccessResponse(UpImgBean result) {
                hideLoadingDialog();
                if (result.isRet()) {
                    // The uploaded result is sent as a room message of type 4 under "STATEMENT".
                    sendRoomMessage(false, 4, "STATEMENT",
                            result.getInfo());
                } else ToastKit.showShort(mContext, result.getErrMsg());
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * 刷新房间聊天列表
     */
    private void refreshStatement(BroadcastMessageBean broadcastMessageBean) {
        broadcastStatementList.add(broadcastMessageBean);
        // The message was just appended, so its position is size - 1.
        broadcastStatementAdapter.notifyItemInserted(
                broadcastStatementList.size() - 1);// 找到插入的条目位置并刷新
        // canScrollVertically(1) is false only when the list is already at the bottom;
        // auto-scrolling only then avoids pulling a user away from older messages they are
        // reading.
        if (!mBinding.rvRoomStatement.canScrollVertically(1)) {// 屏幕没有显示更多，才定位至最后一行
            mBinding.rvRoomStatement.scrollToPosition(
                    broadcastStatementList.size() - 1);
        }
        // Danmu messages go to both the chat list and the danmu view.
        if (broadcastMessageBean.isIs_danmu()) {
            mBinding.roomDanmu.add(broadcastMessageBean);
        }
    }

    /**
     * 刷新红包
     *
     * @param broadcastMessageBean 红包消息
     */
    private void refreshRedPacket(BroadcastMessageBean broadcastMessageBean) {
        RedPacketDetailsBean redPacketDetailsBean = broadcastMessageBean.getReadPickerBean();
        mBinding.llGiftNotice.setVisibility(View.VISIBLE);
        mBinding.ivGiftNotice.setVisibility(View.VISIBLE);
        mBinding.llGiftNotice.setEnabled(true);
        String giftNotice = "%s 发出 %s钻石红包";
        giftNotice = String.format(giftNotice, broadcastMessageBean.getUser_name(),
                broadcastMessageBean.getReadPickerBean().getDemonds());
        SpannableString text = new SpannableString(giftNotice);
        // The name is always at index 0 of this string, so a name "Ann" gets the span [0, 3).
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#D7ACFF")),
                giftNotice.indexOf(broadcastMessageBean.getUser_name()),
                giftNotice.indexOf(broadcastMessageBean.getUser_name()) + broadcastMessageBean.getUser_name().length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.tvGiftNotice.setText(text);

        refreshStatement(broadcastMessageBean);//刷新公聊列表

        //红包倒数
        CountDownTimer countDownTimer = new CountDownTimer(
                redPacketDetailsBean.getStart_receive_time() - System.currentTimeMillis(), 1000) {

            @Override
            public void onTick(long l) {
                // Ticks only log whole seconds left, e.g. 9500 ms remaining logs 9; the 1000 ms
                // interval drives no UI.
                LogUtils.e("红包 ：" + redPacketDetailsBean.getRed_id() + " " + l / 1000);
            }

            @Override
            public void onFinish() {
                // Each timer removes itself from the list when it ends, so the list holds only
                // timers that are still counting.
                cancel();
                redPacketDownTimerList.remove(this);

                //取消弹窗
                redPacketCanGetDialog.dismiss();
                //抢红包
                new RedPacketDialog(getActivity(), broadcastBean.getId()).showDialog(
                        broadcastMessageBean, 0, null);
            }
        };
        countDownTimer.start();
        redPacketDownTimerList.add(countDownTimer);

        // Each packet message replaces the banner click listener; a click always refetches the
        // full list instead of using this one message.
        mBinding.llGiftNotice.setOnClickListener(v -> getRedPacketCanGetList(false));
    }

    /**
     * 获取可抢红包列表
     *
     * @param isFirst 是否第一次
     */
    private void getRedPacketCanGetList(boolean isFirst) {
        BroadcastModel.getInstance().getRedPacketCanGetList(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<RedPacketCanGetListBean>() {

            @Override
            public void onSuccessResponse(RedPacketCanGetListBean result) {
                if (result.isRet()) {
                    // The first load starts countdowns for existing packets without showing any
                    // dialog.
                    if (isFirst) {//第一次还是刷新并倒数红包
                        setRedPacketList(result.getInfo());
                    } else if (result.getInfo().size() > 0) {
                        redPacketCanGetInfo.clear();
                        redPacketCanGetInfo.addAll(result.getInfo());
                        createRedPacketList();
                    } else {
                        //没有红包，进入红包页面
                        Intent intent = new Intent(mContext, RedPacketActivity.class);
                        intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                        startActivityForResult(intent, 150);
                    }
                } else ToastKit.showShort(mContext, result.getErrMsg());
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * 弹出可抢红包列表
     */
    private void createRedPacketList() {
        // A new list view is built and added to the dialog each time it is shown.
        RecyclerView musicSurfaceView = new RecyclerView(mContext);
        musicSurfaceView.setLayoutManager(new LinearLayoutManager(mContext));
        musicSurfaceView.setFadingEdgeLength(0);
        musicSurfaceView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        musicSurfaceView.setAdapter(redPacketCanGetAdapter);
        musicSurfaceView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(canvas, parent, state);
            }
        });
        redPacketCanGetDialog.addFrameLayout(musicSurfaceView);
        redPacketCanGetDialog.showDialog();
    }

    /**
     * 播放座驾动画
     *
     * @param broadcastMessageBean 公聊数据
     */
    private void startVehicleAnimation(BroadcastMessageBean broadcastMessageBean) {
        // Play the entry animation once and clear the last frame, so onFinished can hide the
        // container.
        mBinding.svgaVehicle.setLoops(1);
        mBinding.svgaVehicle.setClearsAfterStop(true);
        if (MemberRightsUtil.hasMemberName(broadcastMessageBean.getRights())) {
            String payNotice = "  %s 坐在 %s 进入房间       ";
            payNotice = String.format(payNotice, broadcastMessageBean.getUser_name(),
                    broadcastMessageBean.getEquips_title());
            //加载背景图
            Glide.with(mContext).load(broadcastMessageBean.getData()).into(mBinding.ivVehicleBg);
            SpannableString text = new SpannableString(payNotice);
            ForegroundColorSpan foregroundColorSpan =
                    new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_member_name));
            // The format begins with two spaces, so a name "Ann" is colored over [2, 5); indexOf
            // picks the first match of the name.
            text.setSpan(foregroundColorSpan, payNotice.indexOf(broadcastMessageBean.getUser_name()),
                    payNotice.indexOf(broadcastMessageBean.getUser_name()) + broadcastMessageBean.getUser_name().length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mBinding.tvVehicle.setText(text);
        } else {
            Glide.with(mContext).load(broadcastMessageBean.getData()).into(mBinding.ivVehicleBg);
            mBinding.tvVehicle.setText(String.format("  %s 坐在 %s 进入房间       ",
                    broadcastMessageBean.getUser_name(), broadcastMessageBean.getEquips_title()));
        }
        Glide.with(mContext).load(broadcastMessageBean.getUser_avatar()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(mBinding.ivUserAvatar);

        List<String> list = new ArrayList<>();
        ExpBean.InfoBean infoBean = UserInfoHelper.getExpInfo(mContext);
        // Tag icon order is member, wealth, online, charm; the member icon is added only when the
        // rights grant the tag.
        if (MemberRightsUtil.hasMemberTag(broadcastMessageBean.getRights()))
            list.add(broadcastMessageBean.getMember_level_icon());
        // getExpIconUrl returns null for a level with no icon, and that null still takes a slot in
        // the list.
        list.add(getExpIconUrl(infoBean.getWealths(), broadcastMessageBean.getWealth_level()));//土豪等级
        list.add(getExpIconUrl(infoBean.getOnlines(), broadcastMessageBean.getOnline_level()));//等级
        list.add(getExpIconUrl(infoBean.getCharms(), broadcastMessageBean.getCharm_level()));//魅力等级
        SearchUserChildAdapter searchUserChildAdapter = new SearchUserChildAdapter(list, mContext);

        LinearLayoutManager rvNameTypeManager = new LinearLayoutManager(mContext);
        rvNameTypeManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvTag.setLayoutManager(rvNameTypeManager);
        mBinding.rvTag.setAdapter(searchUserChildAdapter);

        //先播放本地动画
        if (isFileExists(String.format("%s.svga", broadcastMessageBean.getEquips_title()))) {
            SVGAParser parser = new SVGAParser(mContext);
            parser.decodeFromAssets(String.format("%s.svga", broadcastMessageBean.getEquips_title()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // The container becomes visible only when a parse completes; on error nothing
                    // is shown.
                    mBinding.clVehicle.setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    mBinding.svgaVehicle.setImageDrawable(drawable);
                    mBinding.svgaVehicle.startAnimation();
                }

                @Override
                public void onError() {
                    LogUtils.e("播放svga动画失败");
                }
            });
        } else {
            //播放网络动画
            SVGAParser parser = new SVGAParser(mContext);
            try {
                SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        mBinding.clVehicle.setVisibility(View.VISIBLE);
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        mBinding.svgaVehicle.setImageDrawable(drawable);
                        mBinding.svgaVehicle.startAnimation();
                    }

                    @Override
                    public void onError() {
                        LogUtils.e("播放svga动画失败");
                    }
                };
                // The cache file path must match the key SVGAUtil.buildCacheKey gives for the same
                // URL, or the cache is never found and the file is downloaded again.
                File cacheSvgaFile = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/" + "svga/"
                        + SVGAUtil.buildCacheKey(broadcastMessageBean.getEquips()) + ".svga");
                if (cacheSvgaFile.exists()) {  //如果有缓存，无需下载动画，直接解析播放
                    Log.i("lhy", "已找到缓存");
                    parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(broadcastMessageBean.getEquips()), parseCompletion); //解析动画
                } else {
                    Log.i("lhy", "未找到缓存");
                    parser.decodeFromURL(new URL(broadcastMessageBean.getEquips()), parseCompletion); //下载 并解析动画
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Hiding the container on finish depends on the single loop set above.
        mBinding.svgaVehicle.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                mBinding.clVehicle.setVisibility(View.GONE);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

    }

    /**
     * Returns the icon of the first entry whose level matches, or null if none does.
     */
    private String getExpIconUrl(List<ExpBean.InfoBean.IconBean> icons, int level) {
        for (ExpBean.InfoBean.IconBean iconBean : icons) {
            if (iconBean.getLevel() == level) return iconBean.getIcon();
        }
        return null;
    }

    /**
     * 设置可抢红包
     *
     * @param redPacketCanGetList 可抢列表
     */
    private void setRedPacketList(List<RedPacketCanGetListBean.InfoBean> redPacketCanGetList) {
        // Countdowns are only created for a logged-in user; otherwise the list is ignored.
        if (AppClient.getInstance().isLogin()) {
            for (RedPacketCanGetListBean.InfoBean infoBean : redPacketCanGetList) {
                // Each listed packet is rebuilt as a message bean so it opens the same grab dialog
                // as a packet received live in the room.
                BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
                RedPacketDetailsBean redPacketDetailsBean = new RedPacketDetailsBean();
                redPacketDetailsBean.setRed_id(infoBean.getId());
                redPacketDetailsBean.setRed_hash(infoBean.getHash());
                redPacketDetailsBean.setCurrent_time(infoBean.getCreate_date());
                // Start time is later compared with System.currentTimeMillis(), so
                // start_receive_date must be in epoch milliseconds.
                redPacketDetailsBean.setStart_receive_time(infoBean.getStart_receive_date());
                redPacketDetailsBean.setDemonds(infoBean.getDemonds());
                redPacketDetailsBean.setDelay(infoBean.getDelay());

                broadcastMessageBean.setUser_avatar(infoBean.getAvatar());
                broadcastMessageBean.setUser_name(infoBean.getUser_nicename());
                broadcastMessageBean.setUid(infoBean.getMaster_id());
                broadcastMessageBean.setReadPickerBean(redPacketDetailsBean);

                //红包倒数
                CountDownTimer countDownTimer = new CountDownTimer(
                        redPacketDetailsBean.getStart_receive_time() - System.currentTimeMillis(), 1000) {

                    @Override
                    public void onTick(long l) {
                        LogUtils.e("红包 ：" + redPacketDetailsBean.getRed_id() + " " + l / 1000);
                    }

                    @Override
                    public void onFinish() {
                        cancel();
                        redPacketDownTimerList.remove(this);

                        //取消弹窗
                        redPacketCanGetDialog.dismiss();
                        //抢红包
                        new RedPacketDialog(getActivity(), broadcastBean.getId()).showDialog(
                                broadcastMessageBean, 0, null);
                    }
                };
                countDownTimer.start();
                redPacketDownTimerList.add(countDownTimer);
            }
        }
    }

    /**
     * 弹出音乐界面
     */
    private void createMusicList() {
        // Builds the view for the music dialog but does not show it.
        RecyclerView musicSurfaceView = new RecyclerView(mContext);
        musicSurfaceView.setLayoutManager(new LinearLayoutManager(mContext));
        musicSurfaceView.setFadingEdgeLength(0);
        musicSurfaceView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        musicSurfaceView.setAdapter(musicLocationListAdapter);
        broadcastMusicDialog.addFrameLayout(musicSurfaceView);
    }

    /**
     * 弹出用户坐席界面
     */
    private void createUserSeatList() {
        RecyclerView musicSurfaceView = new RecyclerView(mContext);
        musicSurfaceView.setLayoutManager(new SidesLayoutManager());
        musicSurfaceView.setFadingEdgeLength(0);
        musicSurfaceView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        musicSurfaceView.setAdapter(broadcastUserSeatAdapter);

        broadcastUserSeatDialog.addFrameLayout(musicSurfaceView);
    }

    /**
     * 获取我的音乐
     */
    private void getMyMusic(int playPosition) {
        // musicPaths is static, so reloading it here changes the list every instance of this
        // fragment sees.
        musicPaths.clear();
        musicPaths.addAll(MusicUtils.querySaveMusic(mContext));
        broadcastMusicDialog.updateMusicList(musicPaths);
        musicLocationListAdapter.notifyDataSetChanged();//刷新Adapter
        // -1 means no play position to restore.
        if (playPosition != -1)
            musicLocationListAdapter.setPlayPosition(broadcastMusicDialog.getPlayPosition());
        // Playback resumes only for a non-negative position that matches the dialog's position (or
        // when the dialog is at 0) and only while its play state is set.
        if ((playPosition == broadcastMusicDialog.getPlayPosition() || broadcastMusicDialog.getPlayPosition() == 0) &&
                playPosition >= 0 && broadcastMusicDialog.getPayState())
            broadcastMusicDialog.play();
    }

    /**
     * 删除音乐
     */
    private void deleteMusic(int id, int playPosition) {
        showLoadingDialog();
        BroadcastModel.getInstance().deleteMusic(id,
                new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean result) {
                        hideLoadingDialog();
                        // On a success response the saved music list is reloaded with the same
                        // play position.
                        getMyMusic(playPosition);
                    }

                    @Override
                    public void onFailResponse(String errorMsg, int errorCode) {
                        hideLoadingDialog();
                        ToastKit.showShort(mContext, errorMsg);
                    }
                });
    }

    /**
     * 设置直播间状态
     */
    private void setRoomStatus(String update, int type) {
        showLoadingDialog();
        BroadcastModel.getInstance().setRoomStatus(broadcastBean.getId(),
                update, type, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean result) {
                hideLoadingDialog();
                if (result.isRet()) {
                    // On success the room UI is refreshed from the server; failure shows the
                    // server message and leaves the UI as it is.
                    refreshBroadcastUI(true);
                } else ToastKit.showShort(mContext, result.getErrMsg());
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * 操作直播间
     */
    private void setOpRoom(String op) {
        showLoadingDialog();
        // Same flow as setRoomStatus: the loading dialog is hidden on both paths, and only a true
        // ret refreshes the UI.
        BroadcastModel.getInstance().setOpRoom(broadcastBean.getId(), op, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean result) {
                hideLoadingDialog();
                if (result.isRet()) {
                    refreshBroadcastUI(true);
                } else ToastKit.showShort(mContext, result.getErrMsg());
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * 操作直播间座位
     */
    private void setOpRoom(int op, String userId) {
        showLoadingDialog();
        // Seat operation for one user; it refreshes the room UI the same way as the room-level
        // operations.
        BroadcastModel.getInstance().setOpRoomSeat(broadcastBean.getId(), op, userId,
                new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean result) {
                        hideLoadingDialog();
                        if (result.isRet()) {
                            refreshBroadcastUI(true);
                        } else ToastKit.showShort(mContext, result.getErrMsg());
                    }

                    @Override
                    public void onFailResponse(String errorMsg, int errorCode) {
                        hideLoadingDialog();
                        ToastKit.showShort(mContext, errorMsg);
                    }
                });
    }

}
