package com.zalvitro.vivi.activity.broadcast;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.MusicLocationListAdapter;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMusicDialog;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.PersonalInfoBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketDetailsBean;
import com.zalvitro.vivi.util.DensityUtils;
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
 * Live room screen. It takes photos for image messages, reacts to RTM and RTC engine events, and
 * listens for keyboard changes.
 */
public class LiveRoomActivity extends TakePhotoActivity implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    private ActivityLiveRoomBinding mBinding;
    private Context mContext;

    private LoginInfoBean.InfoBean loginInfoBean;

    private void rongIMChat(int userID, String title) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;//设置会话类型(这里是私聊)
        String targetID = userID + "";
        String packageName = getApplicationInfo().packageName;//包名
        Uri uri = Uri.parse("rong://" + packageName).buildUpon().appendPath("conversation")
                .appendPath(conversationType.getName().toLowerCase(Locale.US)).appendQueryParameter("targetId", targetID)
                .appendQueryParameter("title", title).build();//会话界面的url
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);//设置进入会话界面
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(mContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // setPackage limits resolution to this app, so only its own conversation screen receives
        // the URI.
        intent.setPackage(packageName);

        // Request code 150 brings the result back to onActivityResult.
        startActivityForResult(intent, 150);
    }

    private MusicLocationListAdapter musicLocationListAdapter;
    private BroadcastMusicDialog broadcastMusicDialog;

    /**
     * Shows the user's avatar in the message bubble; tapping it opens the private chat and hides
     * the bubble. A failed or refused request only shows a toast.
     */
    public void getUserInfo(final int userId) {
        BroadcastModel.getInstance().getUserInfo(userId, 0, new HttpAPIModel.HttpAPIListener<BroadcastUserDetailsBean>() {
            @Override
            public void onSuccessResponse(BroadcastUserDetailsBean responseObject) {
                if (responseObject.isRet()) {
                    mBinding.clRongImMessage.setVisibility(View.VISIBLE);

                    Glide.with(mContext).load(responseObject.getInfo().getAvatar()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(mBinding.ivRongImMessage);

                    mBinding.clRongImMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rongIMChat(userId, responseObject.getInfo().getUser_nicename());

                            mBinding.clRongImMessage.setVisibility(View.GONE);
                        }
                    });
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMsg, int erroId) {
                ToastKit.showShort(mContext, failMsg);
            }
        });
    }

    private List<EquipsBean> userEquipsList = new ArrayList<>();
    private boolean isSendVehicle = false;

    public void getMeUserEqupsInfo() {
        UserModel.getInstance().getInfo(loginInfoBean.getId(), new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
            @Override
            public void onSuccessResponse(PersonalInfoBean responseObject) {
                if (responseObject.isRet()) {
                    if (responseObject.getEquips() != null) {
                        userEquipsList.clear();
                        userEquipsList.addAll(responseObject.getEquips());

                        // Only the first equip with type 1 is announced as VEHICLE_JOIN_ROOM;
                        // other types are ignored.
                        for (EquipsBean equip : userEquipsList) {
                            if (equip.getType() == 1 && !isSendVehicle) {
                                // getBackground is a path appended to the fixed host.
                                String background = "http://api.liveroom.example" + equip.getBackground();
                                sendRoomMessage(loginInfoBean.getId(), loginInfoBean.getUser_nicename(), loginInfoBean.getAvatar(), responseObject.getInfo().getWealth_level(), responseObject.getInfo().getCharm_level(), responseObject.getInfo().getOnline_level(), "VEHICLE_JOIN_ROOM", background, responseObject.getInfo().getType(), responseObject.getInfo().getIs_vip());
                                break;
                            }
                        }

                        // Set even when no vehicle was found, so after the first response with
                        // equips later calls announce nothing.
                        isSendVehicle = true;
                    }
                } else {
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMsg, int erroId) {
                ToastKit.showShort(mContext, failMsg);
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Bitmap sourceBitmap = BitmapFactory.decodeFile(result.getImage().getCompressPath());
        Bitmap bt = sourceBitmap;
        // Prefixed as a data URI so the string can be sent as an image.
        String base64 = "data:image/png;base64," + ImgUtils.bitmap2Base64(bt);
        // Recycled only after encoding, because the string no longer needs the pixels; bt must not
        // be used after this.
        bt.recycle();

        sendImage(base64);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 150 is shared, and the result code picks the action: 200 moves a user to a
        // seat, 201 reloads music, 205 refreshes the broadcast UI, 220 sends a red packet.
        if (requestCode == 150 && resultCode == 200) {
            if (data != null) {
                BroadcastUserBean.InfoBean infoBean = (BroadcastUserBean.InfoBean) data.getSerializableExtra("KEY_BROADCAST_USER");
                // Seat 0 is used when the extra is absent.
                int seatNo = data.getIntExtra("KEY_BROADCAST_SEAT_NO", 0);
                sendUserMessage(infoBean.getUser_id(), "CHANGE_TO_BROADCAST", seatNo);
            }
        } else if (requestCode == 150 && resultCode == 201) {
            getMyMusic(-2);
        } else if (requestCode == 150 && resultCode == 205) {
            refreshBroadcastUI(true);
        } else if (requestCode == 150 && resultCode == 220) {
            if (data != null) {
                RedPacketDetailsBean infoBean = (RedPacketDetailsBean) data.getSerializableExtra("KEY_INFO");
                sendRedPacket(infoBean);
            }
        }
    }

    @Override
    public void onLoginSuccess(Void aVoid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                worker().joinRtmChannel();
            }
        });
    }

    @Override
    public void onLoginFailure(ErrorInfo errorInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 8 skips login and joins the RTM channel directly, code 10 retries login
                // after 1 second, and any other code retries at once. No attempt count is kept, so
                // a lasting failure keeps retrying.
                if (errorInfo.getErrorCode() == 8) {
                    worker().joinRtmChannel();
                } else if (errorInfo.getErrorCode() == 10) {
                    // Created inside runOnUiThread, so this Handler posts to the main looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            worker().loginRtm(loginInfoBean.getId());
                        }
                    }, 1000);
                } else {
                    worker().loginRtm(loginInfoBean.getId());
                }
            }
        });
    }

    @Override
    public void onJoinRtmChannelSuccess(Void aVoid) {
        // SDK callbacks are moved to the main thread because the work below touches views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The RTC channel is joined only after the RTM channel join succeeds; the room UI
                // and data loads follow.
                worker().joinChannel(config().mChannel, config().mUid);

                showBroadcastUI();

                getBroadcastInfo();

                createUserSeatList();

                createMusicList();

                getMyMusic(-1);

                SensitiveWordsUtils.init(mContext);

                isExit = false;
                //刷新热门广播
                getBroadcast();
                //刷新榜单
                getRankingData();
                //刷新我的座驾
                getMeUserEqupsInfo();
                //获取可领取的红包列表
                getRedPacketCanGetList(true);
                //获取游戏列表
                getGameList();
                //获取Cocos游戏列表
                getCocosGameList();

            }
        });
    }

    @Override
    public void onJoinRtmChannelFailure(ErrorInfo errorInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 102 goes back to login, 6 stops without retrying, and everything else rejoins at
                // once.
                if (errorInfo.getErrorCode() == 102) {
                    worker().loginRtm(loginInfoBean.getId());
                } else if (errorInfo.getErrorCode() == 6) {
                    return;
                } else {
                    worker().joinRtmChannel();
                }
            }
        });
    }

    @Override
    public void onJoinChannelSuccess(String channelName, int uid, int elapsed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    @Override
    public void onUserOffline(int uid, int reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    private int volumeIndex = 0;
    private boolean isSendCocosData = false;
    private boolean isExit = false;

    @Override
    public void onExtraCallback(int type, Object... data) {

        // The layout of data depends on type. Each case casts the positions for its own event, so
        // a type sent with the wrong data throws ClassCastException.
        switch (type) {
            case 13:
                int localState = (int) data[0];
                if (localState == 3) {
                    LogUtils.e("网络异常");
                }

                break;

            case 9:
                LogUtils.e((int) data[0] + " " + (String) data[1]);
                break;

            case 7:
                int size = (int) data[0];
                boolean isPortrait = (boolean) data[1];
                break;

            case 10:
                int remoteUid = (int) data[0];
                int remoteState = (int) data[1];
                short firstStat = (short) data[2];
                short secondStat = (short) data[3];
                break;

            case 18:
                int quality = (int) data[0];
                break;

            case 8:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // data[0] must be this array type for this event, or the cast throws.
                        IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfos = (IRtcEngineEventHandler.AudioVolumeInfo[]) data[0];
                        for (IRtcEngineEventHandler.AudioVolumeInfo info : audioVolumeInfos) {
                            int uid = info.uid;
                            int volume = info.volume;
                            // Masking with 0xffffffffL logs the uid as an unsigned 32-bit value,
                            // e.g. -1 logs as 4294967295.
                            LogUtils.e("volume", "volume: " + (uid & 0xffffffffL) + " " + volume);
                            // uid 0 is the local user
                            if (uid == 0) {

                                // Only local levels of 50 or more are forwarded, and only while
                                // isSendCocosData is set; quieter frames are not sent.
                                if (isSendCocosData && volume >= 50) {
                                    sendCocosData("" + volume);
                                }

                                if (volume > 0) {
                                    setSeatVolume(loginInfoBean.getId());
                                    volumeIndex = 0;
                                } else {
                                    // Silent local reports broadcast SEAT_UN_VOLUME at most 10
                                    // times in a row. volumeIndex counts them and any report above
                                    // zero resets it, so a long silence costs 10 messages, not one
                                    // per report.
                                    if (volumeIndex < 10) {
                                        sendRoomMessage("SEAT_UN_VOLUME", String.valueOf(loginInfoBean.getId()));

                                        setSeatUnVolume(loginInfoBean.getId());
                                        volumeIndex++;
                                    }
                                }
                            } else {
                                // Remote speakers only update their seat on this device; no room
                                // message is sent for them.
                                if (volume > 0) {
                                    setSeatVolume(uid);
                                } else {
                                    setSeatUnVolume(uid);
                                }
                            }
                        }
                    }
                });
                break;

            default:
                break;
        }
    }

    @Override
    public void onAudioMixingStateChanged(int state, int errorCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isPlay = false;
                if (state == 710) {
                    LogUtils.e("开始播放背景音乐");
                    // The dialog's volume is applied again every time mixing starts.
                    rtcEngine().adjustAudioMixingVolume(broadcastMusicDialog.getPlayVolume());
                    isPlay = true;
                } else if (state == 711) {
                    LogUtils.e("暂停背景音乐播放");
                } else if (state == 713) {
                    LogUtils.e("背景音乐播放完毕");

                    int playIndex = broadcastMusicDialog.getPlayPosition();

                    // After a track ends: way 0 wraps around (with 5 tracks, index 4 goes to 0),
                    // way 1 picks any index from 0 to size-1, which may repeat the current track,
                    // and way 2 stops after the last track.
                    int playWay = broadcastMusicDialog.getPlayWay();
                    if (playWay == 0) {
                        if (broadcastMusicDialog.getPlayPosition() == broadcastMusicDialog.getMusicListSize() - 1) {
                            playIndex = 0;
                        } else {
                            playIndex++;
                        }
                    } else if (playWay == 1) {
                        playIndex = new SplittableRandom().nextInt(0, broadcastMusicDialog.getMusicListSize());
                    } else if (playWay == 2) {
                        if (broadcastMusicDialog.getPlayPosition() >= broadcastMusicDialog.getMusicListSize() - 1) {
                            broadcastMusicDialog.updatePlayState(false);
                            // Returning here skips the shared update below, so the play state has
                            // to be cleared first.
                            return;
                        }

                        playIndex++;
                    }

                    broadcastMusicDialog.setPlayPosition(playIndex);
                    // A cycle count of 1 plays the track once, so it finishes and comes back here
                    // to advance again.
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);

                }

                // isPlay is true only for the start event; after a track change it stays false
                // until the next start is reported.
                broadcastMusicDialog.updatePlayState(isPlay);
                musicLocationListAdapter.setPlayPosition(broadcastMusicDialog.getPlayPosition());

            }
        });
    }


    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the local user's downlink quality (uid 0) drives the indicator.
                if (uid == 0) {
                    // The milliseconds shown are not measured: each level shows a getRandom value
                    // for its band, or the fixed 0 and 222. Level 7 and any other value leave the
                    // previous text in place.
                    switch (rxQuality) {
                        case 0:
                            mBinding.tvNetworkState.setText(String.format("%s ms", 0));
                            mBinding.tvNetworkState.setTextColor(ContextCompat.getColor(mContext, R.color.color_40EB6A));
                            mBinding.tvNetworkState.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 2));
                            mBinding.tvNetworkState.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_network_one), null, null, null);
                            break;

                        case 1:
                            mBinding.tvNetworkState.setText(String.format("%s ms", getRandom(10, 30)));
                            mBinding.tvNetworkState.setTextColor(ContextCompat.getColor(mContext, R.color.color_40EB6A));
                            mBinding.tvNetworkState.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 2));
                            mBinding.tvNetworkState.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_network_one), null, null, null);
                            break;

                        case 2:
                            mBinding.tvNetworkState.setText(String.format("%s ms", getRandom(30, 60)));
                            mBinding.tvNetworkState.setTextColor(ContextCompat.getColor(mContext, R.color.color_40EB6A));
                            mBinding.tvNetworkState.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 2));
                            mBinding.tvNetworkState.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_network_one), null, null, null);
                            break;


                        case 3:
                            mBinding.tvNetworkState.setText(String.format("%s ms", getRandom(60, 90)));
                            mBinding.tvNetworkState.setTextColor(ContextCompat.getColor(mContext, R.color.color_EB9E40));
                            mBinding.tvNetworkState.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 2));
                            mBinding.tvNetworkState.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_network_two), null, null, null);

                            break;

                        case 4:
                            mBinding.tvNetworkState.setText(String.format("%s ms", getRandom(90, 120)));
                            mBinding.tvNetworkState.setTextColor(ContextCompat.getColor(mContext, R.color.color_EB9E40));
                            mBinding.tvNetworkState.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 2));
                            mBinding.tvNetworkState.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_network_two), null, null, null);

                            break;

                        case 5:
                            mBinding.tvNetworkState.setText(String.format("%s ms", getRandom(120, 150)));
                            mBinding.tvNetworkState.setTextColor(ContextCompat.getColor(mContext, R.color.color_DC3636));
                            mBinding.tvNetworkState.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 2));
                            mBinding.tvNetworkState.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_network_three), null, null, null);

                            break;

                        case 6:
                            mBinding.tvNetworkState.setText(String.format("%s ms", getRandom(150, 180)));
                            mBinding.tvNetworkState.setTextColor(ContextCompat.getColor(mContext, R.color.color_DC3636));
                            mBinding.tvNetworkState.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 2));
                            mBinding.tvNetworkState.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_network_three), null, null, null);

                            break;

                        case 8:
                            mBinding.tvNetworkState.setText(String.format("%s ms", 222));
                            mBinding.tvNetworkState.setTextColor(ContextCompat.getColor(mContext, R.color.color_DC3636));
                            mBinding.tvNetworkState.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 2));
                            mBinding.tvNetworkState.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_network_three), null, null, null);

                            break;

                        default:
                            break;
                    }
                }
            }
        });
    }


    private int getRandom(int start, int end) {
        return (int) (start + 1 + Math.random() * (10));
    }
}
