package com.zalvitro.vivi.activity.broadcast;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.utils.HttpUtils;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBinding;
import com.zalvitro.vivi.dialog.PkWinDialog;
import com.zalvitro.vivi.dialog.WebViewDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastGiftDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastUserDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastUserMoreDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastUserSeatDialog;
import com.zalvitro.vivi.event.broadcast.ChangePKModeEvent;
import com.zalvitro.vivi.event.broadcast.ClosePKEvent;
import com.zalvitro.vivi.event.broadcast.PkResultEvent;
import com.zalvitro.vivi.fragment.TakePhotoFragment;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.LogModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.PKSeatBean;
import com.zalvitro.vivi.model.bean.RoomInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.GiveGiftBean;
import com.zalvitro.vivi.rongcloud.message.RoomBroadcastPkResultMessage;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.KeyboardChangeUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.SharedPreferenceUtils;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.AGEventHandler;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentLiveRoom extends TakePhotoFragment implements AGEventHandler, KeyboardChangeUtil.KeyBoardListener {
    BroadcastBean.InfoBean broadcastBean;
    private BroadcastGiftDialog broadcastGiftDialog;
    private BroadcastUserMoreDialog broadcastUserMoreDialog;
    private BroadcastUserSeatDialog broadcastUserSeatDialog;
    private ActivityLiveRoomBinding mBinding;
    private Context mContext;
    private Handler mHandler;// 用于执行定时任务
    private Runnable runnable;//任务
    private CountDownTimer countDownTimer;
    private CountDownTimer talkTimer;// 说话倒计时
    private LoginInfoBean.InfoBean loginInfoBean;
    private WebViewDialog webViewDialog;
    private int spusers = 0;
    private int pk_mode = 0;
    int pk_mode_type = 0;
    int pk_win_type = 0;
    private int leftScore = 0;
    private int rightScore = 0;
    private boolean isGame = false;
    private boolean isSendCocosData = false;
    private List<SeatsBean> broadcastSeatList = new ArrayList<>();
    private boolean isFirst = true;
    private List<CountDownTimer> redPacketDownTimerList = new ArrayList<>();

    /**
     * 获取PK结果
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPkResult(PkResultEvent event) {
        // The winner's list is parsed from the stat of the winning side only. For any winSide
        // other than 0 or 1 the list stays null and is still passed to the dialog.
        RoomBroadcastPkResultMessage message = event.getMessage();
        Type type = new TypeToken<List<PKSeatBean>>() {
        }.getType();
        List list = null;
        if (message.getWinSide() == 0) {
            list = new Gson().fromJson(message.getStat_0(), type);
        } else if (message.getWinSide() == 1) {
            list = new Gson().fromJson(message.getStat_1(), type);
        }
        ToastKit.showShort(mContext, "进来了");
        new PkWinDialog(mContext, message.getWinSide(), list).show();
    }

    /**
     * 监听PK模式改变事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePKMode(ChangePKModeEvent event) {
        pk_mode_type = event.getPkMode();
        pk_win_type = event.getWinMode();
        // The values are only stored here. Nothing else in this handler acts on them.
        minute = event.getPkRange();
    }

    /**
     * 监听PK模式关闭事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePK(ClosePKEvent event) {
        // Resets the scores to 0 on both sides before telling the room that PK is closed.
        changeMode(0, 0, 0);
        sendRoomMessage("PK_CLOSE", "");
    }

    /**
     * PK range used until a ChangePKModeEvent supplies one.
     */
    int minute = 30;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers and handlers are stopped here so that none of their callbacks touch mBinding
        // after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //销毁红包倒计时任务
        for (CountDownTimer countDownTimer : redPacketDownTimerList) {
            countDownTimer.cancel();
        }
        if (talkTimer != null) {
            talkTimer.cancel();
            talkTimer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);// 销毁时停止
        }
        mBinding.roomDanmu.stopHandler();
        mBinding.giftDanmu.stopHandler();
        mBinding.gameViewpager.setSaveFromParentEnabled(false);
        testHandler.removeMessages(1);
        // The gift dialog is only torn down while it is showing. dismissAllowingStateLoss() is
        // used because the fragment state may already be saved at this point.
        if (broadcastGiftDialog != null && broadcastGiftDialog.getDialog() != null && broadcastGiftDialog.getDialog().isShowing()) {
            broadcastGiftDialog.onDestroyView();
            if (broadcastGiftDialog.getFragmentManager() != null) {
                broadcastGiftDialog.dismissAllowingStateLoss();
            }
        }
        // Unregistered last, so the @Subscribe handlers above stop receiving events once the
        // fragment is gone.
        EventBus.getDefault().unregister(this);
    }

    private boolean isPersistence = false;
    private int talkTime = 10;

    /**
     * 说话计时开始与结束
     *
     * @param isTalk
     */
    private void setTalkTimerStartAndStop(boolean isTalk) {
        if (isTalk) {
            if (talkTimer == null) {
                // Runs for talkTime seconds. With talkTime 10 that is 10 * 1000 = 10000 ms,
                // ticking every 1000 ms, and the ticks do nothing.
                talkTimer = new CountDownTimer(talkTime * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // This must be cleared before sendTalk(), because sendTalk() restarts the
                        // timer and a new one is only built while talkTimer is null. Without this
                        // the talk log would be reported once and then stop.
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

    // 发送上麦日志
    private void sendTalk() {
        // Restarts the next period first, so each finished period of talkTime seconds sends one
        // log carrying talkTime until setTalkTimerStartAndStop(false) cancels it.
        setTalkTimerStartAndStop(true);
        BroadcastModel.getInstance().logTalk(broadcastBean.getId(), talkTime, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {

            }

            @Override
            public void onFailResponse(String errormsg, int errorno) {
            }
        });
    }

    //在线日志
    private void sendStatementLog() {
        BroadcastModel.getInstance().logRoomChat(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {

            }

            @Override
            public void onFailResponse(String errormsg, int errorno) {

            }
        });
    }

    /**
     * 获取房间信息
     */
    private void getBroadcastInfo() {
        mHandler = new Handler(); // 开启
        // The runnable is built and posted only once, so calling this again does not start a
        // second polling loop, although mHandler is replaced each time.
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    BroadcastModel.getInstance().getInfo(broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<RoomInfoBean>() {
                        @Override
                        public void onSuccessResponse(RoomInfoBean response) {
                            if (response.isRet()) {
                                spusers = response.getInfo().getSpusers();
                                // 更新热度
                                if (response.getInfo().getHeats() < 10000) {
                                    mBinding.tvRoomHot.setText(String.format("热度 %s", response.getInfo().getHeats()));
                                } else {
                                    mBinding.tvRoomHot.setText(String.format("热度 %.2fW", response.getInfo().getHeats() / 10000.0));
                                }
                                isPersistence = response.getInfo().isIs_persistence();
                                // A persistent room cancels the owner countdown and hides it. A
                                // non-persistent response leaves the countdown as it was.
                                if (isPersistence) {
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                    mBinding.seatHouseOwner.setShowCountDown(false);
                                }
                                pk_mode = response.getInfo().getPk_mode();
                                // Side 0 is the left score and side 1 the right score. Both are
                                // refreshed on every poll.
                                leftScore = response.getInfo().getSide_0_demonds();
                                rightScore = response.getInfo().getSide_1_demonds();
                                // 刷新pk
                                changeMode(pk_mode, response.getInfo().getSide_0_demonds(), response.getInfo().getSide_1_demonds());
                                // getBroadcast() is only called when isFirst is false.
                                if (!isFirst) {
                                    getBroadcast();
                                }
                            }
                        }

                        @Override
                        public void onFailResponse(String errormsg, int errorno) {

                        }
                    });
                    // 如果你只想执行一次，请注释下面代码
                    mHandler.postDelayed(this, 60 * 1000);
                }
            };
            // The first run is immediate, and later runs follow at the 60 second delay.
            mHandler.post(runnable);
        }
    }

    // 上报房间日志
    private void log(int isNoLock) {
        LogModel.getInstance().log(32, isNoLock, broadcastBean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {

            }

            @Override
            public void onFailResponse(String errormsg, int errorno) {

            }
        });
    }

    /**
     * 异常捕获-异常处理，可自行添加
     */
    private void crash() {
        // catch block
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
        // catch thread
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 获取小游戏
     *
     * @param url
     */
    private void loadWebViewDialog(String url) {
        webViewDialog = new WebViewDialog(getContext(), url);
        webViewDialog.show();
    }

    /**
     * 加载游戏
     *
     * @param url
     */
    private void loadWebUrl(String url) {
        LoginInfoBean.InfoBean loginUserInfo = UserInfoHelper.getLoginUserInfo(getContext());
        // The url argument is placed as the id query value, together with the user's uni_id and
        // session id.
        mBinding.webview.loadWebUrl("https://api.example/game/entry_inside?id=" + url + "&uni_id=" + loginUserInfo.getUni_id() + "&session_id=" + SharedPreferenceUtils.getSessionId(mContext));
        mBinding.webview.setLoadedRefreshEnable(false);
        // Registers this fragment under "mainActivity", so the @JavascriptInterface methods below
        // can be called from the page.
        mBinding.webview.addJavascriptInterface(FragmentLiveRoom.this, "mainActivity");
        // A transparent background keeps the room visible under the game page.
        mBinding.webview.getWebView().setBackgroundColor(0);
        mBinding.webview.getWebView().setAlpha(1f);
        mBinding.webview.setVisibility(View.VISIBLE);
    }

    /**
     * 卸载游戏
     */
    private void unLoadWebUrl() {
        // isGame is cleared first, so a later notify_loaded() will not switch the page into play
        // mode.
        isGame = false;
        mBinding.webview.getWebView().loadWebUrl("");
        mBinding.webview.getWebView().removeJavascriptInterface("mainActivity");
        mBinding.webview.setVisibility(View.GONE);
    }

    /**
     * 加载cocos完成，游戏开始
     */
    private void stareGame() {
        mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').set_play_mode();",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.d("[LOG]", "==========游戏者模式" + value);
                    }
                });
    }

    /**
     * 向cocos发送数据
     *
     * @param value
     */
    private void sendCocosData(String value) {
        // Builds an object of the form {"event":"input","sound":value}. For example, value "a"
        // reaches the page as game_event("{\"event\":\"input\",\"sound\":\"a\"}"), so the script
        // receives JSON text, not an object.
        JSONObject obj = new JSONObject();
        try {
            obj.put("event", "input");
            obj.put("sound", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 以转义后的字符串字面量传入，避免数据被当作脚本执行
        mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').game_event" + "(" + JSONObject.quote(obj.toString()) + ");",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.d("[LOG]", "==========传输的数据" + value + "  " + obj);
                    }
                });
    }

    /**
     * 获取cocos数据
     *
     * @param data
     */
    private void getCocosData(String data) {
        // 以转义后的字符串字面量传入，避免数据被当作脚本执行
        mBinding.webview.getWebView().evaluateJavascript("cc.find('Canvas/GameCore').getComponent('GameCore').receive_event" + "(" + JSONObject.quote(data) + ");",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.d("[LOG]", "==========获取到的数据" + value + "  " + data);
                    }
                });
    }

    /**
     * js调用Android，cocos加载完成时回调
     */
    @JavascriptInterface
    public void notify_loaded() {
        //当cocos加载完成时
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Play mode is only set while isGame is true. Otherwise the loaded page is left as
                // it is.
                if (isGame) {
                    stareGame();
                }
            }
        });
    }

    /**
     * js调用Android，接收cocos游戏发送过来的数据
     */
    @JavascriptInterface
    public void start_game(String data) {
        //玩家开启游戏时调用
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendRoomMessage("START_COCOS_GAME", data);
                LogUtils.d("[LOG]", "==========开始游戏" + data);
                // Marks that game data is being sent. Only result() clears this flag again.
                isSendCocosData = true;
            }
        });
    }

    @JavascriptInterface
    public void broadcast_to_all(String data) {
        //游戏数据同步
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendRoomMessage("COCOS_GAME_DATA", data);
                LogUtils.d("[LOG]", "==========广播给所有用户:" + data);
            }
        });
    }

    @JavascriptInterface
    public void end_game(String data) {
        //结束游戏，卸载游戏页面并通知房间
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unloads locally first, then tells the room with LOAD_COCOS_GAME and an empty
                // payload.
                unLoadWebUrl();
                sendRoomMessage("LOAD_COCOS_GAME", "");
                LogUtils.d("[LOG]", "==========广播给所有用户关闭游戏:" + data);
            }
        });
    }

    @JavascriptInterface
    public void result(boolean result) {
        //游戏结果
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isSendCocosData = false;
                LogUtils.d("[LOG]", "==========广播给所有用户游戏结果:" + result);
            }
        });
    }

    /**
     * 打开资源页面
     */
    @JavascriptInterface
    public void openResource() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArouteHelper.resource(1).navigation();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // A null token removes every pending callback and message of testHandler, not just those
        // posted with what 1.
        testHandler.removeCallbacksAndMessages(null);
        System.out.println("1暂停了。。。");
        super.onPause();
    }

    /**
     * 用户信息弹框监听
     *
     * @return
     */
    public BroadcastUserDialog.OnBroadcastUserListener getBroadcastUserListener() {
        return new BroadcastUserDialog.OnBroadcastUserListener() {

            @Override
            public void onLikeTA(BroadcastUserDetailsBean me) {//喜欢或取消喜欢TA
                // Toggles the like. If the user is already liked the like is deleted, otherwise it
                // is added.
                if (me.isIs_like()) {
                    delLike(me.getInfo().getId());
                } else {
                    addLike(me.getInfo().getId());
                }
            }

            /**
             * 更换身份   上麦  下麦  观众席之间的切换
             *
             * @param me
             * @param seatNo
             * @param side 0  左   1 右
             */
            @Override
            public void onChangeUserToAudienceOrBroadcast(BroadcastUserDetailsBean me, int seatNo, int side) {
                // A seatNo of -1 means no seat was chosen, so the seat picker opens with the
                // current seat list instead of changing the role.
                if (seatNo != -1) {
                    // The first changeRole argument is true only when the target is the logged-in
                    // user.
                    if (me.getInfo().getId() == loginInfoBean.getId()) {
                        changeRole(true, config().mChannel, me.getInfo().getId(), seatNo, side);
                    } else {
                        changeRole(false, config().mChannel, me.getInfo().getId(), seatNo, side);
                    }
                } else {
                    broadcastUserSeatDialog.showDialog(me, broadcastSeatList);
                }
            }

            @Override
            public void onBannedToPost(int userId) {//禁言
                sendUserMessage(userId, "BANNED_TO_POST", -1);
            }

            //踢出房间
            @Override
            public void onKickOut(int uid) {
                kickUser(uid);
            }

            @Override
            public void onChangeLock(int userId, String op) {//上锁或者解锁公屏
                setOpRoom(userId, op);
            }

            @Override
            public void onChangeAdministrator(int userId, int op) {//设为或取消管理员
                setRoomAdministrator(userId, op);
            }

            @Override
            public void onClearHeart(int userId) {//清空魅力值
                setOpRoom(userId, "clear_heart");
            }

            @Override
            public void onChat(int userId, String message) {//发起聊天
                rongIMChat(userId, message);
            }

            @Override
            public void onAddFriend(int userId) {
                addFriend(userId + "");
            }

            //送礼
            @Override
            public void onGiveGift(int userId, String nickName, int side) {
                // side is not used here. The dialog gets the room id and null as its last
                // argument.
                broadcastGiftDialog.showDialog(getChildFragmentManager(), userId, nickName, broadcastBean.getId(), null);
            }

            /**
             * 收藏或取消收藏
             *
             * @param fav_id
             * @param fav_state 0 未收藏  1 收藏
             */
            @Override
            public void onChangeFavSate(int fav_id, int fav_state) {
                // fav_state 0 adds a favourite. Any other value deletes it.
                if (fav_state == 0) {
                    addFav(fav_id);
                } else {
                    delFav(fav_id);
                }
            }

            @Override
            public void onUserMore(int id) {
                broadcastUserMoreDialog.showDialog(id);
            }
        };
    }

    final void changeMode(int pkType, int left, int right) {
    }

    private void refreshScoreBar(int left, int right) {
    }

    private void sendRoomGiftMessage(String action, GiveGiftBean.InfoBean data, String toUserNickName, String toUserAvater, int serverSeatId, String seatClientId, String giftCount, int is_reward) {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_live_room;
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
    protected void onLazyLoad() {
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
