package com.zalvitro.vivi.activity.broadcast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lzy.okgo.utils.HttpUtils;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.MusicLocationListAdapter;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityIndependentRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMusicDialog;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.FriendModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.PersonalInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketDetailsBean;
import com.zalvitro.vivi.util.ImgUtils;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.SensitiveWordsUtils;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.AGEventHandler;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.ErrorInfo;
import io.rong.imlib.model.Conversation;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.SplittableRandom;

import org.devio.takephoto.model.TResult;

/**
 * Room fragment that reacts to Agora RTM/RTC callbacks, drives seat speaking indicators and
 * background music, and sends picked photos to the room.
 */
public class FragmentIndependentRoom extends TakePhotoFragment implements  AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    private Context mContext;
    private LoginInfoBean.InfoBean loginInfoBean;
    private BroadcastMusicDialog broadcastMusicDialog;
    private MusicLocationListAdapter musicLocationListAdapter;
    private ActivityIndependentRoomBinding mBinding;

    // number of consecutive silent volume reports already sent for the local user
    private int volumeIndex = 0;
    private boolean isSendCocosData = false;
    private boolean isBannedMyMicrophone = false;//我是否被禁麦
    private boolean isExit = false;

    private List<EquipsBean> userEquipsList = new ArrayList<>();
    private boolean isSendVehicle = false;

    /**
     * 添加点赞
     */
    private void addLike(int id) {
        // The loading dialog is hidden on every path; the room refreshes only when ret is true.
        showLoadingDialog();
        BroadcastModel.getInstance().addLike(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, message);
            }
        });
    }

    /**
     * 取消点赞
     */
    private void delLike(int id) {
        // Same flow as addLike: the dialog is hidden on every path and the room refreshes only on
        // ret true.
        showLoadingDialog();
        BroadcastModel.getInstance().delLike(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    refreshBroadcastUI(true);
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, message);
            }
        });
    }

    private void addFriend(String friendId) {
        // Unlike addLike and delLike, no loading dialog is shown; every outcome only shows a
        // toast.
        FriendModel.getInstance().addFriend(friendId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                if (responseObject.isRet()) {
                    ToastKit.showShort(mContext, "添加成功");
                } else {
                    ToastKit.showShort(mContext, "添加失败");
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(mContext, "添加失败：" + message);
            }
        });
    }

    private void changedMicrophoneState(boolean isMute, boolean isShowToast) {
        worker().getRtcEngine().muteLocalAudioStream(isMute);
        // The icon follows isBannedMyMicrophone, not isMute, so muting alone does not change it.
        if (isBannedMyMicrophone) {
            mBinding.ivMicrophone.setImageResource(R.mipmap.icon_room_banned_microphone);
        } else {
            mBinding.ivMicrophone.setImageResource(R.mipmap.icon_room_microphone);
        }
        if (!isMute) {
            if (isShowToast) {
                ToastKit.showShort(mContext, "您可以说话了");
            }
            // 400 is the top of Agora's 0–400 recording range, where 100 keeps the original level.
            rtcEngine().adjustRecordingSignalVolume(400);
        } else {
            // On mute the room is told this user's seat is silent; the message is posted to the UI
            // thread.
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sendRoomMessage("SEAT_UN_VOLUME", String.valueOf(loginInfoBean.getId()));
                }
            });
        }
    }

    private void rongIMChat(int userId, String userName) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        String targetId = "" + userId;
        String title = userName;

        String appId = mContext.getApplicationInfo().packageName;
        Uri uri = Uri.parse("rong://" + appId).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title)
                .build();

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(mContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // setPackage keeps the view intent inside this app.
        intent.setPackage(appId);
        // Request code 150 is the one onActivityResult checks.
        startActivityForResult(intent, 150);
    }

    public void getUserInfo(int userId) {
        BroadcastModel.getInstance().getUserInfo(userId, 0, new HttpAPIModel.HttpAPIListener<BroadcastUserDetailsBean>() {
            @Override
            public void onSuccessResponse(BroadcastUserDetailsBean responseObject) {
                if (responseObject.isRet()) {
                    mBinding.clRongImMessage.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(responseObject.getInfo().getAvatar())
                            .error(R.mipmap.icon_take_photo_bg)
                            .placeholder(R.mipmap.icon_take_photo_bg)
                            .into(mBinding.ivRongImMessage);
                    // Each successful lookup replaces the listener; a tap opens the chat and hides
                    // the bubble.
                    mBinding.clRongImMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rongIMChat(userId, responseObject.getInfo().getUser_nicename());
                            mBinding.clRongImMessage.setVisibility(View.GONE);
                        }
                    });
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(mContext, message);
            }
        });
    }

    public void getMeUserEqupsInfo() {
        UserModel.getInstance().getInfo(loginInfoBean.getId(), new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
            @Override
            public void onSuccessResponse(PersonalInfoBean responseObject) {
                if (responseObject.isRet()) {
                    if (responseObject.getEquips() != null) {
                        userEquipsList.clear();
                        userEquipsList.addAll(responseObject.getEquips());
                        for (EquipsBean equipsBean : userEquipsList) {
                            // Only the first type-1 equip is announced, and only while
                            // isSendVehicle is false.
                            if (equipsBean.getType() == 1 && !isSendVehicle) {
                                String vehicleUrl = "http://api.example" + equipsBean.getBackground();
                                sendRoomMessage(loginInfoBean.getId(), loginInfoBean.getUser_nicename(), loginInfoBean.getAvatar(),
                                        responseObject.getInfo().getWealth_level(), responseObject.getInfo().getCharm_level(),
                                        responseObject.getInfo().getOnline_level(), "VEHICLE_JOIN_ROOM", vehicleUrl);
                                break;
                            }
                        }
                        // Set even when no type-1 equip exists, so later calls never announce; a
                        // null equips list leaves it false.
                        isSendVehicle = true;
                    }
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(mContext, message);
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Bitmap bitmap = BitmapFactory.decodeFile(result.getImage().getCompressPath());
        // The data URI prefix is fixed to image/png.
        String imageData = "data:image/png;base64," + ImgUtils.bitmap2Base64(bitmap);
        // Recycled only after encoding; the base64 string holds the image from here on.
        bitmap.recycle();
        sendImage(imageData);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 150 is shared, and resultCode picks the action. 200 moves a user to a broadcast
        // seat, 201 reloads music, 205 refreshes the room and 220 sends a red packet. Null data is
        // ignored for 200 and 220.
        if (requestCode == 150 && resultCode == 200) {
            if (data != null) {
                BroadcastUserBean.InfoBean broadcastUserBean = (BroadcastUserBean.InfoBean) data.getSerializableExtra("KEY_BROADCAST_USER");
                int broadcastSeatNo = data.getIntExtra("KEY_BROADCAST_SEAT_NO", 0);
                sendUserMessage(broadcastUserBean.getUser_id(), "CHANGE_TO_BROADCAST", broadcastSeatNo);
            }
        } else if (requestCode == 150 && resultCode == 201) {
            getMyMusic(-2);
        } else if (requestCode == 150 && resultCode == 205) {
            refreshBroadcastUI(true);
        } else if (requestCode == 150 && resultCode == 220) {
            if (data != null) {
                RedPacketDetailsBean redPacketDetailsBean = (RedPacketDetailsBean) data.getSerializableExtra("KEY_INFO");
                sendRedPacket(redPacketDetailsBean);
            }
        }
    }

/****************************************************声网回调*****************************************************************/

    @Override
    public void onLoginSuccess(Void aVoid) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                worker().joinRtmChannel();
            }
        });
    }

    @Override
    public void onLoginFailure(ErrorInfo errorInfo) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 8 is handled as if login had succeeded and goes straight to joining the
                // channel.
                if (errorInfo.getErrorCode() == 8) {
                    worker().joinRtmChannel();
                } else if (errorInfo.getErrorCode() == 10) {
                    // This Handler is created on the main thread inside runOnUiThread, so the
                    // retry also runs there, 1000 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            worker().loginRtm(loginInfoBean.getId());
                        }
                    }, 1000);
                } else {
                    // Any other code retries login at once; each further failure comes back to
                    // this method.
                    worker().loginRtm(loginInfoBean.getId());
                }
            }
        });
    }

    @Override
    public void onJoinRtmChannelSuccess(Void aVoid) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The RTC voice channel is joined only after the RTM channel join succeeds; room
                // data loads follow in this order.
                worker().joinChannel(config().mChannel, config().mUid);
                showBroadcastUI();
                getBroadcastInfo();
                createMusicList();
                getMyMusic(-1);
                SensitiveWordsUtils.init(mContext);
                // isExit is cleared on every successful join.
                isExit = false;
                //直播
                getBroadcast();
                getRankingData();
                getMeUserEqupsInfo();
                getRedPacketCanGetList(true);
            }
        });
    }

    @Override
    public void onJoinRtmChannelFailure(ErrorInfo errorInfo) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 102 starts a fresh login, whose success path joins the channel again. Code
                // 6 is ignored, and any other code retries the join.
                if (errorInfo.getErrorCode() == 102) {
                    worker().loginRtm(loginInfoBean.getId());
                } else if (errorInfo.getErrorCode() == 6) {

                } else {
                    worker().joinRtmChannel();
                }
            }
        });
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onExtraCallback(int type, Object... data) {
        // type picks the event and data carries its arguments by position; each case casts them,
        // so callers must pass matching types.
        switch (type) {
            case 7:
                int remoteUid = (int) data[0];
                boolean remoteFlag = (boolean) data[1];
                break;
            case 8:
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For type 8, data[0] must be an AudioVolumeInfo array; the cast runs
                        // later on the UI thread.
                        for (IRtcEngineEventHandler.AudioVolumeInfo info : (IRtcEngineEventHandler.AudioVolumeInfo[]) data[0]) {
                            int uid = info.uid;
                            int volume = info.volume;
                            // Masking with 0xffffffffL logs the uid as unsigned, so an int uid of
                            // -1 prints as 4294967295.
                            LogUtils.e("volume", "volume: " + (uid & 0xffffffffL) + " " + volume);
                            if (uid == 0) {
                                // uid 0 is the local user
                                if (isSendCocosData && volume >= 50) {
                                    // Only levels of 50 or more reach sendCocosData, and only
                                    // while isSendCocosData is set.
                                    sendCocosData("" + volume);
                                }
                                // An audible report resets volumeIndex. Silent reports send
                                // SEAT_UN_VOLUME only until 10 have gone out in a row, so a quiet
                                // mic stops messaging the room until the user speaks again.
                                if (volume > 0) {
                                    setSeatVolume(loginInfoBean.getId());
                                    volumeIndex = 0;
                                } else if (volumeIndex < 10) {
                                    sendRoomMessage("SEAT_UN_VOLUME", String.valueOf(loginInfoBean.getId()));
                                    setSeatUnVolume(loginInfoBean.getId());
                                    volumeIndex++;
                                }
                            } else if (volume > 0) {
                                // Remote seats are updated on every report; only the local user
                                // has the 10-report limit.
                                setSeatVolume(uid);
                            } else {
                                setSeatUnVolume(uid);
                            }
                        }
                    }
                });
                break;
            case 9:
                LogUtils.e((int) data[0] + " " + (String) data[1]);
                break;
            case 10:
                int firstValue = (int) data[0];
                int secondValue = (int) data[1];
                short thirdValue = (short) data[2];
                short fourthValue = (short) data[3];
                break;
            case 13:
                int networkType = (int) data[0];
                // Only network type 3 is logged; other values pass silently.
                if (networkType == 3) {
                    LogUtils.e("网络异常");
                }
                break;
            case 18:
                int value = (int) data[0];
                break;
            default:
                break;
        }
    }

    @Override
    public void onAudioMixingStateChanged(final int state, final int reasonCode) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isPlay is true only for state 710. After a finished track the next one is
                // started, but the dialog is still told "not playing" until that track's own 710
                // callback arrives.
                boolean isPlay = false;
                if (state == 710) {
                    LogUtils.e("开始播放背景音乐");
                    // Volume from the dialog is reapplied each time playback starts, including
                    // auto-advanced tracks.
                    rtcEngine().adjustAudioMixingVolume(broadcastMusicDialog.getPlayVolume());
                    isPlay = true;
                } else if (state == 711) {
                    LogUtils.e("暂停背景音乐播放");
                } else if (state == 713) {
                    int mPlayPosition = broadcastMusicDialog.getPlayPosition();
                    LogUtils.e("背景音乐播放完毕");
                    // With 5 tracks at position 4, mode 0 wraps to 0 and mode 2 stops. Mode 1
                    // picks any index 0..4, possibly the same track again.
                    switch (broadcastMusicDialog.getPlayWay()) {
                        case 0:
                            //播放下一首
                            if (mPlayPosition == broadcastMusicDialog.getMusicListSize() - 1) {
                                mPlayPosition = 0;
                            } else {
                                mPlayPosition++;
                            }
                            break;
                        case 1:
                            //随机播放
                            SplittableRandom random = new SplittableRandom();
                            // Needs at least one track, because SplittableRandom.nextInt(0, 0)
                            // throws IllegalArgumentException.
                            mPlayPosition = random.nextInt(0, broadcastMusicDialog.getMusicListSize());
                            break;
                        case 2:
                            //顺序播放
                            if (mPlayPosition >= broadcastMusicDialog.getMusicListSize() - 1) {
                                broadcastMusicDialog.updatePlayState(isPlay);
                                // Returning here skips the adapter update below, so the list
                                // highlight stays on the last track.
                                return;
                            } else {
                                mPlayPosition++;
                            }
                            break;
                        default:
                            break;
                    }

                    // The new position is stored before the dialog is asked for the track path.
                    broadcastMusicDialog.setPlayPosition(mPlayPosition);
                    // By Agora's startAudioMixing(path, loopback, replace, cycle), the track plays
                    // once and is mixed with the mic rather than replacing it.
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
                }
                broadcastMusicDialog.updatePlayState(isPlay);
                musicLocationListAdapter.setPlayPosition(broadcastMusicDialog.getPlayPosition());
            }
        });
    }

}
