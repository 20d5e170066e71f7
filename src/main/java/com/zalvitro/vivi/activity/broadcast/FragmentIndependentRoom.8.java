package com.zalvitro.vivi.activity.broadcast;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import androidx.core.content.ContextCompat;
import com.lzy.okgo.utils.HttpUtils;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ActivityIndependentRoomBinding;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageListBean;
import com.zalvitro.vivi.util.DensityUtils;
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

/**
 * 独立的直播间
 */
public class FragmentIndependentRoom extends TakePhotoFragment implements
        AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    private Context mContext;
    private BroadcastBean.InfoBean broadcastBean;//房间信息
    private ActivityIndependentRoomBinding mBinding;
    private LoginInfoBean.InfoBean loginInfoBean;//我的基本信息

    private SeatsBean bossSeatBean;
    private BroadcastMessageBean target;

    private List<RtmChannelAttribute> rtmChannelAttributeList = new ArrayList<>();//聊天室参数设置
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);

    private boolean isDuangMu = false;
    private GifDrawable gifHouseOwnFromResource;//房主声音波纹
    private GifDrawable gifSeatFromResource;//麦位声音波纹

    private long bannedToPostTime = 0;//禁言的时间
    private int onlineNumber = 0;//在线人数

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (uid == 0) {
                    //按下行网络质量显示延迟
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

    //根据上麦用户设定其上麦音量波纹
    private void setSeatVolume(int uid) {
        if (uid == broadcastBean.getUser_id()) {
            if (bossSeatBean != null) {
                //房主上麦了
                showHouseVolume();
            }
        } else {
            //嘉宾上麦了
            showSeatVolume();
        }
    }

    //根据下麦用户隐藏其音量波纹
    private void setSeatUnVolume(int uid) {
        if (uid == broadcastBean.getUser_id()) {
            //房主下麦了
            hideHouseVolume();
        } else {
            //嘉宾下麦了
            hideSeatVolume();
        }
    }

    private boolean isHouseCanShow = true;

    private void showHouseVolume() {
        if (isHouseCanShow) {
            gifHouseOwnFromResource.setLoopCount(0);
            gifHouseOwnFromResource.start();
        }
        mBinding.ivHouseOwnerVolume.setVisibility(View.VISIBLE);
        isHouseCanShow = false;
    }

    private boolean isSeatCanShow = true;

    private void showSeatVolume() {
        if (isSeatCanShow) {
            gifSeatFromResource.setLoopCount(0);
            gifSeatFromResource.start();
        }
        mBinding.ivBossSeatVolume.setVisibility(View.VISIBLE);
        isSeatCanShow = false;
    }

    private void hideHouseVolume() {
        gifHouseOwnFromResource.setLoopCount(1);
        gifHouseOwnFromResource.start();
        gifHouseOwnFromResource.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int i) {
                gifHouseOwnFromResource.stop();
                mBinding.ivHouseOwnerVolume.setVisibility(View.INVISIBLE);
                isHouseCanShow = true;
            }
        });
    }

    private void hideSeatVolume() {
        gifSeatFromResource.setLoopCount(1);
        gifSeatFromResource.start();
        gifSeatFromResource.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int i) {
                gifSeatFromResource.stop();
                mBinding.ivBossSeatVolume.setVisibility(View.GONE);
                isSeatCanShow = true;
            }
        });
    }

    /**
     * 生成随机数
     */
    private int getRandom(int number1, int number2) {
        return (int) (number1 + 1 + Math.random() * 10);
    }

    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rtmClient().addOrUpdateChannelAttributes(config().mChannel, rtmChannelAttributeList, options, event().mResultCallback);
            }
        });
    }


    @Override
    public void onHouseOwnerSuccess(final List<RtmAttribute> rtmAttributes) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rtmAttributes.size() > 0) {
                    for (RtmAttribute rtmAttribute : rtmAttributes) {
                        LogUtils.e("onUserAttributesSuccess", "key：" + rtmAttribute.getKey() + "   value：" + rtmAttribute.getValue());
                        if (rtmAttribute.getKey().equals("HOUSE_OWNER_LEAVE")) {
                            if (rtmAttribute.getValue().equals("0")) {
                                return;
                            } else {
                                long time = Long.parseLong(rtmAttribute.getValue());
                                closeRoom(time);
                            }
                        }
                    }
                } else {
                    long time = System.currentTimeMillis();
                    closeRoom(time);
                }
            }
        });
    }

    @Override
    public void onHouseOwnerFailure(final ErrorInfo errorInfo) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (errorInfo.getErrorCode() == 6) {
                    long time = System.currentTimeMillis();
                    closeRoom(time);
                }
            }
        });
    }

    @Override
    public void onBannedToPostSuccess(List<RtmChannelAttribute> rtmChannelAttributes) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (RtmChannelAttribute rtmChannelAttribute : rtmChannelAttributes) {
                        LogUtils.e("rtmChannelAttributes", "Key：" + rtmChannelAttribute.getKey() + "  value：" + rtmChannelAttribute.getValue());
                        if (rtmChannelAttribute.getKey().equals("BANNED_TO_POST")) {
                            BroadcastMessageListBean listBean = JacksonObjectMapper.getInstance().readValue(rtmChannelAttribute.getValue(), BroadcastMessageListBean.class);
                            List<BroadcastMessageBean> list = listBean.getInfo();
                            for (BroadcastMessageBean model : list) {
                                if (model.getUid() == loginInfoBean.getId()) {
                                    bannedToPostTime = Long.parseLong(model.getData());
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
                    List<BroadcastMessageBean> list = new ArrayList<>();
                    BroadcastMessageBean model = new BroadcastMessageBean();
                    for (RtmChannelAttribute rtmChannelAttribute : rtmChannelAttributes) {
                        LogUtils.e("rtmChannelAttributes", "Key：" + rtmChannelAttribute.getKey() + "  value：" + rtmChannelAttribute.getValue());
                        if (rtmChannelAttribute.getKey().equals("BANNED_TO_POST")) {
                            listBean = JacksonObjectMapper.getInstance().readValue(rtmChannelAttribute.getValue(), BroadcastMessageListBean.class);
                            list = listBean.getInfo();
                            Iterator<BroadcastMessageBean> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                BroadcastMessageBean model1 = iterator.next();
                                if (model1.getUid() == loginInfoBean.getId()) {
                                    //去除本身
                                    iterator.remove();
                                    continue;
                                }
                                //不足1分钟的记录移除
                                long time = (System.currentTimeMillis() - Long.parseLong(model1.getData())) / 60000;
                                if (time < 1) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    bannedToPostTime = System.currentTimeMillis();
                    model.setUid(loginInfoBean.getId());
                    model.setData(String.valueOf(bannedToPostTime));
                    list.add(model);
                    listBean.setInfo(list);
                    String s = JacksonObjectMapper.getInstance().writeValueAsString(listBean);
                    List<RtmChannelAttribute> list1 = new ArrayList<>();
                    list1.add(new RtmChannelAttribute("BANNED_TO_POST", s));
                    rtmClient().addOrUpdateChannelAttributes(config().mChannel, list1, options, event().mResultCallback);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onMessageReceived(final RtmMessage rtmMessage, String s) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    BroadcastMessageBean model = JacksonObjectMapper.getInstance().readValue(rtmMessage.getText(), BroadcastMessageBean.class);
                    switch (model.getType()) {
                        case "CHANGE_TO_BROADCAST":
                            //上麦
                            inviteBroadcast(model.getSeat_no());
                            break;
                        case "CHANGE_TO_AUDIENCE":
                            //下麦
                            changeAudience();
                            hideSeatVolume();
                            ToastKit.showShort(mContext, "您已被移下麦");
                            break;
                        case "REFRESH_BROADCAST_UI":
                            //刷新UI
                            getBroadcast();
                            break;
                        case "KICK_USER":
                            exit(true, true);
                            ToastKit.showShort(mContext, "您已被踢出该房间，1小时内不可进入");
                            break;
                        case "BANNED_TO_POST":
                            //更新禁言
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
    public void onMemberCountUpdated(int count) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onlineNumber = count;
            }
        });
    }

    @Override
    public void onAttributesUpdated(List<RtmChannelAttribute> list) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onMessageReceived(final RtmMessage rtmMessage, RtmChannelMember member) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    BroadcastMessageBean model = JacksonObjectMapper.getInstance().readValue(rtmMessage.getText(), BroadcastMessageBean.class);
                    Log.i("RoomMessage", "从声网接收到：" + rtmMessage.getText());
                    switch (model.getType()) {
                        case "REFRESH_BROADCAST_UI":
                            //刷新UI
                            getBroadcast();
                            break;
                        case "LIKE_TA":
                            getBroadcast();
                            break;
                        case "STATEMENT":
                            refreshStatement(model);
                            //房主自动欢迎新进入的用户
                            if (model.getStatement_type() == 2 && broadcastBean.getUser_id() == loginInfoBean.getId()) {
                                String s = String.format("@%s %s", model.getUser_name(), "欢迎欢迎~");
                                target = model;
                                sendRoomMessage(isDuangMu, 3, "STATEMENT", s);
                            }
                            break;
                        case "SEAT_UN_VOLUME":
                            setSeatUnVolume(Integer.parseInt(model.getData()));
                            break;
                        case "GIVE_GIFT":
                            setGiftAnimListData(model);
                            break;
                        case "SEN_RED_PACKET":
                            refreshRedPacket(model);
                            break;
                        case "VEHICLE_JOIN_ROOM":
                            startVehicleAnimation(model);
                            break;
                        case "LOAD_COCOS_GAME":
                            if (!TextUtils.isEmpty(model.getData())) {
                                loadWebUrl(model.getData());
                            } else {
                                unLoadWebUrl();
                            }
                            break;
                        case "START_COCOS_GAME":
                            mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').receive_event("
                                    + JSONObject.quote(String.valueOf(model.getData())) + ");", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    LogUtils.d("[LOG]", "==========传输的数据" + s);
                                }
                            });
                            break;
                        case "COCOS_GAME_DATA":
                            getCocosData(model.getData());
                            break;
                        case "SEAT_VOLUME":
                        case "SEND_EXPRESSION":
                        default:
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
