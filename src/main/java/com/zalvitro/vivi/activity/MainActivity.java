/*
 * Hosts the app's five-tab home screen and a slide-in live-room pager that sits over the tabs. On
 * start it signs in: with the saved login it reconnects the real-time messaging worker and the
 * RongIM chat client, starts the heartbeat and fetches cached lists; without one it uses a saved
 * guest identity or requests a guest login. The tab strip and the main pager are kept in step by
 * setCurrentTab, which needs initTab to have filled the icon lists first. EventBus events open or
 * close the room pager, and onResume, onNewIntent and onKeyDown choose which floating views, tab
 * or room to show from that pager's visibility and config().mChannel.
 */
package com.zalvitro.vivi.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.FragmentLiveRoom;
import com.zalvitro.vivi.api.ApiUtil;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.bean.CouponsBean;
import com.zalvitro.vivi.bean.EffectBean;
import com.zalvitro.vivi.bean.FriendBean;
import com.zalvitro.vivi.bean.LoginInfoBean;
import com.zalvitro.vivi.bean.SignBean;
import com.zalvitro.vivi.bean.StrikeUpAnchorBean;
import com.zalvitro.vivi.bean.StrikeUpDictBean;
import com.zalvitro.vivi.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.bean.im_group.MutedBean;
import com.zalvitro.vivi.bean.member.MemberListBean;
import com.zalvitro.vivi.bean.member.MemberRightsBean;
import com.zalvitro.vivi.databinding.ActivityMainBinding;
import com.zalvitro.vivi.dialog.CommonDialog;
import com.zalvitro.vivi.dialog.CouponsDialog;
import com.zalvitro.vivi.dialog.SignDialog;
import com.zalvitro.vivi.event.MessageEvent;
import com.zalvitro.vivi.event.badge.UpdateMessageBadgeEvent;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.fragment.FragmentDynamic;
import com.zalvitro.vivi.fragment.FragmentMessageFrame;
import com.zalvitro.vivi.fragment.FragmentMine;
import com.zalvitro.vivi.fragment.FragmentOneVsOne;
import com.zalvitro.vivi.fragment.FragmentTalk;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.ImGroupModel;
import com.zalvitro.vivi.model.InitModel;
import com.zalvitro.vivi.model.MemberModel;
import com.zalvitro.vivi.model.SupportModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.AppUtil;
import com.zalvitro.vivi.util.GetChannelUtils;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.SaveDataUtil;
import com.zalvitro.vivi.util.SharedPreferencesUtils;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.SystemUtils;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;
import com.zalvitro.vivi.widget.SuspendView;
import com.zalvitro.vivi.widget.VipView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The room pager (fragmentPager) lies over the tabbed pager (mainViewPager); most methods branch
 * on whether it is visible.
 */
public class MainActivity extends BaseActivity {
    private ActivityMainBinding mBinding;
    private Context mContext;

    /**
     * normalColor and selectedColor are both read from the same color resource in initTab, so the
     * selected tab is told apart only by its icon.
     */
    private int normalColor;
    private int selectedColor;
    /**
     * Both icon lists are indexed by tab position 0 to 4 (home, one, talk, message, mine) and are
     * filled only by initTab.
     */
    private List<Drawable> normalDrawable = new ArrayList<>();
    private List<Drawable> selectedDrawable = new ArrayList<>();
    /**
     * Tab to open first; read from the "curIndex" extra in initView and overwritten by
     * onNewIntent.
     */
    private int curIndex;

    /**
     * These instances are replaced by the pager adapter's getItem when pages are built, so after
     * that the fields point at the fragments shown in the pager.
     */
    private FragmentTalk fragmentTalk = new FragmentTalk();
    private FragmentMessageFrame fragmentMessageFrame = new FragmentMessageFrame();
    private FragmentDynamic fragmentDynamic = new FragmentDynamic();
    private FragmentMine fragmentMine = new FragmentMine();
    private FragmentOneVsOne fragmentOneVsOne = new FragmentOneVsOne();

    /**
     * Used only by onKeyDown to move the music and voice-call volumes while the room pager is
     * open.
     */
    private AudioManager audioManager = null;//音频管理者

    //悬浮View
    private SuspendView suspendView;
    //会员悬浮View
    private VipView vipView;

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Registration comes before any sticky event can be delivered; the matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        Intent intent = getIntent();
        // -1 means no room was requested; the value is stored in config().room_id and acted on
        // once in onResume.
        long current_room_id = intent.getLongExtra("KEY_ROOM_ID", -1);
        LoginInfoBean.InfoBean infoBean = UserInfoHelper.getLoginUserInfo(this);
        LoginInfoBean.InfoBean guestLoginUserInfo = UserInfoHelper.getGuestLoginUserInfo(this);
        // A saved login marks the client as logged in; without it the guest branch below runs.
        if (infoBean != null) {
            AppClient.getInstance().setLogin(true);
        }
        if (AppClient.getInstance().isLogin()) {
            int uId = infoBean.getId();
            config().mUid = uId;
            // Logging out first ends any earlier messaging session, so the worker is signed in
            // only under the current uid.
            worker().logoutRtm();
            worker().loginRtm(uId);
            UserModel.getInstance().logAction("声网登出", "");
            UserModel.getInstance().logAction("声网登录", "");
            //连接融云服务器
            connectIM();

            //开始心跳
            sendPing();

            //其他初始化
            teenagerDialog();
            //刷新好友列表
            refreshFriendList();
            initMuted();
            initStrikeUpList();
            // Requested again here only on the logged-in path; initView also asks for it.
            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4);
        } else {
            if (guestLoginUserInfo != null) {
                int uId = guestLoginUserInfo.getId();
                config().mUid = uId;
                worker().logoutRtm();
                worker().loginRtm(uId);
                UserModel.getInstance().logAction("声网登出", "");
                UserModel.getInstance().logAction("声网登录", "");
            } else {
                //未登录时以游客身份登录
                loginGuest(0);
            }
        }
        // Saved even on the guest path so onResume can open the requested room later.
        config().room_id = current_room_id;
        GetChannelUtils.getChannelName(this);

    }

    @Override
    protected void initView() {
        mContext = this;
        // The second argument is a request code passed to BaseActivity.checkSelfPermission, which
        // handles the result.
        checkSelfPermission(Manifest.permission.READ_PHONE_STATE, 3);
        checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2);
        checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4);
        MobclickAgent.onEvent(this, "ON_LOAD_MAIN");
        UserModel.getInstance().logAction("打开主页面", "");

        if (getIntent() != null) {
            // Defaults to tab 0 when the extra is missing.
            curIndex = getIntent().getIntExtra("curIndex", 0);
        }
        // The binding must exist before the pager and tabs are set up, and initTab must run before
        // setCurrentTab because resetTab reads the icon lists by index.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        initViewPager();
        initTab();
        if (simpleChannel())
            setCurrentTab(curIndex);
        else
            setCurrentTab(curIndex);
        // Shown until the user confirms; the default true means a fresh install sees it.
        if (SharedPreferencesUtils.getInstance().getBoolean("xieyi_dialog", true)) {
            final CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setFirst(1);
            commonDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {

                @Override
                public void onConfirm() {
                    commonDialog.dismiss();
                    // Clearing the flag stops the dialog on later launches, then the recommended
                    // room saved by the guest login is opened.
                    SharedPreferencesUtils.getInstance().saveBoolean("xieyi_dialog", false);
                    BroadcastUtil.getInstance().getRoomInfo(mContext, UserInfoHelper.getRecommendRoomId(mContext));
                }

                @Override
                public void onCancel() {
                    // Cancel does not dismiss; it switches the dialog to mode 2 and redraws it, so
                    // the user has to confirm to continue.
                    commonDialog.setFirst(2);
                    commonDialog.refreshView();
                }

                @Override
                public void onConfirmgain() {
                    commonDialog.dismiss();
                    SharedPreferencesUtils.getInstance().saveBoolean("xieyi_dialog", false);
                    BroadcastUtil.getInstance().getRoomInfo(mContext, UserInfoHelper.getRecommendRoomId(mContext));
                }
            });
            commonDialog.show();
        }
        // Fetches the gift effect list and hands it to the cache handler; this does not depend on
        // login.
        initSvgaCache();
    }

    //游客登录，失败时最多重试两次
    private void loginGuest(int i) {
        // Sends the device code, channel name and push registration id; i counts earlier attempts,
        // so a call with 0 makes at most three requests (0, 1, 2) before giving up.
        UserModel.getInstance().loginGuest(SystemUtils.getUniqueIdentificationCode(this), AppClient.getChannelName(this), JPushInterface.getRegistrationID(this), new HttpAPIModel.HttpAPIListener<LoginInfoBean>() {
            @Override
            public void onSuccessResponse(LoginInfoBean loginInfoBean) {
                // A reply with ret false is treated like a network failure and retried.
                if (loginInfoBean.isRet()) {
                    ApiUtil.setSessionId(loginInfoBean.getInfo().getSession_id());
                    // The old guest record is cleared before the new one is saved, so only the
                    // latest guest session remains.
                    UserInfoHelper.clearGuestLoginUserInfo(mContext);
                    UserInfoHelper.saveGuestLoginUserInfo(mContext, loginInfoBean.getInfo());
                    UserInfoHelper.saveRecommendRoomId(mContext, loginInfoBean.getRecommend_room_id());
                    if (loginInfoBean.getEquips() != null && loginInfoBean.getEquips().size() > 0) {
                        for (BroadcastUserDetailsBean.Equip equip : loginInfoBean.getEquips()) {
                            // Only equipped items (state 1) are saved: type 0 as the head-frame
                            // effect and type 2 as the bubble name, both keyed by the guest id.
                            if (equip.getType() == 0 && equip.getState() == 1) {//头像外框
                                UserInfoHelper.saveSVGAHeadFrame(mContext, String.valueOf(loginInfoBean.getInfo().getId()), equip.getEffect());
                            } else if (equip.getType() == 2 && equip.getState() == 1) {//聊天气泡
                                UserInfoHelper.saveBubbleDrawableName(mContext, String.valueOf(loginInfoBean.getInfo().getId()), equip.getTitle());
                            }
                        }
                    }
                    // Same reconnect sequence as the login path in initData, using the new guest
                    // id.
                    config().mUid = loginInfoBean.getInfo().getId();
                    worker().logoutRtm();
                    worker().loginRtm(config().mUid);
                    UserModel.getInstance().logAction("声网登出", "");
                    UserModel.getInstance().logAction("声网登录", "");
                } else if (i < 2) {
                    loginGuest(i + 1);
                }
            }

            @Override
            public void onFailResponse(String errMsg) {
                if (i < 2) {
                    loginGuest(i + 1);
                }
            }
        });
    }


    //渠道在列表中时返回 false
    private boolean simpleChannel() {
        // Returns true unless the channel name matches one of the six listed names.
        String channelName = AppUtil.getChannelName(this);
        Log.i("dev", channelName + "");
        String[] channel = {"xingye015", "xingye016", "xingye017", "xingye018", "xingye019", "xingye020"};
        for (String s : channel) {
            if (s.equals(channelName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 设置闭麦或禁言的用户groupid
     */
    private void initMuted() {
        // Saves the unique ids of the returned entries as one list; a failure only shows a toast
        // and leaves the stored list as it was.
        ImGroupModel.getInstance().getMutedList(new HttpAPIModel.HttpAPIListener<MutedBean>() {
            @Override
            public void onSuccessResponse(MutedBean mutedBean) {
                if (mutedBean.isRet()) {
                    List<String> strings = new ArrayList<>();
                    for (MutedBean.InfoBean bean : mutedBean.getInfo()) {
                        strings.add(bean.getUnique_id());
                    }
                    UserInfoHelper.saveMutedGroup(MainActivity.this, strings);
                }
            }

            @Override
            public void onFailResponse(String errMsg) {
                ToastKit.showShort(MainActivity.this, errMsg);
            }
        });
    }

    /**
     * 打招呼
     */
    private void strikeupDialog() {
        // Runs only while the "IS_SHOW_STRIKE_UP" preference is true (the default); it is the last
        // step of the teenager, sign and strike-up chain.
        if (SharedPreferencesUtils.getInstance().getBoolean("IS_SHOW_STRIKE_UP", true)) {
            SupportModel.getInstance().getStrikeUp(new HttpAPIModel.HttpAPIListener<StrikeUpAnchorBean>() {
                @Override
                public void onSuccessResponse(StrikeUpAnchorBean strikeUpAnchorBean) {
                    if (strikeUpAnchorBean.isRet()) {
                        if (strikeUpAnchorBean.getInfo() != null && strikeUpAnchorBean.getInfo().size() > 0) {
                            // The show time is saved only when there is at least one anchor to
                            // show.
                            SharedPreferencesUtils.getInstance().saveLong("LAST_SHOW_STRIKE_UP_DATE", new Date().getTime());
                            StrikeUpActivity.actionStart(MainActivity.this, strikeUpAnchorBean);
                            // Called right after starting the activity so the switch uses the
                            // fade_silent animation in both directions.
                            overridePendingTransition(R.anim.fade_silent, R.anim.fade_silent);
                        }
                    }
                }

                @Override
                public void onFailResponse(String errMsg) {
                }
            });
        }
    }

    /**
     * 刷新好友列表信息
     */
    private void refreshFriendList() {
        // Merges online and offline friends and writes each one's id, nickname and avatar into
        // RongIM's user cache, so chat screens can show them without a lookup.
        DynamicModel.getInstance().getFriend(new HttpAPIModel.HttpAPIListener<FriendBean>() {
            @Override
            public void onSuccessResponse(FriendBean friendBean) {
                if (friendBean.isRet()) {
                    List<FriendBean.InfoBean.BaseFriendBean> list = new ArrayList<>();
                    list.addAll(friendBean.getInfo().getOnlines());
                    list.addAll(friendBean.getInfo().getOfflines());
                    for (FriendBean.InfoBean.BaseFriendBean bean : list) {
                        UserInfo userInfo = new UserInfo(String.valueOf(bean.getId()), bean.getUser_nicename(), Uri.parse(bean.getAvatar()));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }
                }
            }

            @Override
            public void onFailResponse(String errMsg) {

            }
        });
    }

    /**
     * 获取所有可打招呼项
     */
    private void initStrikeUpList() {
        UserModel.getInstance().getStrikeupDict(new HttpAPIModel.HttpAPIListener<StrikeUpDictBean>() {
            @Override
            public void onSuccessResponse(StrikeUpDictBean strikeUpDictBean) {
                if (strikeUpDictBean.isRet()) {
                    Gson gson = new Gson();
                    // The whole reply is stored as JSON under "strike_up_dict_gson" for other
                    // screens to read back; a failed request keeps any earlier copy.
                    String strike_up_dict_gson = gson.toJson(strikeUpDictBean, StrikeUpDictBean.class);
                    SharedPreferencesUtils.getInstance().saveString("strike_up_dict_gson", strike_up_dict_gson);
                }
            }

            @Override
            public void onFailResponse(String errMsg) {
                ToastKit.showShort(MainActivity.this, errMsg);
            }
        });
    }


    /**
     * 青少年模式弹窗
     */
    private void teenagerDialog() {
        // Shown until the user taps the second button; getSign runs only after that button or when
        // the dialog is skipped.
        if (!SharedPreferencesUtils.getInstance().getBoolean("teenager_dialog")) {
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setFirst(3);
            commonDialog.setOnTeenager(new CommonDialog.onClickTeenagerListener() {
                @Override
                public void onTeenager() {//进入青少年模式
                    // Choosing the teenager mode navigates away and does not go on to getSign.
                    ArouteHelper.teenager().navigation();
                    commonDialog.dismiss();
                }

                @Override
                public void onKnow() {//我知道了
                    SharedPreferencesUtils.getInstance().saveBoolean("teenager_dialog", true);
                    getSign();
                    commonDialog.dismiss();
                }
            });
            commonDialog.show();
        } else {
            getSign();
        }
    }


    //查询签到弹窗
    private void getSign() {
        UserModel.getInstance().getSignDataInfo(new HttpAPIModel.HttpAPIListener<SignBean>() {
            @Override
            public void onSuccessResponse(SignBean signBean) {
                // The dialog is not cancelable, so strikeupDialog runs only through its close
                // listener; if the user has already signed, strikeupDialog runs at once.
                if (signBean.isRet()) {
                    if (signBean.getInfo() != null) {
                        if (!signBean.getInfo().isHas_sign()) {//签到
                            SignDialog signDialog = new SignDialog(MainActivity.this, signBean);
                            signDialog.setCancelable(false);
                            signDialog.setOnCloseListener(new SignDialog.OnCloseListener() {
                                @Override
                                public void onClose() {
                                    strikeupDialog();
                                }
                            });
                            signDialog.show();
                        } else {
                            strikeupDialog();
                        }
                    }
                }
            }

            @Override
            public void onFailResponse(String errMsg) {

            }
        });


    }


    private void connectIM() {
        Log.e("TAG", "connectIM");
        UserModel.getInstance().logAction("融云登出", "");
        UserModel.getInstance().logAction("融云登录", "");
        // Logging out first ends any earlier connection before connecting with the token saved at
        // login.
        RongIM.getInstance().logout();
        RongIM.connect(UserInfoHelper.getLoginUserInfo(this).getIm_token(), new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                Log.e("TAG", "onDatabaseOpenedsql: " + databaseOpenStatus);
            }

            @Override
            public void onSuccess(String s) {
                Log.e("TAG", "onDatabaseOpenedSuccss: " + s);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                Log.e("TAG", "onDatabaseOpenederror: " + connectionErrorCode);
                // Callbacks only log the result; a wrong-token error is matched but leads to no
                // further step here.
                if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {

                }
            }
        });
    }

    /**
     * Sticky, so a message event posted before registration is still delivered; mBinding is
     * checked because register runs in initData, which may be before the layout is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getMessageEvent(MessageEvent event) {
        //小红点
        if (mBinding != null) {
            mBinding.badge.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getUpdateMessageBadgeEvent(UpdateMessageBadgeEvent event) {
        // Hides the message badge when the event asks for it and shows it otherwise.
        mBinding.badge.setVisibility(event.isHide() ? View.GONE : View.VISIBLE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseStrikeUpEvent(BaseEventBusEvent<Boolean> event) {
        if (event.getTag().equals("CLOSE_STRIKE_UP")) {

        }
    }

    /**
     * 收到 加入房间事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinRoomMessageEvent(BaseEventBusEvent<BroadcastBean.InfoBean> event) {
        // Events with other tags share this parameter type, so the tag filters them out.
        if (event.getTag().equals("JOIN_ROOM")) {
            //加入房间
            if (config() != null && TextUtils.isEmpty(config().mChannel)) {
                List<Fragment> fragments = new ArrayList<>();
                FragmentLiveRoom fragmentLiveRoom = new FragmentLiveRoom(event.getData());
                fragments.add(fragmentLiveRoom);
                FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }
                };
                mBinding.fragmentPager.setAdapter(pagerAdapter);
            }
            // The slide-in animation plays only when the pager was hidden, so repeated join events
            // do not replay it.
            if (mBinding.fragmentPager.getVisibility() != View.VISIBLE) {
                mBinding.fragmentPager.setVisibility(View.VISIBLE);
                Animation animation_right_out = AnimationUtils.loadAnimation(mContext, R.anim.push_in);
                mBinding.fragmentPager.startAnimation(animation_right_out);
            }
            // The floating room and member views would cover the room, so they are hidden while it
            // is open.
            if (suspendView != null) {
                suspendView.hide();
            }
            if (vipView != null) {
                vipView.hide();
            }
        }
    }

    /**
     * 收到 离开房间事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHintRoomMessageEvent(BaseEventBusEvent<BroadcastBean.InfoBean> event) {
        // Reverses the join: the pager slides out and MainActivity is started again at tab 0.
        if (event.getTag().equals("HINT_ROOM")) {
            //离开房间
            Animation animation_right_out = AnimationUtils.loadAnimation(mContext, R.anim.push_out);
            mBinding.fragmentPager.startAnimation(animation_right_out);
            MainActivity.gotoMain(mContext, 0);
            // The 500 ms delay lets the push_out animation run before the pager is hidden;
            // onResume is then called directly so its hidden-pager branch re-shows the floating
            // views and refreshes data.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.fragmentPager.setVisibility(View.GONE);
                    onResume();
                }
            }, 500);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // An intent with action "ry" always opens the message tab and skips the index extra.
            if (intent.getAction() != null && intent.getAction().equals("ry")) {
                setCurrentTab(3);
                return;
            }
            // Defaults to tab 1 when the extra is missing; only the values 0 to 4 change the tab,
            // so -1 or any other number leaves the current tab.
            curIndex = intent.getIntExtra("curIndex", 1);
            if (curIndex != -1) {
                if (curIndex == 0) {//大厅
                    setCurrentTab(0);
                } else if (curIndex == 1) {//滚动
                    setCurrentTab(1);
                } else if (curIndex == 2) {//动态
                    setCurrentTab(2);
                } else if (curIndex == 3) {//消息
                    setCurrentTab(3);
                } else if (curIndex == 4) {//我的
                    setCurrentTab(4);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Evaluated as (config present and no channel) or (room pager hidden), so this branch runs
        // unless a channel is joined with its room on screen.
        if (config() != null && TextUtils.isEmpty(config().mChannel) || mBinding.fragmentPager.getVisibility() != View.VISIBLE) {
            if (AppClient.getInstance().isLogin()) {
                if (fragmentMessageFrame != null)
                    fragmentMessageFrame.onResume();
                getMyMemberRights();
                getMemberData();
            }
            // Opens the room from the launch intent once, then resets it to -1 so later resumes do
            // not open it again.
            if (config() != null && config().room_id != -1) {
                BroadcastUtil.getInstance().getRoomInfo(this, (int) config().room_id);
                config().room_id = -1;
            }
            // A view is created here and, when no channel is set, destroyed again straight away,
            // so suspendView is non-null only while a channel is joined.
            if (suspendView == null) {
                suspendView = new SuspendView(this);
            }
            if (config() != null) {
                if (TextUtils.isEmpty(config().mChannel)) {
                    suspendView.destroy();
                    suspendView = null;
                } else {
                    suspendView.show(config().mRoomImg, config().mRoomTitle, config().uni_id);
                }
            }
            Handler handler = new Handler();
            // After 2000 ms, opens any room id set on AppClient and clears it to -1, so it is
            // opened only once.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppClient.getInstance().getRoomId() != -1) {
                        BroadcastUtil.getInstance().getRoomInfo(mContext, AppClient.getInstance().getRoomId());
                        AppClient.getInstance().setRoomId(-1);
                    }
                }
            }, 2000);
        } else {
            // With the room on screen, the floating views stay hidden.
            if (suspendView != null) {
                suspendView.hide();
            }
            if (vipView != null) {
                vipView.hide();
            }
        }
        // Runs on every resume, in either branch, opening the inform room id once and clearing it.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppClient.getInstance().getInformRoomId() != -1) {
                    BroadcastUtil.getInstance().getRoomInfo(mContext, AppClient.getInstance().getInformRoomId());
                    AppClient.getInstance().setInformRoomId(-1);
                }
            }
        }, 2000);
        // Covers an earlier guest login that failed every retry: each resume tries again while
        // there is no login or guest record.
        if (!AppClient.getInstance().isLogin() && UserInfoHelper.getGuestLoginUserInfo(mContext) == null) {
            loginGuest(0);
        }
        StyleConfig.setAndroidNativeLightStatusBar(this, false);

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    public void onTabClick(View view) {
        // Both the home and live tab views open page 0.
        switch (view.getId()) {
            case R.id.tab_home://大厅
            case R.id.tab_live://语音厅
                setCurrentTab(0);
                break;
            case R.id.tab_one://滚动
                setCurrentTab(1);
                break;
            case R.id.tab_talk://动态
                setCurrentTab(2);
                break;
            case R.id.tab_message://消息
                setCurrentTab(3);
                break;
            case R.id.tab_mine://我的
                setCurrentTab(4);
                break;
        }
    }

    /**
     * Icons and colors are updated before the page is switched; false skips the scroll animation.
     */
    private void setCurrentTab(int index) {
        resetTab(index);
        mBinding.mainViewPager.setCurrentItem(index, false);
    }

    /**
     * Every tab is first set to its normal icon and color, then only the chosen one is set to the
     * selected state; an index outside 0 to 4 leaves all tabs in the normal state.
     */
    private void resetTab(int index) {
        mBinding.tabLive.setTextColor(normalColor);

        mBinding.tabHome.setTextColor(normalColor);
        mBinding.tabHome.setCompoundDrawables(null, normalDrawable.get(0), null, null);

        mBinding.tabOne.setTextColor(normalColor);
        mBinding.tabOne.setCompoundDrawables(null, normalDrawable.get(1), null, null);

        mBinding.tabTalk.setTextColor(normalColor);
        mBinding.tabTalk.setCompoundDrawables(null, normalDrawable.get(2), null, null);

        mBinding.tabMessage.setTextColor(normalColor);
        mBinding.tabMessage.setCompoundDrawables(null, normalDrawable.get(3), null, null);

        mBinding.tabMine.setTextColor(normalColor);
        mBinding.tabMine.setCompoundDrawables(null, normalDrawable.get(4), null, null);

        mBinding.mainContainer.setBackgroundResource(R.color.color_FFFFFF);

        switch (index) {
            case 0://大厅
                // The member view is hidden on page 0 and shown on every other page.
                if (vipView != null) {
                    vipView.hide();
                }
                StyleConfig.setAndroidNativeLightStatusBar(this, false);
                mBinding.tabHome.setTextColor(selectedColor);
                mBinding.tabHome.setCompoundDrawables(null, selectedDrawable.get(0), null, null);
                break;
            case 1://滚动
                if (vipView != null) {
                    vipView.show();
                }
                // Pages 1 and 3 use the light status bar style (true); pages 0, 2 and 4 use false.
                StyleConfig.setAndroidNativeLightStatusBar(this, true);
                mBinding.tabOne.setTextColor(selectedColor);
                mBinding.tabOne.setCompoundDrawables(null, selectedDrawable.get(1), null, null);
                break;
            case 2://动态
                if (vipView != null) {
                    vipView.show();
                }
                StyleConfig.setAndroidNativeLightStatusBar(this, false);
                mBinding.tabTalk.setTextColor(selectedColor);
                mBinding.tabTalk.setCompoundDrawables(null, selectedDrawable.get(2), null, null);
                break;
            case 3://消息
                if (vipView != null) {
                    vipView.show();
                }
                StyleConfig.setAndroidNativeLightStatusBar(this, true);
                mBinding.tabMessage.setTextColor(selectedColor);
                mBinding.tabMessage.setCompoundDrawables(null, selectedDrawable.get(3), null, null);
                break;
            case 4://我的
                if (vipView != null) {
                    vipView.show();
                }
                StyleConfig.setAndroidNativeLightStatusBar(this, false);
                mBinding.tabMine.setTextColor(selectedColor);
                mBinding.tabMine.setCompoundDrawables(null, selectedDrawable.get(4), null, null);
                break;
        }

    }

    private void initViewPager() {
        // FragmentPagerAdapter calls getItem only when a page has not been created yet, and each
        // call replaces the matching field with the new fragment.
        mBinding.mainViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        fragmentTalk = new FragmentTalk();
                        return fragmentTalk;
                    case 1:
                        fragmentOneVsOne = new FragmentOneVsOne();
                        return fragmentOneVsOne;
                    case 2:
                        fragmentDynamic = new FragmentDynamic();
                        return fragmentDynamic;
                    case 3:
                        fragmentMessageFrame = new FragmentMessageFrame();
                        return fragmentMessageFrame;
                    case 4:
                        fragmentMine = new FragmentMine();
                        return fragmentMine;
                    default:
                        // Not reached while getCount returns 5.
                        return null;
                }
            }

            @Override
            public int getCount() {
                return 5;
            }

        });
        // A limit of 5 keeps all five pages alive, so switching tabs does not rebuild them.
        mBinding.mainViewPager.setOffscreenPageLimit(5);
    }

    private void initTab() {
        normalColor = ContextCompat.getColor(this, R.color.color_333A4A);
        // Both colors come from the same resource, so the text color does not change with
        // selection.
        selectedColor = ContextCompat.getColor(this, R.color.color_333A4A);

        Drawable n0 = ContextCompat.getDrawable(this, R.mipmap.tab_home_nor);
        // setCompoundDrawables draws with the drawable's bounds, so each icon gets bounds equal to
        // its minimum size; without them it would be drawn at zero size.
        n0.setBounds(0, 0, n0.getMinimumWidth(), n0.getMinimumHeight());
        normalDrawable.add(n0);

        Drawable n1 = ContextCompat.getDrawable(this, R.mipmap.tab_dynamic_nor);
        n1.setBounds(0, 0, n1.getMinimumWidth(), n1.getMinimumHeight());
        normalDrawable.add(n1);

        Drawable n2 = ContextCompat.getDrawable(this, R.mipmap.tab_share_nor);
        n2.setBounds(0, 0, n2.getMinimumWidth(), n2.getMinimumHeight());
        normalDrawable.add(n2);

        Drawable n3 = ContextCompat.getDrawable(this, R.mipmap.tab_submission_nor);
        n3.setBounds(0, 0, n3.getMinimumWidth(), n3.getMinimumHeight());
        normalDrawable.add(n3);

        Drawable n4 = ContextCompat.getDrawable(this, R.mipmap.tab_mine_nor);
        n4.setBounds(0, 0, n4.getMinimumWidth(), n4.getMinimumHeight());
        normalDrawable.add(n4);

        // The selected icons are added in the same tab order, so index i in both lists refers to
        // the same tab.
        Drawable s0 = ContextCompat.getDrawable(this, R.mipmap.tab_home_pre);
        s0.setBounds(0, 0, s0.getMinimumWidth(), s0.getMinimumHeight());
        selectedDrawable.add(s0);

        Drawable s1 = ContextCompat.getDrawable(this, R.mipmap.tab_dynamic_pre);
        s1.setBounds(0, 0, s1.getMinimumWidth(), s1.getMinimumHeight());
        selectedDrawable.add(s1);

        Drawable s2 = ContextCompat.getDrawable(this, R.mipmap.tab_share_pre);
        s2.setBounds(0, 0, s2.getMinimumWidth(), s2.getMinimumHeight());
        selectedDrawable.add(s2);

        Drawable s3 = ContextCompat.getDrawable(this, R.mipmap.tab_submission_pre);
        s3.setBounds(0, 0, s3.getMinimumWidth(), s3.getMinimumHeight());
        selectedDrawable.add(s3);

        Drawable s4 = ContextCompat.getDrawable(this, R.mipmap.tab_mine_pre);
        s4.setBounds(0, 0, s4.getMinimumWidth(), s4.getMinimumHeight());
        selectedDrawable.add(s4);
    }

    //查询会员信息
    private void getMemberData() {
        // Shows the member view only when the first item's gift end time is after the current
        // time; the view is created once and its end time is set only then.
        MemberModel.getInstance().getDiscountsMemberList(new HttpAPIModel.HttpAPIListener<MemberListBean>() {
            @Override
            public void onSuccessResponse(MemberListBean memberListBean) {
                if (memberListBean.isRet()) {
                    if (memberListBean.getInfo().size() > 0 && memberListBean.getInfo().get(0).getGift_outtime() > System.currentTimeMillis()) {
                        if (vipView == null) {
                            vipView = new VipView(MainActivity.this);
                            vipView.setEndTime(memberListBean.getInfo().get(0).getGift_outtime());
                        }

                    }

                } else {
                    if (vipView != null) {
                        vipView.destroy();
                        vipView = null;
                    }
                }

            }

            @Override
            public void onFailResponse(String errMsg) {
                if (vipView != null) {
                    vipView.destroy();
                    vipView = null;
                }
            }
        });

    }

    //查询剩余权益
    private void getMyMemberRights() {
        // Saves the user's member right types as one comma-separated string, or an empty one when
        // none arrive or the call fails.
        MemberModel.getInstance().getMyMemberRights(new HttpAPIModel.HttpAPIListener<MemberRightsBean>() {
            @Override
            public void onSuccessResponse(MemberRightsBean bean) {
                if (bean.isRet()) {
                    if (bean.getInfo() != null && bean.getInfo().getRights() != null) {
                        String rightsStr = "";
                        // Each type is followed by a comma, so types 1 and 5 give "1,5,".
                        for (MemberRightsBean.InfoBean.RightsBean item : bean.getInfo().getRights()) {
                            rightsStr = rightsStr + item.getType() + ",";
                        }
                        SaveDataUtil.saveMyMemberRights(MainActivity.this, rightsStr);
                    } else {
                        SaveDataUtil.saveMyMemberRights(MainActivity.this, "");
                    }
                } else {
                    SaveDataUtil.saveMyMemberRights(MainActivity.this, "");
                }
                // Set after the rights are saved, on success only; RongIM then asks
                // MemberRightsUtil for right type 5 each time it calls canWatch.
                RongIM.getInstance().setWatchListener(new RongIM.WatchListener() {
                    @Override
                    public boolean canWatch() {
                        return MemberRightsUtil.checkHasRights(getApplicationContext(), 5);
                    }
                });
            }

            @Override
            public void onFailResponse(String errMsg) {
                SaveDataUtil.saveMyMemberRights(MainActivity.this, "");
            }
        });
    }

    //查询活动券弹窗
    private void getCouponsData() {
        // The coupon dialog opens whenever the reply has ret true; its confirm button navigates to
        // rucksack page 6.
        UserModel.getInstance().getHasCoupons(new HttpAPIModel.HttpAPIListener<CouponsBean>() {
            @Override
            public void onSuccessResponse(CouponsBean bean) {
                if (bean.isRet()) {
                    CouponsDialog couponsDialog = new CouponsDialog();
                    couponsDialog.show(MainActivity.this, new CouponsDialog.OnClickConfirmListener() {
                        @Override
                        public void onConfirm() {//查看背包
                            ArouteHelper.rucksack(6).navigation();
                        }
                    });
                }
            }

            @Override
            public void onFailResponse(String errMsg) {
            }
        });
    }

    //礼物特效文件缓存
    private void initSvgaCache() {
        // Effects are queued in reply order and the whole queue is passed to setSvgaCacheHandler,
        // which takes the Activity as its context.
        LinkedList<EffectBean.InfoBean> effectLinked = new LinkedList<>();
        InitModel.getInstance().getGiftEffectsList(new HttpAPIModel.HttpAPIListener<EffectBean>() {
            @Override
            public void onSuccessResponse(EffectBean effectBean) {
                if (effectBean.isRet()) {
                    for (EffectBean.InfoBean bean : effectBean.getInfo()) {
                        effectLinked.offer(bean);
                    }
                    setSvgaCacheHandler(effectLinked, MainActivity.this);
                } else {
                    ToastKit.showShort(MainActivity.this, effectBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errMsg) {
                ToastKit.showShort(MainActivity.this, errMsg);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the room is open, back collapses the room and the volume keys change both streams;
        // the other keys go to super.
        if (mBinding.fragmentPager.getVisibility() == View.VISIBLE) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Only the first back press is handled; a repeat press breaks out and reaches
                    // super. The press is consumed even when getGuide is false, in which case the
                    // room stays open.
                    if (event.getRepeatCount() == 0) {//收起房间
                        if (SaveDataUtil.getGuide(mContext)) {
                            EventBus.getDefault().post(new BaseEventBusEvent<>("HINT_ROOM", true));
                        }
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_VOLUME_UP: //增大音量键
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                    // Both the music and voice-call streams are raised, so the change applies
                    // whichever stream the room is playing on.
                    audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                    return true;
                case KeyEvent.KEYCODE_VOLUME_DOWN: //减小音量键
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
                    return true;
            }
        } else {
            // Exiting takes two back presses within 2000 ms. Example: a press at 10000 ms shows
            // the toast and stores 10000; a second at 11500 ms (gap 1500) exits, while one at
            // 12500 ms (gap 2500) shows the toast again.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ToastKit.showShort(this, "再按一次退出！");
                    exitTime = System.currentTimeMillis();
                } else {
                    ActivityUtil.getInstance().exitSystem();
                    AppClient.getInstance().closeAllActivity();
                    // The process is killed after all activities are closed, so the next launch
                    // starts fresh.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts at 0, so the first back press always shows the toast.
     */
    private long exitTime = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initData; destroySenPing stops the heartbeat begun by sendPing.
        EventBus.getDefault().unregister(this);
        destroySenPing();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle persistentState) {
        super.onSaveInstanceState(outState, persistentState);
    }

    /**
     * Starts MainActivity with the tab index read by initView or onNewIntent; it is also used to
     * return to tab 0 after leaving a room.
     */
    public static void gotoMain(Context context, int curIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("curIndex", curIndex);
        context.startActivity(intent);
    }
}
