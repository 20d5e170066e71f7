package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastSeatAdapter;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageListBean;
import com.zalvitro.vivi.model.bean.broadcast.GiveGiftBean;
import com.zalvitro.vivi.util.JacksonObjectMapper;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;
import org.json.JSONObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiveRoomActivity extends TakePhotoActivity implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    private ActivityLiveRoomBinding mBinding;
    private Context mContext;
    private LoginInfoBean.InfoBean loginInfoBean;   //登录个人信息
    private BroadcastBean.InfoBean broadcastBean;   //派对详情
    private BroadcastSeatAdapter broadcastSeatAdapter;

    private List<RtmChannelAttribute> rtmChannelAttributeList = new ArrayList<>();
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();
    private String seatBannedMicrophone = "NO";

    private boolean isBannedMicrophone = false, isBannedMyMicrophone = false;
    private boolean isGetChannelAttribute = true;
    private long bannedToPostTime = 0;
    private int onlineNumber = 0;

    private CountDownTimer countDownTimer;

    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rtmClient().addOrUpdateChannelAttributes(
                        config().mChannel,
                        rtmChannelAttributeList,
                        options,
                        event().mResultCallback
                );
            }
        });

    }

    @Override
    public void onHouseOwnerSuccess(List<RtmAttribute> rtmAttributes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long leaveTime = 0;
                if (rtmAttributes.size() > 0) {
                    for (RtmAttribute userAttribute : rtmAttributes) {
                        LogUtils.e("onUserAttributesSuccess", "key：" + userAttribute.getKey() + "   value：" + userAttribute.getValue());
                        if (userAttribute.getKey().equals("HOUSE_OWNER_LEAVE")) {
                            if (userAttribute.getValue().equals("0")) {
                                return;
                            } else {
                                leaveTime = Long.parseLong(userAttribute.getValue());
                                closeRoom(leaveTime);
                            }
                        }
                    }
                } else {
                    long currentTime = System.currentTimeMillis();
                    leaveTime = currentTime;
                    closeRoom(leaveTime);
                }
            }
        });
    }

    @Override
    public void onHouseOwnerFailure(ErrorInfo errorInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (errorInfo.getErrorCode() == 6) {
                    long currentTime = System.currentTimeMillis();
                    long leaveTime = currentTime;
                    closeRoom(leaveTime);
                }
            }
        });
    }

    @Override
    public void onSeatBannedMicrophoneSuccess(List<RtmChannelAttribute> rtmChannelAttributes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isGetChannelAttribute) {
                    RtmChannelAttribute rtmChannelAttribute = null;
                    for (RtmChannelAttribute rtmChannelAttribute1 : rtmChannelAttributes) {
                        if (rtmChannelAttribute1.getKey().equals("SEAT_BANNED_MICROPHONE")) {
                            seatBannedMicrophone = rtmChannelAttribute1.getValue();
                            broadcastSeatAdapter.setSeatBannedMicrophone(seatBannedMicrophone);
                            for (int i = 0; i < broadcastSeatList.size(); i++) {
                                SeatsBean seatsBean = broadcastSeatList.get(i);
                                if (seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()))) {
                                    if (loginInfoBean.getId() == seatsBean.getUser_id()) {
                                        isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()));
                                        changedMicrophoneState(isBannedMicrophone, true);
                                    }
                                    broadcastSeatAdapter.notifyItemChanged(i);
                                }
                            }
                            rtmChannelAttributeList = rtmChannelAttributes;
                        } else {
                            rtmChannelAttribute = new RtmChannelAttribute("SEAT_BANNED_MICROPHONE", seatBannedMicrophone);
                            rtmChannelAttributeList.add(rtmChannelAttribute);
                        }
                    }
                    isGetChannelAttribute = false;
                } else {
                    RtmChannelAttribute rtmChannelAttribute = new RtmChannelAttribute("SEAT_BANNED_MICROPHONE", seatBannedMicrophone);
                    rtmChannelAttributeList.clear();
                    rtmChannelAttributeList.add(rtmChannelAttribute);
                }

                rtmClient().setChannelAttributes(
                        config().mChannel,
                        rtmChannelAttributeList,
                        options, event().mResultCallback);
            }
        });

    }

    @Override
    public void onBannedToPostSuccess(List<RtmChannelAttribute> rtmChannelAttributes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (RtmChannelAttribute rtmChannelAttribute : rtmChannelAttributes) {
                        LogUtils.e("rtmChannelAttributes", "Key：" + rtmChannelAttribute.getKey() + "  value：" + rtmChannelAttribute.getValue());
                        if (rtmChannelAttribute.getKey().equals("BANNED_TO_POST")) {
                            BroadcastMessageListBean broadcastMessageListBean = JacksonObjectMapper.getInstance().readValue(rtmChannelAttribute.getValue(), BroadcastMessageListBean.class);
                            for (BroadcastMessageBean broadcastMessageBean : broadcastMessageListBean.getInfo()) {
                                if (broadcastMessageBean.getUid() == loginInfoBean.getId()) {
                                    bannedToPostTime = Long.parseLong(broadcastMessageBean.getData());
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBannedToPostUpdateSuccess(List<RtmChannelAttribute> rtmChannelAttributes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    BroadcastMessageListBean broadcastMessageListBean = new BroadcastMessageListBean();
                    List<BroadcastMessageBean> infoList = new ArrayList<>();
                    BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
                    for (RtmChannelAttribute rtmChannelAttribute : rtmChannelAttributes) {
                        LogUtils.e("rtmChannelAttributes", "Key：" + rtmChannelAttribute.getKey() + "  value：" + rtmChannelAttribute.getValue());
                        if (rtmChannelAttribute.getKey().equals("BANNED_TO_POST")) {
                            broadcastMessageListBean = JacksonObjectMapper.getInstance().readValue(rtmChannelAttribute.getValue(), BroadcastMessageListBean.class);
                            infoList = broadcastMessageListBean.getInfo();
                            Iterator<BroadcastMessageBean> iterator = infoList.iterator();
                            while (iterator.hasNext()) {
                                BroadcastMessageBean broadcastMessageBean1 = iterator.next();
                                if (broadcastMessageBean1.getUid() == loginInfoBean.getId()) {
                                    iterator.remove();
                                    continue;
                                }
                                if ((System.currentTimeMillis() - Long.parseLong(broadcastMessageBean1.getData())) / 1000 / 60 < 1) {
                                    iterator.remove();
                                }
                            }
                        }
                    }

                    bannedToPostTime = System.currentTimeMillis();
                    broadcastMessageBean.setUid(loginInfoBean.getId());
                    broadcastMessageBean.setData(String.valueOf(bannedToPostTime));
                    infoList.add(broadcastMessageBean);
                    broadcastMessageListBean.setInfo(infoList);
                    String th = JacksonObjectMapper.getInstance().writeValueAsString(broadcastMessageListBean);
                    List<RtmChannelAttribute> rtmChannelAttributes = new ArrayList<>();
                    rtmChannelAttributes.add(new RtmChannelAttribute("BANNED_TO_POST", th));
                    rtmClient().addOrUpdateChannelAttributes(
                            config().mChannel,
                            rtmChannelAttributes,
                            options, event().mResultCallback);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onLastGiftSuccess(List<RtmChannelAttribute> rtmChannelAttributes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (RtmChannelAttribute rtmChannelAttribute : rtmChannelAttributes) {
                        LogUtils.e("rtmChannelAttributes", "Key：" + rtmChannelAttribute.getKey() + "  value：" + rtmChannelAttribute.getValue());
                        if (rtmChannelAttribute.getKey().equals("GIVE_GIFT")) {
                            BroadcastMessageBean broadcastMessageBean = JacksonObjectMapper.getInstance().readValue(rtmChannelAttribute.getValue(), BroadcastMessageBean.class);
                            mBinding.llGiftNotice.setVisibility(View.VISIBLE);
                            mBinding.ivGiftNotice.setVisibility(View.GONE);
                            if (broadcastMessageBean.getReadPickerBean() != null) {
                                String content = String.format("%s 发出 %s钻石红包", broadcastMessageBean.getUser_name(), broadcastMessageBean.getReadPickerBean().getDemonds());
                                SpannableString stringBuilder = new SpannableString(content);
                                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#D7ACFF")), content.indexOf(broadcastMessageBean.getUser_name()), content.indexOf(broadcastMessageBean.getUser_name()) + broadcastMessageBean.getUser_name().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                mBinding.tvGiftNotice.setText(stringBuilder);
                                mBinding.ivGiftNotice.setVisibility(View.VISIBLE);
                                mBinding.llGiftNotice.setEnabled(true);
                                mBinding.llGiftNotice.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //点击后领取红包
                                        getRedPacketCanGetList(false);
                                    }
                                });
                            } else {
                                if (broadcastMessageBean.getGiftsBean().getDetails() != null && broadcastMessageBean.getGiftsBean().getDetails().size() > 0 && broadcastMessageBean.getGiftsBean().getTitle().equals(broadcastMessageBean.getGiftsBean().getDetails().get(0).getTitle())) {
                                    if (broadcastMessageBean.getTarget_length() > 1) {
                                        mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s人 %s x%s", broadcastMessageBean.getUser_name(), broadcastMessageBean.getTarget_length(), broadcastMessageBean.getGiftsBean().getTitle(),
                                                broadcastMessageBean.getNumber()), broadcastMessageBean.getUser_name(), ""));
                                    } else {
                                        String target_name = broadcastMessageBean.getTarget_name().replace(",", "");
                                        mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s %s x%s", broadcastMessageBean.getUser_name(), target_name, broadcastMessageBean.getGiftsBean().getTitle(),
                                                broadcastMessageBean.getNumber()), broadcastMessageBean.getUser_name(), target_name));
                                    }

                                } else if (broadcastMessageBean.getGiftsBean().getDetails() != null && broadcastMessageBean.getGiftsBean().getDetails().size() > 0) {
                                    String[] target_name = broadcastMessageBean.getTarget_name().split(",");
                                    String[] target_id = broadcastMessageBean.getTarget_id().split(",");

                                    for (GiveGiftBean.InfoBean infoBean : broadcastMessageBean.getGiftsBean().getDetails()) {
                                        for (int i = 0; i < target_id.length; i++) {
                                            if (infoBean.getTarget_id() == Integer.parseInt(target_id[i])) {
                                                mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s %s x%s", broadcastMessageBean.getUser_name(), target_name[i], infoBean.getTitle(), broadcastMessageBean.getNumber()), broadcastMessageBean.getUser_name(), target_name[i]));
                                                break;
                                            }
                                        }
                                    }

                                } else {
                                    mBinding.llGiftNotice.setVisibility(View.INVISIBLE);
                                }
                                mBinding.llGiftNotice.setEnabled(false);
                            }

                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    BroadcastMessageBean getMessageBean = JacksonObjectMapper.getInstance().readValue(rtmMessage.getText(), BroadcastMessageBean.class);
                    switch (getMessageBean.getType()) {
                        case "CHANGE_TO_BROADCAST":     //发邀请上麦
                            inviteBroadcast(getMessageBean.getSeat_no());
                            break;
                        case "CHANGE_TO_AUDIENCE":      //移下麦
                            changeAudience();
                            ToastKit.showShort(mContext, "您已被移下麦");
                            break;
                        case "REFRESH_BROADCAST_UI":    //刷新派对聊天室界面
                            getBroadcast();
                            break;
                        case "BANNED_TO_POST":          //禁言
                            rtmClient().getChannelAttributes(config().mChannel, event().mBannedToPostUpdateAttribute);
                            break;
                        case "KICK_USER":               //踢出房间
                            exit(true);
                            ToastKit.showShort(mContext, "您已被踢出该房间，1小时内不可进入");
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onMemberCountUpdated(int i) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onlineNumber = i;
            }
        });

    }

    @Override
    public void onAttributesUpdated(List<RtmChannelAttribute> list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    BroadcastMessageBean getMessageBean = JacksonObjectMapper.getInstance().readValue(rtmMessage.getText(), BroadcastMessageBean.class);
                    //房间公聊
                    Log.i("lhy", rtmMessage.getText());
                    switch (getMessageBean.getType()) {
                        case "REFRESH_BROADCAST_UI":    //刷新派对聊天室界面
                            getBroadcast();
                            break;
                        case "STATEMENT":       //刷新房间信息
                            refreshStatement(getMessageBean);
                            break;
                        case "SEAT_BANNED_MICROPHONE":    //禁言麦位
                            String lastSeatBannedMicrophone = seatBannedMicrophone;
                            seatBannedMicrophone = getMessageBean.getData();
                            for (SeatsBean seatsBean : broadcastSeatList) {
                                if (lastSeatBannedMicrophone.contains(String.valueOf(seatsBean.getNo())) || seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()))) {
                                    if (loginInfoBean.getId() == seatsBean.getUser_id()) {
                                        isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()));
                                        changedMicrophoneState(isBannedMyMicrophone, true);
                                    }
                                }
                            }
                            broadcastSeatAdapter.setSeatBannedMicrophone(seatBannedMicrophone);
                            broadcastSeatAdapter.notifyDataSetChanged();
                            break;
                        case "SEAT_UN_VOLUME":
                            setSeatUnVolume(Integer.parseInt(getMessageBean.getData()));
                            break;
                        case "GIVE_GIFT":        //赠送礼物
                            setGiftAnimListData(getMessageBean);
                            break;
                        case "SEND_EXPRESSION":     //发送图片表情
                            sendExpression(getMessageBean.getUid(), getMessageBean.getData(), getMessageBean.getPosition());
                            break;
                        case "SEND_MAGIC_EXPRESSION":    //发送魔法表情
                            sendMagicExpression(getMessageBean.getUid(), getMessageBean.getData(), getMessageBean.getPosition(), getMessageBean.getSelectId());
                            break;
                        case "SEN_RED_PACKET":      //发送红包
                            refreshRedPacket(getMessageBean);
                            break;
                        case "VEHICLE_JOIN_ROOM":   //入场载具动画
                            startVehicleAnimation(getMessageBean);
                            break;
                        case "LIKE_TA":             //关注房主
                            getBroadcast();
                            break;
                        case "LOAD_COCOS_GAME":                                         //加载游戏
                            if (!TextUtils.isEmpty(getMessageBean.getData())) {
                                loadWebUrl(getMessageBean.getData());
                            } else {
                                unLoadWebUrl();
                            }
                            break;
                        case "START_COCOS_GAME":
                            // the data is passed as a quoted JS string literal
                            mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').receive_event(" + JSONObject.quote(getMessageBean.getData()) + ");", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    LogUtils.d("[LOG]", "==========传输的数据" + value);
                                }
                            });
                            break;
                        case "COCOS_GAME_DATA":                                         //游戏数据处理
                            getCocosData(getMessageBean.getData());
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onMemberJoined(RtmChannelMember rtmChannelMember) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Integer.parseInt(rtmChannelMember.getUserId()) != loginInfoBean.getId()) {
                    getBroadcast();
                }
                if (Integer.parseInt(rtmChannelMember.getUserId()) == broadcastBean.getUser_id()) {
                    mBinding.seatHouseOwner.setShowCountDown(false);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();

                    }
                }
            }
        });
    }

    @Override
    public void onMemberLeft(RtmChannelMember rtmChannelMember) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Integer.parseInt(rtmChannelMember.getUserId()) == broadcastBean.getUser_id()) {
                    rtmClient().getUserAttributes(rtmChannelMember.getUserId(), event().mHouseOwnerResultCallback);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getBroadcast();
                    }

                }, 1000);
            }
        });

    }
}
