package com.zalvitro.vivi.activity.broadcast;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.lzy.okgo.utils.HttpUtils;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastStatementAdapter;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityIndependentRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastGiftDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesDialog;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.event.broadcast.BonusEvent;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.LogModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.RoomInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.GiveGiftBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.SharedPreferenceUtils;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.rong.contactcard.message.ContactMessage;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentIndependentRoom extends TakePhotoFragment implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {
    private Context mContext;
    private ActivityIndependentRoomBinding mBinding;
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);
    private List<RtmAttribute> rtmAttributesList = new ArrayList<>();
    private LoginInfoBean.InfoBean loginInfoBean;
    private List<BroadcastMessageBean> broadcastStatementList = new ArrayList<>();
    private BroadcastStatementAdapter broadcastStatementAdapter;
    private BroadcastGiftDialog broadcastGiftDialog;
    private CountDownTimer countDownTimer;
    private int onlineNumber = 0;
    private CountDownTimer talkTimer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_independent_room;
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    public void onMemberJoined(RtmChannelMember rtmChannelMember) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Room user ids must be numeric strings, or parseInt throws NumberFormatException.
                // Any member other than the local user joining triggers a refresh of the room
                // state.
                if (Integer.parseInt(rtmChannelMember.getUserId()) != loginInfoBean.getId()) {
                    getBroadcast();
                }
                // 房主进入房间 关闭倒计时
                if (Integer.parseInt(rtmChannelMember.getUserId()) == broadcastBean.getUser_id()) {
                    // 关闭倒计时
                    mBinding.clCountDown.setVisibility(View.GONE);
                    // The countdown timer is only created once a countdown has started, so it can
                    // still be null here.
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
                // 房主离开 拉取用户信息 获取离开时间
                if (Integer.parseInt(rtmChannelMember.getUserId()) == broadcastBean.getUser_id()) {
                    // Reading the owner's user attributes gets back the HOUSE_OWNER_LEAVE
                    // timestamp that exit() writes for the owner. The result arrives through
                    // mHouseOwnerResultCallback, not here.
                    rtmClient().getUserAttributes(rtmChannelMember.getUserId(), event().mHouseOwnerResultCallback);
                }
                // 延迟一秒更新麦上面的人
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getBroadcast();
                    }
                }, 1000);
            }
        });
    }


    @Override
    public void onFailure(ErrorInfo errorInfo) {

    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        LogUtils.e("onKeyboardChange() called with: isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]");
        // The current params are copied so their margins are kept. The input bar is then
        // re-anchored to the bottom of cl_edit_text, and its bottom margin becomes the keyboard
        // height. For example, a 900 px keyboard lifts the bar 900 px so it sits just above the
        // keyboard.
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(mBinding.llEditText.getLayoutParams());
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(marginParams);
        layoutParams.leftToLeft = R.id.cl_edit_text;
        layoutParams.rightToRight = R.id.cl_edit_text;
        layoutParams.bottomToBottom = R.id.cl_edit_text;
        layoutParams.bottomMargin = keyboardHeight;
        mBinding.llEditText.setLayoutParams(layoutParams);
        // A height of 0 means the keyboard has closed, so the whole edit overlay is hidden again.
        if (keyboardHeight > 0) {
            mBinding.clEditText.setVisibility(View.VISIBLE);
        } else {
            mBinding.clEditText.setVisibility(View.GONE);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only resumes after the first display refresh seats, ranking and equipment. The first
        // load takes a separate path.
        if (!isFirst) {
            getBroadcast();
            getRankingData();
            getMeUserEqupsInfo();
        }
        // 重置房间id
        config().room_id = -1;
    }

    public void onBackPressed() {
        dismiss();
    }


    private void dismiss() {
        EventBus.getDefault().post(new BaseEventBusEvent<>("HINT_ROOM", true));
    }


    /**
     * isDestroy also tears down this fragment. isLog also reports the exit to the server and asks
     * the host to hide the room. isExit is set first so later handlers can tell the room is being
     * left.
     */
    private void exit(boolean isDestroy, boolean isLog) {
        isExit = true;
        if (isLog) {
            // 退出房间
            exitBroadcast();
            log(10);
        }
        // With one or fewer members counted, this user is the last one in the channel, so the
        // shared channel attributes are cleared. A count of 0 that was never updated also takes
        // this branch.
        if (onlineNumber <= 1) {
            rtmClient().clearChannelAttributes(config().mChannel, options, event().mResultCallback);
        }
        // 如果你是房间的主人，在用户属性上记录你暂时离开的时间
        if (loginInfoBean.getId() == broadcastBean.getUser_id()) {
            // The owner's leave time is stored as epoch milliseconds in a user attribute. It is
            // written before the channels are left, while the RTM session is still active.
            long stayTime = System.currentTimeMillis();
            RtmAttribute rtmAttribute = new RtmAttribute("HOUSE_OWNER_LEAVE", String.valueOf(stayTime));
            rtmAttributesList.clear();
            rtmAttributesList.add(rtmAttribute);
            rtmClient().addOrUpdateLocalUserAttributes(rtmAttributesList, event().mLocalUserAttributesResultCallback);
            log(11);
        }

        // The voice channel is left before the RTM channel. The handler is then removed before
        // config().reset(), so late callbacks do not reach this fragment with a reset config.
        worker().leaveChannel(config().mChannel);
        worker().leaveRtmChannel();

        event().removeEventHandler(this);
        config().reset();
        rtmChannel().release();
        if (isDestroy) {
            destroyRoom(isLog);
        }
    }

    /**
     * This calls onDestroy() directly to stop timers and unregister from EventBus, rather than
     * waiting for the fragment lifecycle.
     */
    private void destroyRoom(boolean isLog) {
        if (isLog) {
            EventBus.getDefault().post(new BaseEventBusEvent<>("HINT_ROOM", true));
        }
        onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(BaseEventBusEvent<BroadcastMessageBean> event) {
        switch (event.getTag()) {
            case "SEND_USER_REFRESH_BROADCAST_EVENT":
                sendUserMessage(event.getData().getUid(), "REFRESH_BROADCAST_UI", -1);
                break;
            case "LEAVE_ROOM":
                exit(true, true);
                break;
            case "GIVE_GIFT":
                // 通知礼物动画
                setGiftAnimListData(event.getData());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMessageEvent(BaseEventBusEvent<Integer> event) {
        switch (event.getTag()) {
            case "UPDATE_ROOM_RONGIM_MESSAGE":
                // 刷新私聊列表
                getUserInfo(event.getData());
                break;
            case "ROOM_CLOSE":
                // 关闭房间
                if (event.getData() == broadcastBean.getId()) {
                    // The room is left at once without tearing down the fragment. Teardown only
                    // happens when the user confirms the dialog.
                    exit(false, true);
                    EventBus.getDefault().post(new BaseEventBusEvent<>("HIDE_SUSPEND_VIEW", null));
                    new BroadcastYesDialog().show(ActivityUtil.getInstance().getLastActivity(), "提示",
                            "房间已关闭", new BroadcastYesDialog.OnClickConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    destroyRoom(true);
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    private boolean isExit = false;

    // 邀请陪聊
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oInviteFriendsEvent(BaseEventBusEvent<Map<Integer, String>> event) {
        if (event.getTag().equals("SEND_INVITE_FRIENDS")) {
            // One card message is sent per invited user id. The map values are not used.
            for (Integer i : event.getData().keySet()) {
                String senderUserId = String.valueOf(i);
                ContactMessage msg = ContactMessage.obtain("" + broadcastBean.getId(), broadcastBean.getTitle(), // 名片消息中的标题。
                        broadcastBean.getThumb(), // 名片消息的头像 url。
                        RongIMClient.getInstance().getCurrentUserId(), // 名片消息中推荐人 id。
                        senderUserId, // 名片消息中被推荐人 id。
                        broadcastBean.getAnnounce() // 名片消息中的推荐语。
                );
                String pushContent = RongUserInfoManager.getInstance().getUserInfo(RongIMClient.getInstance().getCurrentUserId()) + "邀请" + RongUserInfoManager.getInstance().getUserInfo(senderUserId) + "进入房间";
                RongIM.getInstance().sendMessage(Message.obtain(senderUserId, Conversation.ConversationType.PRIVATE, msg), pushContent, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        Log.i("roomInvite", "onAttached");
                    }

                    @Override
                    public void onSuccess(Message message) {
                        Log.i("roomInvite", "成功");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Log.i("roomInvite", "失败：" + errorCode);
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBonusEvent(BonusEvent bonusEvent) {
        BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
        broadcastMessageBean.setStatement_type(8);
        broadcastMessageBean.setData(bonusEvent.getMessage().getMemo());
        broadcastMessageBean.setUser_name(bonusEvent.getMessage().getNicename());
        GiveGiftBean.InfoBean giftsBean = new GiveGiftBean.InfoBean();
        giftsBean.setTitle(bonusEvent.getMessage().getGift());
        broadcastMessageBean.setGiftsBean(giftsBean);
        broadcastStatementList.add(broadcastMessageBean);
        broadcastStatementAdapter.notifyDataSetChanged();
        // canScrollVertically(1) is false only when the list is already at the bottom. Only then
        // does a new entry auto-scroll, so a user reading older messages is not pulled down.
        if (!mBinding.rvRoomStatement.canScrollVertically(1)) {
            mBinding.rvRoomStatement.scrollToPosition(broadcastStatementList.size() - 1);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //清除所有红包倒计时
        for (CountDownTimer countDownTimer : redPacketDownTimerList) {
            countDownTimer.cancel();
        }
        if (talkTimer != null) {
            talkTimer.cancel();
            talkTimer = null;
        }

        // This stops the 60 s room-info polling started in getBroadcastInfo().
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }

        mBinding.giftDanmu.stopHandler();

        if (broadcastGiftDialog != null) {
            // The dialog is dismissed only while it is showing and still attached to a fragment
            // manager. dismissAllowingStateLoss avoids an IllegalStateException if state has
            // already been saved.
            if (broadcastGiftDialog.getDialog() != null && broadcastGiftDialog.getDialog().isShowing()) {
                broadcastGiftDialog.onDestroyView();
                if (broadcastGiftDialog.getFragmentManager() != null) {
                    broadcastGiftDialog.dismissAllowingStateLoss();
                }
            }
        }
        // Unregistering here stops EventBus from delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    // 说话时间
    private void setTalkTimerStartAndStop(boolean falg) {
        // true starts the talk timer only when none is running, so repeated calls never stack
        // timers. false cancels the timer and clears it.
        if (falg) {
            if (talkTimer == null) {
                // talkTime is in seconds. The default of 10 gives a single 10 000 ms countdown,
                // and ticks are ignored.
                talkTimer = new CountDownTimer(talkTime * 1000, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        // The field is cleared before sendTalk(), because sendTalk() restarts the
                        // timer. A non-null field would block that restart.
                        talkTimer = null;
                        sendTalk();
                    }
                };
                talkTimer.start();
            }

        } else {
            if (talkTimer != null) {
                talkTimer.cancel();
                talkTimer = null;
            }

        }


    }

    /**
     * The timer is restarted first, then one talkTime slice is reported. While talking this
     * repeats every talkTime seconds, 10 s by default.
     */
    private void sendTalk() {
        setTalkTimerStartAndStop(true);
        BroadcastModel.getInstance().logTalk(broadcastBean.getId(), talkTime, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {

            }

            @Override
            public void onFailResponse(String message, int code) {

            }
        });
    }

    // 发送文字
    private void sendStatementLog() {
        BroadcastModel.getInstance().logRoomChat(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {

            }

            @Override
            public void onFailResponse(String message, int code) {

            }
        });
    }

    private List<CountDownTimer> redPacketDownTimerList = new ArrayList<>();


    private boolean isPersistence = false;
    private int talkTime = 10;

    @Override
    public void onLocalUserAttributesSuccess(Void aVoid) {

    }

    @Override
    public void onLogoutSuccess(Void aVoid) {

    }

    @Override
    public void onSeatBannedMicrophoneSuccess(Void aVoid) {

    }

    @Override
    public void onLastGiftSuccess(List<RtmChannelAttribute> attributes) {

    }

    @Override
    public void onSeatBannedMicrophoneSuccess(List<RtmChannelAttribute> attributes) {

    }

    @Override
    public void onFileMessageReceived(RtmFileMessage rtmFileMessage, RtmChannelMember rtmChannelMember) {

    }

    @Override
    public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember rtmChannelMember) {

    }

    @Override
    public void onNetworkTypeChanged(int type) {

    }

    private BroadcastBean.InfoBean broadcastBean;

    // 获取房间信息
    private void getBroadcastInfo() {
        mHandler = new Handler();
        // The polling runnable is created only once. It runs immediately and then reschedules
        // itself.
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    BroadcastModel.getInstance().getInfo(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<RoomInfoBean>() {
                        @Override
                        public void onSuccessResponse(RoomInfoBean roomInfoBean) {
                            if (roomInfoBean.isRet()) {
                                // Heat below 10000 is shown as is. From 10000 up it is shown in
                                // units of 10000 with two decimals, so 15000 becomes "热度 1.50W".
                                if (roomInfoBean.getInfo().getHeats() < 10000) {
                                    mBinding.tvRoomHot.setText(String.format("热度 %s", roomInfoBean.getInfo().getHeats()));
                                } else {
                                    mBinding.tvRoomHot.setText(String.format("热度 %.2fW", roomInfoBean.getInfo().getHeats() / 10000.0));
                                }


                                isPersistence = roomInfoBean.getInfo().isIs_persistence();
                                // A persistent room has no close countdown, so any running
                                // countdown is cancelled and its view hidden.
                                if (isPersistence) {// 持久房间 无需倒计时操作
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                    mBinding.clCountDown.setVisibility(View.GONE);
                                }
                                // 防止一打开关流提示房间关闭  加这个
                                if (!isFirst) {
                                    getBroadcast();
                                }

                            }
                        }

                        @Override
                        public void onFailResponse(String msg, int code) {

                        }
                    });
                    // The next poll is queued 60 s later whatever the response, because the
                    // request is asynchronous and this line runs right after it is sent.
                    mHandler.postDelayed(this, 60 * 1000);
                }
            };

            mHandler.post(runnable);
        }
    }

    private boolean isFirst = true;
    private Handler mHandler;
    private Runnable runnable;

    private void log(int action) {
        LogModel.getInstance().log(32, action, broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {

            }

            @Override
            public void onFailResponse(String msg, int code) {

            }
        });
    }

    private void crash() {
        //将检查代码放入消息队列最后执行
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {
                        //捕获到异常
                        e.printStackTrace();
                    }
                }
            }
        });
        // Uncaught exceptions on any thread are only printed, which replaces the default handler's
        // behaviour.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                e.printStackTrace();
            }
        });
    }


    private boolean isGame = false;
    private boolean isSendCocosData = false;

    // 加载游戏地址
    private void loadWebUrl(String gameUrl) {
        LoginInfoBean.InfoBean loginUserInfo = UserInfoHelper.getLoginUserInfo(getContext());
        String url = "https://api.vivi.example/game/entry_inside?id=" + gameUrl + "&uni_id=" + loginUserInfo.getUni_id() + "&session_id=" + SharedPreferenceUtils.getSessionId(mContext);

        mBinding.webview.loadWebUrl(url);

        //  禁用下拉刷新
        mBinding.webview.setLoadedRefreshEnable(false);
        //  把当前对象以 mainActivity 的名字绑定到 webView
        mBinding.webview.addJavascriptInterface(this, "mainActivity");
        // 设置透明背景
        mBinding.webview.getWebView().setBackgroundColor(0);
        mBinding.webview.getWebView().setAlpha(1);
        mBinding.webview.setVisibility(View.VISIBLE);
    }

    /**
     * The page is cleared and the bridge removed, so the game page can no longer call back into
     * this fragment.
     */
    private void unLoadWebUrl() {
        isGame = false;
        mBinding.webview.getWebView().loadWebUrl("");
        mBinding.webview.getWebView().removeJavascriptInterface("mainActivity");
        mBinding.webview.setVisibility(View.GONE);
    }

    // 游戏者模式
    private void stareGame() {
        mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').set_play_mode();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // 在这里获取你需要获取的数据
                LogUtils.d("[LOG]", "==========游戏者模式" + value);
            }
        });
    }


    // 向js 发送数据
    private void sendCocosData(String value) {
        JSONObject data = new JSONObject();
        try {
            data.put("event", "input");
            data.put("sound", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 转义反斜杠和单引号，避免数据跳出 js 字符串
        String jsArg = data.toString().replace("\\", "\\\\").replace("'", "\\'");
        mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').game_event('" + jsArg + "');", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // 在这里获取你需要获取的数据
                LogUtils.d("[LOG]", "==========传输的数据" + value + "  " + data);
            }
        });
    }

    // 把收到的数据交给 js
    private void getCocosData(String msg) {
        // 转义反斜杠和单引号，避免数据跳出 js 字符串
        String jsArg = String.valueOf(msg).replace("\\", "\\\\").replace("'", "\\'");
        mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').receive_event('" + jsArg + "');", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // 在这里获取你需要获取的数据
                LogUtils.d("[LOG]", "==========获取到的数据" + value + "  " + msg);
            }
        });
    }


    // -------------------------------- cocos js ------------------------------------

    @JavascriptInterface
    public void notify_loaded() {
        // WebView calls JavascriptInterface methods on a background thread, so every bridge method
        // hops to the UI thread before touching views or the RTM channel.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The page reports that it has loaded. Play mode is set only when this client is
                // in game mode.
                if (isGame) {
                    stareGame();
                }
            }
        });
    }

    // 广播开始游戏
    @JavascriptInterface
    public void start_game(String msg) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendRoomMessage("START_COCOS_GAME", msg);
                LogUtils.d("[LOG]", "==========开始游戏" + msg);
                // This stays true from the game start until result() reports the outcome.
                isSendCocosData = true;
            }
        });
    }


    // js 广播给其他的
    @JavascriptInterface
    public void broadcast_to_all(String msg) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendRoomMessage("COCOS_GAME_DATA", msg);
                LogUtils.d("[LOG]", "==========广播给所有用户:" + msg);
            }
        });
    }

    // 广播关闭游戏
    @JavascriptInterface
    public void end_game(String msg) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The local game page is unloaded before the other room members are messaged.
                unLoadWebUrl();
                sendRoomMessage("LOAD_COCOS_GAME", "");
                LogUtils.d("[LOG]", "==========广播给所有用户关闭游戏:" + msg);
            }
        });
    }

    // 游戏结果
    @JavascriptInterface
    public void result(boolean msg) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isSendCocosData = false;
                LogUtils.d("[LOG]", "==========广播给所有用户游戏结果:" + msg);
            }
        });
    }

}
