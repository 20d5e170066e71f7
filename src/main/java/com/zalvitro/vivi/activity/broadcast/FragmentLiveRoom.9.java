package com.zalvitro.vivi.activity.broadcast;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import com.lzy.okgo.utils.HttpUtils;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.MusicLocationListAdapter;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastMusicDialog;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.PersonalInfoBean;
import com.zalvitro.vivi.model.bean.broadcast.AllGameListBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserBean;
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
import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.RtmChannelAttribute;
import java.util.ArrayList;
import java.util.List;
import java.util.SplittableRandom;

import org.devio.takephoto.model.TResult;

/**
 * Room screen that drives RTM login and channel join, RTC audio events, background music and photo
 * sending.
 */
public class FragmentLiveRoom extends TakePhotoFragment implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    private LoginInfoBean.InfoBean loginInfoBean;
    private ActivityLiveRoomBinding mBinding;
    private Context mContext;
    private List<RtmChannelAttribute> rtmChannelAttributeList = new ArrayList<>();
    /**
     * One options object is shared by every channel attribute update.
     */
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);
    private boolean isSendCocosData = false;
    private boolean isExit = false;
    private List<EquipsBean> userEquipsList = new ArrayList<>();
    private boolean isSendVehicle = false;

    public void getMeUserEqupsInfo(){
        UserModel.getInstance().getInfo(loginInfoBean.getId(), new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
            @Override
            public void onSuccessResponse(PersonalInfoBean bean) {
                if (bean.isRet()){
                    if(bean.getEquips()!=null){
                        // The list is replaced, not merged, on each successful response.
                        userEquipsList.clear();
                        userEquipsList.addAll(bean.getEquips());
                        for (EquipsBean equipsBean:userEquipsList){
                            if(equipsBean.getType()==1 && !isSendVehicle){
                                String url = "http://api.host.example"+equipsBean.getBackground();
                                break;
                            }
                        }
                        // Set once any response carries equips, so later responses skip the type 1
                        // check.
                        isSendVehicle = true;
                    }
                }else {
                    ToastKit.showShort(mContext,bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int errorCode) {
                ToastKit.showShort(mContext,msg);
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Bitmap bitmap = BitmapFactory.decodeFile(result.getImage().getCompressPath());
        // The image is sent as a PNG data URI string. The bitmap is recycled only after it has
        // been encoded.
        String sendImageBase64 = "data:image/png;base64,"+ImgUtils.bitmap2Base64(bitmap);
        bitmap.recycle();
        sendImage(sendImageBase64);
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
        // All results here come from request 150. The result code picks the action.
        if (requestCode == 150 && resultCode == 200){
            if (data != null){
                BroadcastUserBean.InfoBean infoBean = (BroadcastUserBean.InfoBean) data.getSerializableExtra("KEY_BROADCAST_USER");
                // A missing seat extra falls back to seat 0.
                int seat_no = data.getIntExtra("KEY_BROADCAST_SEAT_NO",0);
                sendUserMessage(infoBean.getUser_id(),"CHANGE_TO_BROADCAST",seat_no);
            }
        }else if (requestCode == 150 && resultCode == 201){
            getMyMusic(-2);
        }else if (requestCode == 150 && resultCode == 205){
            refreshBroadcastUI(true);
        }else if (requestCode == 150 && resultCode == 220){
            if (data != null){
                RedPacketDetailsBean infoBean = (RedPacketDetailsBean) data.getSerializableExtra("KEY_INFO");
                sendRedPacket(infoBean);
            }
        }
    }

    @Override
    public void onLoginSuccess(Void v) {
        // The RTM channel is joined on the UI thread, as are all worker calls in these callbacks.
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
                // Error code 8 goes straight to joining the channel, as after a successful login.
                if (errorInfo.getErrorCode() == 8) {
                    worker().joinRtmChannel();
                } else if(errorInfo.getErrorCode() == 10) {
                    // Handler() binds to the current looper, which is the main one here, so the
                    // retry after 1000 ms also runs on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            worker().loginRtm(loginInfoBean.getId());
                        }
                    },1000);
                }else {
                    // Every other failure retries login at once, and no retry count is kept.
                    worker().loginRtm(loginInfoBean.getId());
                }
            }
        });
    }

    @Override
    public void onJoinRtmChannelSuccess(Void v) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Echo cancellation, noise suppression and gain control are switched off before
                // joinChannel, so the RTC session starts with them disabled.
                worker().getRtcEngine().setParameters("{\"che.audio.enable.aec\":false}");
                worker().getRtcEngine().setParameters("{\"che.audio.enable.ns\":false}");
                worker().getRtcEngine().setParameters("{\"che.audio.enable.agc\":false}");
                worker().joinChannel(config().mChannel, config().mUid);
                showBroadcastUI();
                createUserSeatList();
                createMusicList();
                getMyMusic(-1);
                //敏感词汇
                SensitiveWordsUtils.init(mContext);
                // isExit is reset before the room data is requested again.
                isExit = false;
                getBroadcast();
                getRankingData();
                getMeUserEqupsInfo();
                getRedPacketCanGetList(true);
                getGameListAll();
            }
        });
    }

    private void getGameListAll(){
        BroadcastModel.getInstance().getGameListAll(new HttpAPIModel.HttpAPIListener<AllGameListBean>() {
            @Override
            public void onSuccessResponse(AllGameListBean allGameListBean) {
                if (allGameListBean.isRet()){

                    // Index 0 fills the cocos pager and index 1 the game pager, so the response
                    // must hold at least two lists. An empty list leaves its pager uninitialised.
                    if (allGameListBean.getInfo().get(0).size() > 0){
                        initGameViewPager(allGameListBean.getInfo().get(0), mBinding.cocosGameViewpager, false);
                    }

                    if (allGameListBean.getInfo().get(1).size() > 0){
                        initGameViewPager(allGameListBean.getInfo().get(1), mBinding.gameViewpager, false);
                    }

                }
            }

            @Override
            public void onFailResponse(String msg, int errorCode) {
                ToastKit.showShort(getContext(),msg);
            }
        });

    }

    @Override
    public void onJoinRtmChannelFailure(ErrorInfo errorInfo) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 102 leads back to login, code 6 is ignored, and any other code retries the
                // join.
                if(errorInfo.getErrorCode() == 102) {
                    worker().loginRtm(loginInfoBean.getId());
                }else if(errorInfo.getErrorCode() == 6) {
                    // nothing to do for this code
                }else {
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
        switch (type) {
            case 13:
                if ((int) data[0] == 3) {
                    LogUtils.e("网络异常");
                }
                break;
            case 18:
                int warn = (int) data[0];
                break;

            case 9:
                int api = (int) data[0];
                LogUtils.e(api + " " + (String) data[1]);
                break;

            case 7:
                int uid = (int) data[0];
                boolean hasDecoded = (boolean) data[1];
                break;

            case 8:
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        IRtcEngineEventHandler.AudioVolumeInfo[] speakers = (IRtcEngineEventHandler.AudioVolumeInfo[]) data[0];
                        for (IRtcEngineEventHandler.AudioVolumeInfo volumeInfo : speakers) {
                            int uid = volumeInfo.uid;
                            int volume = volumeInfo.volume;
                            // Uid is masked to a long so it logs as unsigned: a uid of -1 prints
                            // as 4294967295.
                            LogUtils.e("volume", "volume: " + (0xFFFFFFFFL & uid) + " " + volume);
                            // A uid of 0 in a volume report is the local user, so it is mapped to
                            // this user's own login id for the seat views.
                            if (uid == 0) {
                                // Only local volumes of 50 or more are forwarded, and only while
                                // isSendCocosData is set.
                                if (isSendCocosData && volume >= 50){
                                    sendCocosData(volume+"");
                                }
                                if (volume > 0) {
                                    setSeatVolume(loginInfoBean.getId());
                                } else {
                                    // The local seat is cleared only if it is still marked
                                    // speaking, while a remote seat is cleared on every silent
                                    // report.
                                    if (mBinding.seatHouseOwner.isSpeaking()) {
                                        setSeatUnVolume(loginInfoBean.getId());
                                    }
                                }
                            } else {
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
            case 10:
                int uid_s = (int) data[0];
                int txQuality = (int) data[1];
                short delay = (short) data[2];
                short lost = (short) data[3];
                break;
        }
    }

    @Override
    public void onAudioMixingStateChanged(int state, final int errorCode) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isPlay = false;
                if (state == 710) {
                    LogUtils.e("开始播放背景音乐");
                    isPlay = true;
                    rtcEngine().adjustAudioMixingVolume(broadcastMusicDialog.getPlayVolume());
                } else if (state == 713) {
                    int playPosition = broadcastMusicDialog.getPlayPosition();
                    LogUtils.e("背景音乐播放完毕");
                    int playWay = broadcastMusicDialog.getPlayWay();
                    // Play way 0 wraps at the end: with 5 tracks, position 4 becomes 0.
                    if (playWay==0){
                        if (playPosition==broadcastMusicDialog.getMusicListSize()-1){
                            playPosition = 0;
                        }else {
                            playPosition++;
                        }
                    }else if(playWay==1){
                        // Play way 1 may pick the current track again. nextInt needs a bound above
                        // 0, so the list must not be empty here.
                        SplittableRandom random = new SplittableRandom();
                        int randomPlayPosition = random.nextInt(0, broadcastMusicDialog.getMusicListSize());
                        playPosition = randomPlayPosition;
                    }else if(playWay==2){
                        // Play way 2 stops after the last track. The early return skips the
                        // adapter update below, so the highlighted row stays on the last track.
                        if (playPosition>=broadcastMusicDialog.getMusicListSize()-1){
                            broadcastMusicDialog.updatePlayState(false);
                            return;
                        }else {
                            playPosition++;
                        }
                    }
                    broadcastMusicDialog.setPlayPosition(playPosition);
                    // Cycle 1 plays the track once, so this callback fires again at its end and
                    // picks the following track.
                    rtcEngine().startAudioMixing(broadcastMusicDialog.getMusicCachePhat(), false, false, 1);
                } else if (state == 711) {
                    LogUtils.e("暂停背景音乐播放");
                }
                // After a restart isPlay is still false here, and the play state turns true again
                // when the new track reports state 710.
                broadcastMusicDialog.updatePlayState(isPlay);
                musicLocationListAdapter.setPlayPosition(broadcastMusicDialog.getPlayPosition());
            }
        });
    }

    @Override
    public void onNetworkQuality(final int uid, int txQuality, final int rxQuality) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (uid == 0) {
                    // shows a simulated latency, colour and icon for the local receive quality level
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
                    }
                }

            }
        });

    }

    private int getRandom(int s, int e) {
        // Math.random() is below 1, so this returns s+1 to s+10: getRandom(30, 60) gives 31 to 40.
        Double random = (s + 1 + Math.random() * (10));
//      取整
        return random.intValue();
    }


    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The whole cached attribute list is pushed again on every role change, using the
                // shared options.
                rtmClient().addOrUpdateChannelAttributes(config().mChannel, rtmChannelAttributeList, options, event().mResultCallback);
            }
        });
    }

    private BroadcastMusicDialog broadcastMusicDialog;
    private MusicLocationListAdapter musicLocationListAdapter;
}
