package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastStatementAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastUserSeatAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.MusicLocationListAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.RedPacketCanGetAdapter;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.adapter.search.SearchUserChildAdapter;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMusicDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastUserSeatDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketCanGetDialog;
import com.zalvitro.vivi.dialog.broadcast.RedPacketDialog;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.ExpBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.UpImgBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketCanGetListBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketDetailsBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import com.zalvitro.vivi.widget.layoutmanager.SidesLayoutManager;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Live room screen. It shows room info, seats, statements, red packet countdowns and vehicle entry
 * animations.
 */
public class LiveRoomActivity extends TakePhotoActivity implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    private Context mContext;
    private ActivityLiveRoomBinding mBinding;

    private LoginInfoBean.InfoBean loginInfoBean;

    private int permission = 2;//权限 1是主播，2是观众

    private BroadcastBean.InfoBean broadcastBean; //房间基本信息
    private BroadcastDetailsBean broadcastDetailsBean; //房间详细信息

    private List<SeatsBean> broadcastSeatList = new ArrayList<>(); //麦位列表

    private List<BroadcastMessageBean> broadcastStatementList = new ArrayList<>();
    private BroadcastStatementAdapter broadcastStatementAdapter; //房间发言列表

    private boolean isFirst = true; //是否第一次刷新
    private int onlineNumber = 0; //在线人数
    private List<RedPacketCanGetListBean.InfoBean> redPacketCanGetInfo = new ArrayList<>();
    private RedPacketCanGetAdapter redPacketCanGetAdapter;
    private RedPacketCanGetDialog redPacketCanGetDialog;

    private BroadcastMusicDialog broadcastMusicDialog;
    private MusicLocationListAdapter musicLocationListAdapter;

    private BroadcastUserSeatAdapter broadcastUserSeatAdapter;
    private BroadcastUserSeatDialog broadcastUserSeatDialog;

    /**
     * Red packet countdowns that have not finished yet.
     */
    private List<CountDownTimer> redPacketDownTimerList = new ArrayList<>();

    /**
     * Only failures reach the user, as a toast. Success gives no feedback.
     */
    private void exitBroadcast() {
        BroadcastModel.getInstance().exitBroadcast(new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean data) {
                if (!data.isRet()) {
                    ToastKit.showShort(mContext, data.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    /**
     * Room image, title and uni_id are written to config() before the views are filled. This needs
     * broadcastBean and loginInfoBean to be set.
     */
    private void showBroadcastUI() {
        //房间信息
        config().mRoomImg = broadcastBean.getThumb();
        config().mRoomTitle = broadcastBean.getTitle();
        config().uni_id = broadcastBean.getUni_id();

        mBinding.tvRoomTitle.setText(broadcastBean.getTitle());
        mBinding.tvRoomTheme.setText(broadcastBean.getTags());
        mBinding.tvRoomId.setText(String.format("ID: %s", broadcastBean.getUni_id()));
        mBinding.tvRoomCount.setText(String.format("%s人在线", onlineNumber));
        mBinding.tvRoomTitle.post(new Runnable() {
            @Override
            public void run() {
                // post runs after layout, when both widths are measured. The title is capped at
                // 40% of the bar (1 / 2.5). For example, a 1000 px bar limits it to 400 px.
                if(mBinding.tvRoomTitle.getWidth() > mBinding.llBar.getWidth() / 2.5){
                    mBinding.tvRoomTitle.setWidth((int)(mBinding.llBar.getWidth() / 2.5));
                }
            }
        });
        if (broadcastBean.getIs_private() == 1) {
            mBinding.ivRoomLock.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivRoomLock.setVisibility(View.GONE);
        }

        //房头像
        mBinding.seatHouseOwner.setSeatUrlImg(broadcastBean.getUser_avatar());
        mBinding.seatHouseOwner.setSeatTitle(broadcastBean.getUser_nicename());
        // The heart is shown only when heart_status is 0.
        mBinding.seatHouseOwner.setShowSeatHeart(broadcastBean.getHeart_status() == 0);
        mBinding.seatHouseOwner.setSeatHeart(broadcastBean.getHeart());
        // The first equipment of type 0 supplies the owner's head effect. With no equipment list,
        // the head effect is set empty.
        if (broadcastDetailsBean != null && (broadcastDetailsBean.getEquips() != null && broadcastDetailsBean.getEquips().size() > 0)) {
            for (EquipsBean equipsBean : broadcastDetailsBean.getEquips()) {
                if (equipsBean.getType() == 0) {
                    mBinding.seatHouseOwner.setSvgaHead(equipsBean.getEffect(), equipsBean.getTitle(), true);
                    break;
                }
                mBinding.seatHouseOwner.setSvgaHead("", "", true);
            }
        } else {
            mBinding.seatHouseOwner.setSvgaHead("", "", true);
        }

        // The room owner gets settings and music, and never the follow button.
        if (broadcastBean.getUser_id() == loginInfoBean.getId()) {
            mBinding.tvRoomAttention.setVisibility(View.GONE);
            mBinding.ivRoomSetting.setVisibility(View.VISIBLE);
            mBinding.ivRoomMusic.setVisibility(View.VISIBLE);
        } else {
            // The follow button shows only when details are loaded and the room is not yet
            // followed.
            if (broadcastDetailsBean != null && !broadcastDetailsBean.isIs_fav()) {
                mBinding.tvRoomAttention.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvRoomAttention.setVisibility(View.GONE);
            }
            mBinding.ivRoomSetting.setVisibility(View.GONE);
            mBinding.ivRoomMusic.setVisibility(View.GONE);

            for (SeatsBean seatBean : broadcastSeatList) {
                if (seatBean.getUser_id() == loginInfoBean.getId()) {
                    // A user on a seat who is not the owner sees music only when permission is 1.
                    if (permission == 1) {//是否为主播并且在麦上
                        mBinding.ivRoomMusic.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Flowers are only drawn after the first refresh. The layer is cleared first so repeated
        // refreshes don't pile up views.
        if (!isFirst) {
            mBinding.clFlower.removeAllViews();

            //鲜花动效
            //房主鲜花
            if (broadcastDetailsBean.getLikes() > 0) {
                setSeatFlower(broadcastDetailsBean.getLikes(), mBinding.seatHouseOwner, true);
            }

            //麦位鲜花
            for (int index = 0; index < broadcastSeatList.size(); index++) {
                broadcastSeatList.get(index).getLikes();
            }
        }

        //背景图
        RequestOptions options = RequestOptions.fitCenterTransform().transform(new RoundedCorners(1));
        Glide.with(this).setDefaultRequestOptions(options).load(broadcastBean.getBackground_img()).into(mBinding.ivRoomBg);
    }

    private void sendImage(String path) {
        showLoadingDialog();
        UserModel.getInstance().upImg(path, new HttpAPIModel.HttpAPIListener<UpImgBean>() {
            @Override
            public void onSuccessResponse(UpImgBean data) {
                hideLoadingDialog();
                if (data.isRet()) {
                    // A room message is sent only after the upload succeeds, carrying the info the
                    // upload returns.
                    sendRoomMessage(false, 4, "STATEMENT", data.getInfo());
                } else {
                    ToastKit.showShort(mContext, data.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    private void refreshStatement(BroadcastMessageBean broadcastMessageBean) {
        // The message is appended before scrolling, so size() - 1 is always a valid index here.
        broadcastStatementList.add(broadcastMessageBean);
        broadcastStatementAdapter.notifyDataSetChanged();
        mBinding.rvRoomStatement.scrollToPosition(broadcastStatementList.size() - 1);
        // Messages marked as danmu also go to the danmu overlay, on top of the statement list.
        if (broadcastMessageBean.isIs_danmu()) {
            mBinding.roomDanmu.add(broadcastMessageBean);
        }
    }

    private void refreshRedPacket(BroadcastMessageBean broadcastMessageBean) {
        RedPacketDetailsBean redPacketDetailsBean = broadcastMessageBean.getReadPickerBean();
        mBinding.llGiftNotice.setVisibility(View.VISIBLE);
        mBinding.ivGiftNotice.setVisibility(View.VISIBLE);
        mBinding.llGiftNotice.setEnabled(true);

        String tips = String.format("%s 发出 %s钻石红包", broadcastMessageBean.getUser_name(), broadcastMessageBean.getReadPickerBean().getDemonds());
        SpannableString spannableString = new SpannableString(tips);
        // The text starts with the sender's name, so the first indexOf is 0. For the name "Ann"
        // the coloured span covers characters 0 to 3.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D7ACFF")), tips.indexOf(broadcastMessageBean.getUser_name()),
                tips.indexOf(broadcastMessageBean.getUser_name()) + broadcastMessageBean.getUser_name().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.tvGiftNotice.setText(spannableString);

        refreshStatement(broadcastMessageBean);

        // Counts down from now to the packet's start_receive_time, so that value is read as epoch
        // milliseconds. For example, a start 30000 ms away gives 30 one-second ticks before
        // onFinish opens the grab dialog. A start already in the past gives a non-positive
        // duration, and CountDownTimer then calls onFinish straight from start().
        CountDownTimer redPacketDownTimer = new CountDownTimer((redPacketDetailsBean.getStart_receive_time() - System.currentTimeMillis()), 1000) {
            @Override
            public void onTick(long l) {
                LogUtils.e("红包 ：" + redPacketDetailsBean.getRed_id() + " " + l / 1000);
            }

            @Override
            public void onFinish() {
                // The timer removes itself from the list when it finishes, so the list holds only
                // timers that are still counting.
                cancel();
                redPacketDownTimerList.remove(this);
                // Closes the list of packets that can be grabbed before the grab dialog for this
                // packet opens, so the two dialogs never stack.
                redPacketCanGetDialog.dismiss();
                RedPacketDialog redPacketDialog = new RedPacketDialog(LiveRoomActivity.this, broadcastBean.getId());
                redPacketDialog.showDialog(broadcastMessageBean, 0, null);
            }
        };
        redPacketDownTimer.start();
        redPacketDownTimerList.add(redPacketDownTimer);

        // Every red packet replaces this listener. The last one set wins, and each one only
        // reloads the list.
        mBinding.llGiftNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRedPacketCanGetList(false);
            }
        });
    }

    /**
     * The parameter hides the isFirst field. True only schedules timers for the returned packets.
     * False shows the list of packets that can be grabbed, or opens RedPacketActivity when that
     * list is empty.
     */
    private void getRedPacketCanGetList(boolean isFirst) {
        BroadcastModel.getInstance().getRedPacketCanGetList(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<RedPacketCanGetListBean>() {
            @Override
            public void onSuccessResponse(RedPacketCanGetListBean data) {
                if (data.isRet()) {
                    if (isFirst) {
                        setRedPacketList(data.getInfo());
                    } else {
                        if (data.getInfo().size() > 0) {
                            redPacketCanGetInfo.clear();
                            redPacketCanGetInfo.addAll(data.getInfo());
                            createRedPacketList();
                        } else {
                            // With no packet to grab, this opens the red packet screen for this
                            // room, with request code 150.
                            Intent intent = new Intent(mContext, RedPacketActivity.class);
                            intent.putExtra("KEY_ROOM_ID", broadcastBean.getId());
                            startActivityForResult(intent, 150);
                        }
                    }
                } else {
                    ToastKit.showShort(mContext, data.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    /**
     * Each call builds a new RecyclerView around the shared adapter and hands it to the dialog
     * before showing it.
     */
    private void createRedPacketList() {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setFadingEdgeLength(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        recyclerView.setAdapter(redPacketCanGetAdapter);
        redPacketCanGetDialog.addFrameLayout(recyclerView);
        redPacketCanGetDialog.showDialog();
    }

    private void startVehicleAnimation(BroadcastMessageBean broadcastMessageBean) {
        // Plays once and clears the frame when it stops. onFinished then hides the container that
        // onComplete made visible.
        mBinding.svgaVehicle.setLoops(1);
        mBinding.svgaVehicle.setClearsAfterStop(true);
        if (MemberRightsUtil.hasMemberName(broadcastMessageBean.getRights())) {
            // The two leading spaces are part of the text, so the name is found at index 2. For
            // the name "Ann" the span covers characters 2 to 5.
            String tips = String.format("  %s 坐在 %s 进入房间       ", broadcastMessageBean.getUser_name(),
                    broadcastMessageBean.getEquips_title());
            Glide.with(mContext).load(broadcastMessageBean.getData()).into(mBinding.ivVehicleBg);
            SpannableString spannableString = new SpannableString(tips);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_member_name)), tips.indexOf(broadcastMessageBean.getUser_name()),
                    tips.indexOf(broadcastMessageBean.getUser_name()) + broadcastMessageBean.getUser_name().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mBinding.tvVehicle.setText(spannableString);
        } else {
            Glide.with(mContext).load(broadcastMessageBean.getData()).into(mBinding.ivVehicleBg);
            mBinding.tvVehicle.setText(String.format("  %s 坐在 %s 进入房间       ", broadcastMessageBean.getUser_name(),
                    broadcastMessageBean.getEquips_title()));
        }
        Glide.with(mContext).load(broadcastMessageBean.getUser_avatar()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(mBinding.ivUserAvatar);
        List<String> icons = new ArrayList<>();
        ExpBean.InfoBean expBean = UserInfoHelper.getExpInfo(mContext);
        if (MemberRightsUtil.hasMemberTag(broadcastMessageBean.getRights())) {
            icons.add(broadcastMessageBean.getMember_level_icon());
        }
        // Icon order is the member tag first (only with that right), then wealth, online and charm
        // levels. An entry is null when no icon matches the level.
        icons.add(getExpIconUrl(expBean.getWealths(), broadcastMessageBean.getWealth_level()));
        icons.add(getExpIconUrl(expBean.getOnlines(), broadcastMessageBean.getOnline_level()));
        icons.add(getExpIconUrl(expBean.getCharms(), broadcastMessageBean.getCharm_level()));
        SearchUserChildAdapter vehicleItemAdapter = new SearchUserChildAdapter(icons, mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvTag.setLayoutManager(linearLayoutManager);
        mBinding.rvTag.setAdapter(vehicleItemAdapter);
        // An asset named after the equipment title is used first. Failing that, the cache file
        // keyed by the equipment URL is used, and only then is the file downloaded.
        if (isFileExists(String.format("%s.svga", broadcastMessageBean.getEquips_title()))) {
            SVGAParser parser = new SVGAParser(mContext);
            parser.decodeFromAssets(String.format("%s.svga", broadcastMessageBean.getEquips_title()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    mBinding.clVehicle.setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    mBinding.svgaVehicle.setImageDrawable(drawable);
                    mBinding.svgaVehicle.startAnimation();
                }

                @Override
                public void onError() {
                    LogUtils.e("播放svga动画失败");
                }
            });
        } else {
            SVGAParser parser = new SVGAParser(mContext);
            try {
                SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        mBinding.clVehicle.setVisibility(View.VISIBLE);
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        mBinding.svgaVehicle.setImageDrawable(drawable);
                        mBinding.svgaVehicle.startAnimation();
                    }

                    @Override
                    public void onError() {
                        LogUtils.e("播放svga动画失败");
                    }
                };
                // The cache file's path is <cache dir>/svga/<key>.svga. Whether that file exists
                // decides between decoding from the cache key and fetching the URL.
                File file = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/" +
                       SVGAUtil.buildCacheKey(broadcastMessageBean.getEquips()) + ".svga");
                if (file.exists()) {
                    Log.i("devlog", "已找到缓存");
                    parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(broadcastMessageBean.getEquips()), completion);
                } else {
                    Log.i("devlog", "未找到缓存");
                    // A malformed equipment URL throws here. The catch below only prints it, so no
                    // vehicle animation is shown.
                    URL url = new URL(broadcastMessageBean.getEquips());
                    parser.decodeFromURL(url, completion);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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
            public void onStep(int frame, double percentage) {

            }
        });
    }

    /**
     * The first icon whose level equals the given level wins. An empty list or no match returns
     * null.
     */
    private String getExpIconUrl(List<ExpBean.InfoBean.IconBean> icons, int level) {
        String url = null;
        for (ExpBean.InfoBean.IconBean iconBean : icons) {
            if (iconBean.getLevel() == level) {
                url = iconBean.getIcon();
                break;
            }
        }
        return url;
    }

    /**
     * Packets are only scheduled for a logged-in user. Each list item is turned back into a
     * message bean so RedPacketDialog gets the fields a live red packet message would carry.
     */
    private void setRedPacketList(List<RedPacketCanGetListBean.InfoBean> broadcastMessageBeans) {
        if (AppClient.getInstance().isLogin()) {
            for (RedPacketCanGetListBean.InfoBean redPacketListBean : broadcastMessageBeans) {
                BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
                RedPacketDetailsBean redPacketDetailsBean = new RedPacketDetailsBean();
                redPacketDetailsBean.setRed_id(redPacketListBean.getId());
                redPacketDetailsBean.setRed_hash(redPacketListBean.getHash());
                redPacketDetailsBean.setCurrent_time(redPacketListBean.getCreate_date());
                redPacketDetailsBean.setStart_receive_time(redPacketListBean.getStart_receive_date());
                redPacketDetailsBean.setDemonds(redPacketListBean.getDemonds());
                redPacketDetailsBean.setDelay(redPacketListBean.getDelay());
                broadcastMessageBean.setUser_avatar(redPacketListBean.getAvatar());
                broadcastMessageBean.setUser_name(redPacketListBean.getUser_nicename());
                broadcastMessageBean.setUid(redPacketListBean.getMaster_id());
                broadcastMessageBean.setReadPickerBean(redPacketDetailsBean);
                // Built the same way as the timer in refreshRedPacket. A packet loaded from the
                // server list opens the same RedPacketDialog as one announced live.
                CountDownTimer redPacketDownTimer = new CountDownTimer((redPacketDetailsBean.getStart_receive_time() - System.currentTimeMillis()), 1000) {
                    @Override
                    public void onTick(long l) {
                        LogUtils.e("红包 ：" + redPacketDetailsBean.getRed_id() + " " + l / 1000);
                    }

                    @Override
                    public void onFinish() {
                        cancel();
                        redPacketDownTimerList.remove(this);
                        redPacketCanGetDialog.dismiss();
                        RedPacketDialog redPacketDialog = new RedPacketDialog(LiveRoomActivity.this, broadcastBean.getId());
                        redPacketDialog.showDialog(broadcastMessageBean, 0, null);
                    }
                };
                redPacketDownTimer.start();
                redPacketDownTimerList.add(redPacketDownTimer);
            }
        }
    }

    /**
     * Like the red packet list, but the dialog is not shown here.
     */
    private void createMusicList() {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setFadingEdgeLength(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        recyclerView.setAdapter(musicLocationListAdapter);
        broadcastMusicDialog.addFrameLayout(recyclerView);
    }

    /**
     * Uses SidesLayoutManager instead of a vertical list. The dialog is not shown here.
     */
    private void createUserSeatList() {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new SidesLayoutManager());
        recyclerView.setFadingEdgeLength(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        recyclerView.setAdapter(broadcastUserSeatAdapter);
        broadcastUserSeatDialog.addFrameLayout(recyclerView);
    }
}
