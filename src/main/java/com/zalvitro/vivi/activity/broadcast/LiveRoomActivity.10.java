package com.zalvitro.vivi.activity.broadcast;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesDialog;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.RoomInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.SharedPreferenceUtils;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.RtmAttribute;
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
import java.util.Set;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveRoomActivity extends TakePhotoActivity implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {
    private ActivityLiveRoomBinding mBinding;
    private Context mContext;
    private LoginInfoBean.InfoBean loginInfoBean;
    private BroadcastBean.InfoBean broadcastBean;
    private CountDownTimer countDownTimer;
    private CountDownTimer talkTimer;
    /**
     * The true argument asks RTM to notify channel members when channel attributes change.
     */
    private ChannelAttributeOptions options = new ChannelAttributeOptions(true);
    private List<RtmAttribute> rtmAttributesList = new ArrayList<>();
    private boolean isGame = false;
    private boolean isSendCocosData = false;
    private boolean isDuangMu = false;
    private boolean isFirst = true;
    private int onlineNumber = 0;
    //是否退出房间
    private boolean isExit = false;
    //音量
    private AudioManager audioManager = null;
    /**
     * Every red-packet timer is kept here so onDestroy can cancel all of them.
     */
    private List<CountDownTimer> redPacketDownTimerList = new ArrayList<>();
    private boolean isPersistence = false;
    /**
     * This value is in seconds. It sets both the talk timer length and the duration sent with each
     * report.
     */
    private int talkTime = 10;

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        LogUtils.e("onKeyboardChange() called with: isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]");

        // New constraint params anchor the input bar to cl_edit_text. Its bottom margin equals the
        // keyboard height, so the bar sits just above the keyboard and drops to 0 when the
        // keyboard hides.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(mBinding.llEditText.getLayoutParams());
        ConstraintLayout.LayoutParams layoutParamss = new ConstraintLayout.LayoutParams(layoutParams);

        layoutParamss.leftToLeft = R.id.cl_edit_text;
        layoutParamss.rightToRight = R.id.cl_edit_text;
        layoutParamss.bottomToBottom = R.id.cl_edit_text;
        layoutParamss.bottomMargin = keyboardHeight;

        mBinding.llEditText.setLayoutParams(layoutParamss);

        if (keyboardHeight > 0) {
            //打开键盘
            if (isDuangMu) {
                mBinding.ivDanmu.setImageResource(R.mipmap.icon_room_statement_danmu);
            } else {
                mBinding.ivDanmu.setImageResource(R.mipmap.icon_room_statement_not_danmu);
            }
            mBinding.clEditText.setVisibility(View.VISIBLE);
        } else {
            //隐藏键盘
            mBinding.clEditText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity is removed before being added again, so each tracked list holds it once and
        // at the end.
        if (ActivityUtil.getInstance().getSingleInstanceActivityArray().contains(this)) {
            ActivityUtil.getInstance().removeSingleInstanceActivity(this);
        }
        if (ActivityUtil.getInstance().getLastActivity().equals(this)) {
            ActivityUtil.getInstance().removeActivity(this);
        }
        ActivityUtil.getInstance().addSingleInstanceActivity(this);
        ActivityUtil.getInstance().addActivity(this);

        // The room data is refreshed only when returning to the activity, not on the first resume.
        if (!isFirst) {
            getBroadcast();
            getRankingData();
            getMeUserEqupsInfo();
        }

        config().room_id = -1L;
        AppClient.getInstance().setRoomId(-1);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the room. It opens MainActivity and moves this task behind it, so
        // the channels stay joined. Only exit() leaves them.
        dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means holding Back fires only once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            //增加音量
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            //减小音量
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void dismiss() {
        ActivityUtil.getInstance().removeSingleInstanceActivity(LiveRoomActivity.this);
        ActivityUtil.getInstance().removeActivity(LiveRoomActivity.this);
        Intent intent = new Intent(LiveRoomActivity.this, MainActivity.class);
        intent.putExtra("curIndex", 0);
        startActivity(intent);
        overridePendingTransition(R.anim.push_reverse_in, R.anim.push_reverse_out);
        moveTaskToBack(true);
    }

    // 退出房间
    private void exit(boolean isFinish) {
        //标记已退出房间
        isExit = true;
        // isExit is set before any teardown starts.
        exitBroadcast();

        // An online count of 1 or less means this user is the last member, so the shared channel
        // attributes are cleared.
        if (onlineNumber <= 1) {
            rtmClient().clearChannelAttributes(config().mChannel, options, event().mResultCallback);
        }

        if (loginInfoBean.getId() == broadcastBean.getUser_id()) {
            //是房主
            long houseOwnerOutTime = System.currentTimeMillis();
            // The room owner records the leave time in user attributes before the channels are
            // left.
            RtmAttribute houseRtmAttribute = new RtmAttribute("HOUSE_OWNER_LEAVE", String.valueOf(houseOwnerOutTime));
            // The list is cleared so that only the owner's leave time is sent.
            rtmAttributesList.clear();
            rtmAttributesList.add(houseRtmAttribute);
            rtmClient().addOrUpdateLocalUserAttributes(rtmAttributesList, event().mLocalUserAttributesResultCallback);
        }
        worker().leaveChannel(config().mChannel);
        worker().leaveRtmChannel();

        // clean up resources
        event().removeEventHandler(this);

        config().reset();
        // destroy instance
        rtmChannel().release();

        // With false, the activity stays open. The ROOM_CLOSE path uses this so it can show its
        // dialog first and destroy the room on confirm.
        if (isFinish) {
            destroyRoom();
        }
    }

    /**
     * 销毁房间
     */
    private void destroyRoom() {
        ActivityUtil.getInstance().removeSingleInstanceActivity(this);
        ActivityUtil.getInstance().removeActivity(this);
        finish();
        overridePendingTransition(R.anim.push_reverse_in, R.anim.push_reverse_out);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(BaseEventBusEvent<BroadcastMessageBean> event) {
        if (event.getTag().equals("SEND_USER_REFRESH_BROADCAST_EVENT")) {
            //语音房间内用户更新个人信息
            sendUserMessage(event.getData().getUid(), "REFRESH_BROADCAST_UI", -1);
        }
        if (event.getTag().equals("LEAVE_ROOM")) {
            //退出房间
            exit(true);
        }
        if (event.getTag().equals("GIVE_GIFT")) {
            //接收礼物
            setGiftAnimListData(event.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMessageEvent(BaseEventBusEvent<Integer> event) {
        if (event.getTag().equals("UPDATE_ROOM_RONGIM_MESSAGE")) {
            //房间内
            getUserInfo(event.getData());
        } else if (event.getTag().equals("ROOM_CLOSE")) {
            if (event.getData() == broadcastBean.getId()) {
                //房间关闭
                exit(false);
                EventBus.getDefault().post(new BaseEventBusEvent<>("HIDE_SUSPEND_VIEW", null));
                // The dialog is shown on the last tracked activity. After dismiss() has moved this
                // task back, that need not be this one.
                new BroadcastYesDialog().show(ActivityUtil.getInstance().getLastActivity(), "提示", "房间已关闭", new BroadcastYesDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        destroyRoom();
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oInviteFriendsEvent(BaseEventBusEvent<Map<Integer, String>> event) {
        if (event.getTag().equals("SEND_INVITE_FRIENDS")) {
            //邀请好友进入房间
            Set<Integer> keys = event.getData().keySet();
            // One private contact-card message is sent per invited user id. The map values are not
            // used.
            for (Integer key : keys) {
                // 名片消息实例
                String userId = String.valueOf(key);
                ContactMessage contactMessage = ContactMessage.obtain("" + broadcastBean.getId(), broadcastBean.getTitle(), broadcastBean.getThumb(), RongIMClient.getInstance().getCurrentUserId(),
                        userId, broadcastBean.getAnnounce());
                String whoLoquat = RongUserInfoManager.getInstance().getUserInfo(RongIMClient.getInstance().getCurrentUserId()) + "邀请" + RongUserInfoManager.getInstance().getUserInfo(userId) + "进入房间";
                Message zalvitroMessage = Message.obtain(userId, Conversation.ConversationType.PRIVATE, contactMessage);
                RongIM.getInstance().sendMessage(zalvitroMessage, whoLoquat, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        Log.i("lhy", "onAttached");
                    }

                    @Override
                    public void onSuccess(Message message) {
                        Log.i("lhy", "成功");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode e) {
                        Log.i("lhy", "失败：" + e);
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All timers and the polling runnable are stopped so no callback touches mBinding after
        // destroy.
        if (countDownTimer != null) countDownTimer.cancel();
        for (CountDownTimer downTimer : redPacketDownTimerList) {
            downTimer.cancel();
        }

        if (talkTimer != null) {
            talkTimer.cancel();
            talkTimer = null;
        }

        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
        mBinding.roomDanmu.stopHandler();

        // Unregistering stops room events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        ActivityUtil.getInstance().removeSingleInstanceActivity(LiveRoomActivity.this);
    }

    /**
     * Starting is idempotent: a running timer is left alone. Stopping cancels the timer and nulls
     * it so a later start builds a fresh one.
     */
    private void setTalkTimerStartAndStop(boolean isStart) {
        if (isStart) {
            if (talkTimer == null) {
                // With talkTime 10 this runs 10000 ms and ticks every 1000 ms. Only onFinish does
                // any work.
                talkTimer = new CountDownTimer(talkTime * 1000, 1000) {

                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        // The field is cleared before sendTalk() runs, because
                        // setTalkTimerStartAndStop(true) only builds a new timer while talkTimer
                        // is null. Without this the report would fire once and never again.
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

    private void sendTalk() {
        // The timer is restarted before the request is sent, so a talk report goes out every
        // talkTime seconds whether or not the previous request succeeds.
        setTalkTimerStartAndStop(true);
        BroadcastModel.getInstance().logTalk(broadcastBean.getId(), talkTime, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
            }

            @Override
            public void onFailResponse(String returnText, int returnCode) {

            }
        });
    }

    private void sendStatementLog() {
        //上报房间公屏消息日志
        BroadcastModel.getInstance().logRoomChat(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
            }

            @Override
            public void onFailResponse(String returnText, int returnCode) {

            }
        });
    }

    private Handler mHandler;
    private Runnable runnable;

    private void getBroadcastInfo() {
        mHandler = new Handler();
        // The runnable is built and posted only on the first call, so repeated calls do not start
        // a second polling loop.
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    //定期获取房间信息
                    BroadcastModel.getInstance().getInfo(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<RoomInfoBean>() {
                        @Override
                        public void onSuccessResponse(RoomInfoBean roomInfoBean) {
                            if (roomInfoBean.isRet()) {
                                // Values under 10000 are shown as they are. Larger ones are shown
                                // in units of 10000 with two decimals, for example 12345 becomes
                                // 热度 1.23W.
                                if (roomInfoBean.getInfo().getHeats() < 10000) {
                                    mBinding.tvRoomHot.setText(String.format("热度 %s", roomInfoBean.getInfo().getHeats()));
                                } else {
                                    double hotMultiple = roomInfoBean.getInfo().getHeats();
                                    mBinding.tvRoomHot.setText(String.format("热度 %.2fW", hotMultiple / 10000));
                                }

                                // A persistent room hides the owner-seat countdown and cancels its
                                // timer.
                                isPersistence = roomInfoBean.getInfo().isIs_persistence();
                                if (isPersistence) {
                                    if (countDownTimer != null) countDownTimer.cancel();
                                    mBinding.seatHouseOwner.setShowCountDown(false);
                                }

                                if (!isFirst) {
                                    getBroadcast();
                                }
                            }
                        }

                        @Override
                        public void onFailResponse(String returnText, int returnCode) {

                        }
                    });
                    // The poll is rescheduled every 60 s right after the request is queued. It
                    // does not wait for the asynchronous response, so failed requests do not stop
                    // the loop.
                    mHandler.postDelayed(this, 60 * 1000);
                }
            };

            mHandler.post(runnable);
        }
    }

    private void crash() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                e.printStackTrace();
            }
        });
    }

    //加载URl
    private void loadWebUrl(String gameUrl) {
        LoginInfoBean.InfoBean loginInfoBean = UserInfoHelper.getLoginUserInfo(this);
        mBinding.webview.loadWebUrl("https://api.example/game/entry_inside?id=" + gameUrl + "&uni_id=" + loginInfoBean.getUni_id() + "&session_id=" + SharedPreferenceUtils.getSessionId(mContext));
        mBinding.webview.setLoadedRefreshEnable(false);
        //添加调用连接
        mBinding.webview.addJavascriptInterface(this, "mainActivity");
        mBinding.webview.getWebView().setBackgroundColor(Color.TRANSPARENT);
        mBinding.webview.getWebView().setAlpha(1f);
        mBinding.webview.setVisibility(View.VISIBLE);
    }

    //卸载URL
    private void unLoadWebUrl() {
        // Clearing isGame keeps a late notify_loaded from switching the page into play mode.
        isGame = false;
        mBinding.webview.getWebView().loadWebUrl("");
        mBinding.webview.getWebView().removeJavascriptInterface("mainActivity");
        mBinding.webview.setVisibility(View.GONE);
    }

    //游戏模式
    private void stareGame() {
        // 设置类型为playerMode
        mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').set_play_mode();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtils.d("[LOG]", "==========游戏者模式" + value);
            }
        });
    }

    //发送数据
    private void sendCocosData(String value) {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("event", "input");
            jsonData.put("sound", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON goes inside a single-quoted JavaScript literal, so any quote or newline in the
        // value would end the string early unless it is escaped.
        mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').game_event('" + escapeJsString(jsonData.toString()) + "');", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LogUtils.d("[LOG]", "==========传输的数据" + s + "  " + jsonData);
            }
        });
    }

    //获取数据
    private void getCocosData(String value) {
        mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').receive_event('" + escapeJsString(value) + "');", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LogUtils.d("[LOG]", "==========获取到的数据" + s + "  " + value);
            }
        });
    }

    //转义后放入JS单引号字符串
    private static String escapeJsString(String s) {
        // Backslashes must be doubled first. Done later, they would also double the backslashes
        // added before quotes and newlines. Example: it's becomes it\'s, and a\b becomes a\\b. A
        // null argument becomes the text "null" through String.valueOf.
        return String.valueOf(s).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @JavascriptInterface
    public void notify_loaded() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //需要在主线程执行的代码
                if (isGame) {
                    stareGame();
                }
            }
        });
    }

    @JavascriptInterface
    public void start_game(String value) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //需要在主线程执行的代码
                //发送广播给房间内所有人
                sendRoomMessage("START_COCOS_GAME", value);
                LogUtils.d("[LOG]", "==========开始游戏" + value);
                // isSendCocosData stays true from start_game until result() clears it.
                isSendCocosData = true;
            }
        });
    }

    @JavascriptInterface
    public void broadcast_to_all(String value) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //需要在主线程执行的代码
                //发送广播给房间内所有人
                sendRoomMessage("COCOS_GAME_DATA", value);
                LogUtils.d("[LOG]", "==========广播给所有用户:" + value);
            }
        });
    }

    @JavascriptInterface
    public void end_game(String value) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //需要在主线程执行的代码
                //发送广播给房间内所有人
                unLoadWebUrl();
                sendRoomMessage("LOAD_COCOS_GAME", "");

                LogUtils.d("[LOG]", "==========广播给所有用户关闭游戏:" + value);
            }
        });
    }

    @JavascriptInterface
    public void result(boolean value) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //需要在主线程执行的代码
                isSendCocosData = false;
                LogUtils.d("[LOG]", "==========广播给所有用户游戏结果:" + value);
            }
        });
    }

    public static void actionStart(Context context, BroadcastBean.InfoBean broadcastBean) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        // The room bean travels under KEY_INFO, so the receiving side must read the same key.
        intent.putExtra("KEY_INFO", broadcastBean);
        context.startActivity(intent);
    }

    @Override
    public void onFailure(ErrorInfo info) {
    }

    @Override
    public void onFileMessageReceived(RtmFileMessage message, RtmChannelMember member) {
    }

    @Override
    public void onImageMessageReceived(RtmImageMessage message, RtmChannelMember member) {
    }

    @Override
    public void onLocalUserAttributesSuccess(Void v) {
    }

    @Override
    public void onLogoutSuccess(Void v) {
    }

    @Override
    public void onNetworkTypeChanged(int i) {
    }

    @Override
    public void onSeatBannedMicrophoneSuccess(Void v) {
    }
}
