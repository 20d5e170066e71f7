package com.zalvitro.vivi.activity.broadcast;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.lzy.okgo.utils.HttpUtils;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastStatementAdapter;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesDialog;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.GiveGiftBean;
import com.zalvitro.vivi.model.bean.broadcast.agora.BonusMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.agora.CallGameBean;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.JacksonObjectMapper;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;
import io.rong.contactcard.message.ContactMessage;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentLiveRoom extends TakePhotoFragment implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {

    /**
     * 房间对象
     */
    BroadcastBean.InfoBean broadcastBean;
    /**
     * 聊天对象
     */
    private BroadcastStatementAdapter broadcastStatementAdapter;
    /**
     * 倒计时器
     */
    private CountDownTimer countDownTimer;
    /**
     * 登录用户对象
     */
    private LoginInfoBean.InfoBean loginInfoBean;
    private ActivityLiveRoomBinding mBinding;
    /**
     * 频道属性
     */
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);
    private List<RtmAttribute> rtmAttributesList = new ArrayList<>();
    /**
     * 左边得分
     */
    private int leftScore = 0;
    /**
     * 右边得分
     */
    private int rightScore = 0;
    /**
     * 房间座位
     */
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();
    private String seatBannedMicrophone = "NO";
    /**
     * 是否被禁麦
     */
    private boolean isBannedMicrophone = false;
    /**
     * 是否被禁麦
     */
    private boolean isBannedMyMicrophone = false;
    /**
     * 是否弹幕
     */
    private boolean isDuangMu = false;
    /**
     * 房间聊天消息列表
     */
    private List<BroadcastMessageBean> broadcastStatementList = new ArrayList<>();
    /**
     * 是否是第一次进入直播间
     */
    private boolean isFirst = true;
    /**
     * 房间在线人数
     */
    private int onlineNumber = 0;

    /**是否已退出房间*/
    private boolean isExit = false;

    @Override
    public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i("LiveRoom", rtmMessage.getText());
                    BroadcastMessageBean messageBean = JacksonObjectMapper.getInstance().readValue(rtmMessage.getText(), BroadcastMessageBean.class);
                    switch (messageBean.getType()) {
                        case "REFRESH_BROADCAST_UI":
                            getBroadcast();
                            break;
                        case "LIKE_TA":
                            getBroadcast();
                            break;
                        case "SEAT_BANNED_MICROPHONE":
                            String mSeatBannedMicrophone = seatBannedMicrophone;
                            seatBannedMicrophone = messageBean.getData();
                            for (int i = 0; i < broadcastSeatList.size(); i++) {
                                SeatsBean seatsBean = broadcastSeatList.get(i);
                                if (mSeatBannedMicrophone.contains(String.valueOf(seatsBean.getNo())) || seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()))) {
                                    if (loginInfoBean.getId() == seatsBean.getUser_id()) {
                                        isBannedMicrophone = seatBannedMicrophone.contains(String.valueOf(seatsBean.getNo()));
                                        changedMicrophoneState(isBannedMyMicrophone, true);
                                    }
                                    setSeatListUI(seatsBean, i, true);
                                }
                            }
                            break;
                        case "STATEMENT"://聊天消息
                            refreshStatement(messageBean);
                            break;
                        case "SEAT_VOLUME"://设置有声麦
                            break;
                        case "SEAT_UN_VOLUME"://设置无声麦
                            setSeatUnVolume(Integer.parseInt(messageBean.getData()));
                            break;
                        case "GIVE_GIFT"://送礼物
                            setGiftAnimListData(messageBean);
                            messageBean.setStatement_type(9);
                            messageBean.setRoomId(Integer.valueOf(config().mChannel));
                            broadcastStatementList.add(messageBean);
                            broadcastStatementAdapter.notifyDataSetChanged();
                            break;
                        case "SEND_EXPRESSION"://发送表情
                            sendExpression(messageBean.getUid(), messageBean.getData(), messageBean.getPosition());
                            break;
                        case "SEND_MAGIC_EXPRESSION"://发送魔法表情
                            sendMagicExpression(messageBean.getUid(), messageBean.getData(), messageBean.getPosition(), messageBean.getSelectId());
                            break;
                        case "SEN_RED_PACKET"://派发的红包
                            refreshRedPacket(messageBean);
                            break;
                        case "VEHICLE_JOIN_ROOM"://加入房间
                            startVehicleAnimation(messageBean);
                            break;
                        case "LOAD_COCOS_GAME"://游戏加载
                            if (!TextUtils.isEmpty(messageBean.getData())) {
                                loadWebUrl(messageBean.getData());
                            } else {
                                unLoadWebUrl();
                            }
                            break;
                        case "START_COCOS_GAME"://游戏开始
                            //传送数据给网页，数据放入JS单引号字符串前先转义
                            String gameData = String.valueOf(messageBean.getData())
                                    .replace("\\", "\\\\").replace("'", "\\'")
                                    .replace("\n", "\\n").replace("\r", "\\r");
                            mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').receive_event('" + gameData + "');", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    LogUtils.d("[LOG]", "==========传输的数据" + value);
                                }
                            });
                            break;
                        case "COCOS_GAME_DATA"://游戏数据
                            getCocosData(messageBean.getData());
                            break;
                        case "PK_OPEN"://PK_开启
                            changeMode(1, 0, 0);
                            refreshBroadcastUI(true);
                            break;
                        case "PK_CLOSE"://PK_关闭
                            changeMode(0, 0, 0);
                            refreshBroadcastUI(true);
                            break;
                        case "PK_START"://PK_开始
                            changeMode(2, 0, 0);
                            break;
                        case "PK_END":
                            changeMode(1, 0, 0);
                            break;
                        case "OPEN_BONOUS"://奖励消息
                            BonusMessageBean bonusMessage = JacksonObjectMapper.getInstance().readValue(messageBean.getData(), BonusMessageBean.class);
                            messageBean = new BroadcastMessageBean();
                            messageBean.setStatement_type(8);
                            messageBean.setData(bonusMessage.getMemo());
                            messageBean.setDemond(bonusMessage.getDemond());
                            messageBean.setUser_name(bonusMessage.getNicename());
                            messageBean.setRoomId(broadcastBean.getId());
                            messageBean.setToRoomId(bonusMessage.getRoomId());
                            GiveGiftBean.InfoBean infoBean = new GiveGiftBean.InfoBean();
                            infoBean.setTitle(bonusMessage.getGift());
                            messageBean.setGiftsBean(infoBean);
                            broadcastStatementList.add(messageBean);
                            broadcastStatementAdapter.notifyDataSetChanged();
                            if (!mBinding.rvRoomStatement.canScrollVertically(1)) {
                                mBinding.rvRoomStatement.scrollToPosition(broadcastStatementList.size() - 1);
                            }
                            break;
                        case "CALL_GAME"://召唤游戏
                            CallGameBean callGameBean = JacksonObjectMapper.getInstance().readValue(messageBean.getData(), CallGameBean.class);
                            messageBean = new BroadcastMessageBean();
                            messageBean.setStatement_type(10);
                            messageBean.setData(callGameBean.getMemo());
                            messageBean.setUrl(callGameBean.getUrl());
                            broadcastStatementList.add(messageBean);
                            broadcastStatementAdapter.notifyDataSetChanged();
                            if (!mBinding.rvRoomStatement.canScrollVertically(1)) {
                                mBinding.rvRoomStatement.scrollToPosition(broadcastStatementList.size() - 1);
                            }
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 统计得分
     */
    private void countScore(BroadcastMessageBean messageBean) {
        String target_id = messageBean.getTarget_id();
        int left = 0, right = 0;
        for (SeatsBean seatsBean : broadcastSeatList) {
            if (seatsBean.getUser_id() != 0 && target_id.indexOf("" + seatsBean.getUser_id()) > -1) {
                if (seatsBean.getNo() == 1 || seatsBean.getNo() == 2 || seatsBean.getNo() == 5 || seatsBean.getNo() == 6) {
                    left++;
                } else {
                    right++;
                }
            }
        }
        refreshScoreBar(leftScore + left * messageBean.getNumber() * messageBean.getDemond(), rightScore + right * messageBean.getNumber() * messageBean.getDemond());
    }

    @Override
    public void onMemberJoined(RtmChannelMember rtmChannelMember) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!rtmChannelMember.getUserId().equals(loginInfoBean.getId() + "")) {
                    getBroadcast();
                }
                if (!rtmChannelMember.getUserId().equals(broadcastBean.getUser_id() + "")) {
                    //状态还原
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
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!rtmChannelMember.getUserId().equals(broadcastBean.getUser_id() + "")) {
                    rtmClient().getUserAttributes(rtmChannelMember.getUserId(), event().mHouseOwnerResultCallback);
                }
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getBroadcast();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 键盘状态变化
     *
     * @param isShow         键盘显示状态
     * @param keyboardHeight 键盘的高度
     */
    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        LogUtils.e("onKeyboardChange() called with: isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]");

        //用于编辑框显示隐藏的时候上下推拉
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(mBinding.llEditText.getLayoutParams());
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(layoutParams);
        //布局位置
        lp.leftToLeft = R.id.cl_edit_text;
        lp.rightToRight = R.id.cl_edit_text;
        lp.bottomToBottom = R.id.cl_edit_text;
        //边距
        lp.bottomMargin = keyboardHeight;
        mBinding.llEditText.setLayoutParams(lp);

        if (keyboardHeight > 0) {
            if (isDuangMu) {
                mBinding.ivDanmu.setImageResource(R.mipmap.icon_room_statement_danmu);
            } else {
                mBinding.ivDanmu.setImageResource(R.mipmap.icon_room_statement_not_danmu);
            }
            mBinding.clEditText.setVisibility(View.VISIBLE);
        } else {
            mBinding.clEditText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            getBroadcast();
            getRankingData();
            getMeUserEqupsInfo();
        }
        config().room_id = -1;
    }

    public void onBackPressed() {
        dismiss();
    }

    /**
     * 隐藏房间
     */
    private void dismiss() {
        EventBus.getDefault().post(new BaseEventBusEvent<>("HINT_ROOM", true));
    }

    /**
     * 退出房间
     */
    private void exit(boolean destoryRoom, boolean exitBroadcast) {
        isExit = true;
        //离开房间
        if (exitBroadcast) {
            exitBroadcast();
            log(10);
        }

        if (onlineNumber <= 1) {
            //清空频道属性
            rtmClient().clearChannelAttributes(config().mChannel, options, event().mResultCallback);
        }
        if (loginInfoBean.getId() == broadcastBean.getUser_id()) {//主播
            long timeStamp = System.currentTimeMillis();
            RtmAttribute attribute = new RtmAttribute("HOUSE_OWNER_LEAVE", String.valueOf(timeStamp));
            rtmAttributesList.clear();
            rtmAttributesList.add(attribute);
            //添加/更新本地用户属性
            rtmClient().addOrUpdateLocalUserAttributes(rtmAttributesList, event().mLocalUserAttributesResultCallback);
            log(11);
        }

        worker().leaveChannel(config().mChannel);
        worker().leaveRtmChannel();
        event().removeEventHandler(this);

        config().reset();
        rtmChannel().release();

        if (destoryRoom) {
            destroyRoom(exitBroadcast);
        }
    }

    /**
     * 销毁房间
     */
    private void destroyRoom(boolean exitBroadcast) {
        if (exitBroadcast) {
            EventBus.getDefault().post(new BaseEventBusEvent<>("HINT_ROOM", true));
        }
        onDestroy();
    }

    /**
     * 刷新界面事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(BaseEventBusEvent<BroadcastMessageBean> event) {
        if (event.getTag().equals("SEND_USER_REFRESH_BROADCAST_EVENT")) {
            sendUserMessage(event.getData().getUid(), "REFRESH_BROADCAST_UI", -1);
        }
        if (event.getTag().equals("LEAVE_ROOM")) {
            exit(true, true);
        }
        if (event.getTag().equals("GIVE_GIFT")) {
            setGiftAnimListData(event.getData());
        }
    }

    /**
     * 刷新界面事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMessageEvent(BaseEventBusEvent<Integer> event) {
        if (event.getTag().equals("UPDATE_ROOM_RONGIM_MESSAGE")) {
            getUserInfo(event.getData());
        } else if (event.getTag().equals("ROOM_CLOSE")) {
            if (event.getData() == broadcastBean.getId()) {
                exit(false, true);
                EventBus.getDefault().post(new BaseEventBusEvent<>("HIDE_SUSPEND_VIEW", null));
                new BroadcastYesDialog().show(ActivityUtil.getInstance().getLastActivity(), "提示", "房间已关闭", new BroadcastYesDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        destroyRoom(true);
                    }
                });
            }
        }
    }

    /**
     * 邀请好友事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oInviteFriendsEvent(BaseEventBusEvent<Map<Integer, String>> event) {
        if (event.getTag().equals("SEND_INVITE_FRIENDS")) {
            for (Integer id : event.getData().keySet()) {
                String targetId = String.valueOf(id);
                //构建消息内容
                ContactMessage contactMessage = ContactMessage.obtain(broadcastBean.getId() + "", broadcastBean.getTitle(), broadcastBean.getThumb(), RongIMClient.getInstance().getCurrentUserId(), targetId, broadcastBean.getAnnounce());
                String pushContent = RongUserInfoManager.getInstance().getUserInfo(RongIMClient.getInstance().getCurrentUserId()) + "邀请" + RongUserInfoManager.getInstance().getUserInfo(targetId) + "进入房间";
                //发送消息
                RongIM.getInstance().sendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, contactMessage), pushContent, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        Log.i("LiveRoom", "onAttached");
                    }

                    @Override
                    public void onSuccess(Message message) {
                        Log.i("LiveRoom", "成功");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Log.i("LiveRoom", "失败：" + errorCode);
                    }
                });
            }
        }
    }
}
