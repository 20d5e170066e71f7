package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import com.lzy.okgo.utils.HttpUtils;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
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
import io.agora.rtm.RtmMessage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FragmentLiveRoom extends TakePhotoFragment
        implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    private ActivityLiveRoomBinding mBinding;
    private LoginInfoBean.InfoBean loginInfoBean;
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();
    private List<RtmChannelAttribute> rtmChannelAttributeList = new ArrayList<>();
    private Context mContext;
    private String seatBannedMicrophone = "NO";
    private boolean isBannedMicrophone = false;
    private boolean isGetChannelAttribute = true;
    private long bannedToPostTime = 000;
    private int onlineNumber = 0;
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);

            @Override
            public void onHouseOwnerSuccess(List<RtmAttribute> rtmAttributes) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rtmAttributes.size() > 0) {
                            for (RtmAttribute rtmAttribute : rtmAttributes) {
                                LogUtils.e("onUserAttributesSuccess", "key：" + rtmAttribute.getKey() + "   value：" + rtmAttribute.getValue());
                                if (rtmAttribute.getKey().equals("HOUSE_OWNER_LEAVE")) {
                                    if (rtmAttribute.getValue().equals("0"))
                                        return;
                                    long timeLong = Long.parseLong(rtmAttribute.getValue());
                                    closeRoom(timeLong);

                                }
                            }
                        } else {
                            long timeLong = System.currentTimeMillis();
                            closeRoom(timeLong);

                        }
                    }
                });
            }

            @Override
            public void onHouseOwnerFailure(ErrorInfo errorInfo) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (errorInfo.getErrorCode() == 6) {
                            long timeStrap = System.currentTimeMillis();
                            closeRoom(timeStrap);
                        }
                    }
                });
            }

            @Override
            public void onSeatBannedMicrophoneSuccess(List<RtmChannelAttribute> rtmChannelAttributes) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isGetChannelAttribute) {
                            for (RtmChannelAttribute channelAttribute : rtmChannelAttributes) {
                                if (channelAttribute.getKey().equals("SEAT_BANNED_MICROPHONE")) {
                                    seatBannedMicrophone = channelAttribute.getValue();
                                    for (int i = 0; i < broadcastSeatList.size(); i++) {
                                        final SeatsBean bean = broadcastSeatList.get(i);
                                        if (seatBannedMicrophone.contains(String.valueOf(bean.getNo()))) {
                                            if (loginInfoBean.getId() == bean.getUser_id()) {
                                                isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(bean.getNo()));
                                                 changedMicrophoneState(isBannedMicrophone, true);
                                            }
                                            setSeatListUI(bean, i, true);
                                        }
                                    }
                                    rtmChannelAttributeList = rtmChannelAttributes;
                                } else {
                                    RtmChannelAttribute attribute = new RtmChannelAttribute("SEAT_BANNED_MICROPHONE", seatBannedMicrophone);
                                    rtmChannelAttributeList.add(attribute);
                                }
                            }
                            isGetChannelAttribute = false;
                        } else {
                            RtmChannelAttribute attribute1 = new RtmChannelAttribute("SEAT_BANNED_MICROPHONE", seatBannedMicrophone);
                            rtmChannelAttributeList.clear();
                            rtmChannelAttributeList.add(attribute1);
                        }
                        rtmClient().setChannelAttributes(config().mChannel, rtmChannelAttributeList, options, event().mResultCallback);
                    }
                });
            }

            @Override
            public void onBannedToPostSuccess(List<RtmChannelAttribute> rtmChannelAttributes) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (RtmChannelAttribute channelAttribute : rtmChannelAttributes) {
                                LogUtils.e("rtmChannelAttributes", "Key：" + channelAttribute.getKey() + "  value：" + channelAttribute.getValue());
                                if (channelAttribute.getKey().equals("BANNED_TO_POST")) {
                                    BroadcastMessageListBean broadcastMessageListBean = JacksonObjectMapper.getInstance().readValue(channelAttribute.getValue(), BroadcastMessageListBean.class);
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
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BroadcastMessageListBean listBean = new BroadcastMessageListBean();
                            List<BroadcastMessageBean> broadcastMessageBeanList = new ArrayList<>();
                            BroadcastMessageBean bean = new BroadcastMessageBean();
                            for (RtmChannelAttribute channelAttribute : rtmChannelAttributes) {
                                LogUtils.e("rtmChannelAttributes", "Key：" + channelAttribute.getKey() + "  value：" + channelAttribute.getValue());
                                if (channelAttribute.getKey().equals("BANNED_TO_POST")) {
                                    listBean = JacksonObjectMapper.getInstance().readValue(channelAttribute.getValue(), BroadcastMessageListBean.class);
                                    broadcastMessageBeanList = listBean.getInfo();
                                    Iterator<BroadcastMessageBean> iterator = broadcastMessageBeanList.iterator();
                                    while (iterator.hasNext()) {
                                        BroadcastMessageBean broadcastMessageBean = iterator.next();
                                        boolean remove = broadcastMessageBean.getUid() == loginInfoBean.getId();
                                        long timeStrap = (System.currentTimeMillis() - Long.parseLong(broadcastMessageBean.getData())) / 60000;
                                        if (timeStrap < 1) {
                                            remove = true;
                                        }
                                        if (remove) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                            bannedToPostTime = System.currentTimeMillis();
                            bean.setUid(loginInfoBean.getId());
                            bean.setData(String.valueOf(bannedToPostTime));
                            broadcastMessageBeanList.add(bean);
                            listBean.setInfo(broadcastMessageBeanList);
                            String result = JacksonObjectMapper.getInstance().writeValueAsString(listBean);
                            List<RtmChannelAttribute> list = new ArrayList<>();
                            list.add(new RtmChannelAttribute("BANNED_TO_POST", result));
                            rtmClient().addOrUpdateChannelAttributes(config().mChannel, list, options, event().mResultCallback);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onLastGiftSuccess(List<RtmChannelAttribute> rtmChannelAttributes) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (RtmChannelAttribute channelAttribute : rtmChannelAttributes) {
                                LogUtils.e("rtmChannelAttributes", "Key：" + channelAttribute.getKey() + "  value：" + channelAttribute.getValue());
                                if (channelAttribute.getKey().equals("GIVE_GIFT")) {
                                    BroadcastMessageBean broadcastMessageBean = JacksonObjectMapper.getInstance().readValue(channelAttribute.getValue(), BroadcastMessageBean.class);
                                    mBinding.llGiftNotice.setVisibility(View.VISIBLE);
                                    mBinding.ivGiftNotice.setVisibility(View.GONE);
                                    if (broadcastMessageBean.getReadPickerBean() != null) {
                                        String redPackStr = String.format("%s 发出 %s钻石红包", broadcastMessageBean.getUser_name(), broadcastMessageBean.getReadPickerBean().getDemonds());
                                        SpannableString spannableString = new SpannableString(redPackStr);
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D7ACFF")),
                                                redPackStr.indexOf(broadcastMessageBean.getUser_name()),
                                                redPackStr.indexOf(broadcastMessageBean.getUser_name()) + broadcastMessageBean.getUser_name().length(),
                                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        mBinding.tvGiftNotice.setText(spannableString);
                                        mBinding.ivGiftNotice.setVisibility(View.VISIBLE);
                                        mBinding.llGiftNotice.setEnabled(true);
                                        mBinding.llGiftNotice.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                getRedPacketCanGetList(false);
                                            }
                                        });
                                        continue;
                                    } else if (broadcastMessageBean.getGiftsBean().getDetails() != null
                                            && broadcastMessageBean.getGiftsBean().getDetails().size() > 0
                                            && broadcastMessageBean.getGiftsBean().getTitle().equals(
                                            broadcastMessageBean.getGiftsBean().getDetails().get(0).getTitle())) {
                                        if (broadcastMessageBean.getTarget_length() > 1) {
                                            mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s人 %s x%s",
                                                    broadcastMessageBean.getUser_name(),
                                                    broadcastMessageBean.getTarget_length(),
                                                    broadcastMessageBean.getGiftsBean().getTitle(),
                                                    broadcastMessageBean.getNumber()), broadcastMessageBean.getUser_name(), ""));
                                        } else {
                                            String target_name = broadcastMessageBean.getTarget_name().replace(",", "");
                                            mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s %s x%s",
                                                    broadcastMessageBean.getUser_name(),
                                                    target_name,
                                                    broadcastMessageBean.getGiftsBean().getTitle(),
                                                    broadcastMessageBean.getNumber()), broadcastMessageBean.getUser_name(), target_name));
                                        }
                                    } else if (broadcastMessageBean.getGiftsBean().getDetails() != null
                                            && broadcastMessageBean.getGiftsBean().getDetails().size() > 0) {
                                        String[] target_name = broadcastMessageBean.getTarget_name().split(",");
                                        String[] target_id = broadcastMessageBean.getTarget_id().split(",");
                                        for (GiveGiftBean.InfoBean giftInfoBean : broadcastMessageBean.getGiftsBean().getDetails()) {
                                            for (int j = 0; j < target_id.length; j++) {
                                                if (giftInfoBean.getTarget_id() == Integer.parseInt(target_id[j])) {
                                                    mBinding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s %s x%s",
                                                            broadcastMessageBean.getUser_name(),
                                                            target_name[j],
                                                            giftInfoBean.getTitle(),
                                                            broadcastMessageBean.getNumber()), broadcastMessageBean.getUser_name(), target_name[j]));
                                                    break;
                                                }
                                            }
                                        }
                                    } else
                                        mBinding.llGiftNotice.setVisibility(View.INVISIBLE);
                                    mBinding.llGiftNotice.setEnabled(false);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onMessageReceived(RtmMessage rtmMessage, String s) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BroadcastMessageBean broadcastMessageBean = JacksonObjectMapper.getInstance().readValue(rtmMessage.getText(), BroadcastMessageBean.class);
                            switch (broadcastMessageBean.getType()) {
                                case "CHANGE_TO_BROADCAST":
                                    inviteBroadcast(broadcastMessageBean.getSeat_no());
                                    break;
                                case "CHANGE_TO_AUDIENCE":
                                    changeAudience();
                                    ToastKit.showShort(mContext, "您已被移下麦");
                                    break;
                                case "REFRESH_BROADCAST_UI":
                                    getBroadcast();
                                    break;
                                case "KICK_USER":
                                    exit(true, true);
                                    ToastKit.showShort(mContext, "您已被踢出该房间，1小时内不可进入");
                                    break;
                                case "BANNED_TO_POST":
                                    rtmClient().getChannelAttributes(config().mChannel, event().mBannedToPostUpdateAttribute);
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
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onlineNumber = i;
                    }
                });
            }

            @Override
            public void onAttributesUpdated(final List<RtmChannelAttribute> list) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

}
