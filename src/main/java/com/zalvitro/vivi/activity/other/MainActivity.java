/*
 * Hosts the app's five-tab main screen and, over it, a full-screen room pager that shows a live
 * room or an independent room. initData registers for EventBus events and, using stored login or
 * guest info, logs the RTM worker and the RongIM client in. It also starts background fetches that
 * cache dictionaries, rights, levels and price types in preferences. initView builds the tab pager
 * and shows first-run dialogs, and tab state flows through setCurrentTab and resetTab, which must
 * stay in step with the five pager fragments and the two five-entry drawable lists. Tagged
 * EventBus events swap the room pager's adapter and toggle its visibility, while onResume
 * refreshes member data, the floating views and any pending room ids.
 */
package com.zalvitro.vivi.activity.other;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.FragmentIndependentRoom;
import com.zalvitro.vivi.activity.broadcast.FragmentLiveRoom;
import com.zalvitro.vivi.adapter.MyPagerAdapter;
import com.zalvitro.vivi.api.ApiUtil;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.Constant;
import com.zalvitro.vivi.base.HttpAPIModel;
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
import com.zalvitro.vivi.model.LevelModel;
import com.zalvitro.vivi.model.LogModel;
import com.zalvitro.vivi.model.MemberModel;
import com.zalvitro.vivi.model.PaidanModel;
import com.zalvitro.vivi.model.SupportModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.CouponsBean;
import com.zalvitro.vivi.model.bean.EffectBean;
import com.zalvitro.vivi.model.bean.FriendBean;
import com.zalvitro.vivi.model.bean.LevelBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.PriceTypeBean;
import com.zalvitro.vivi.model.bean.SignBean;
import com.zalvitro.vivi.model.bean.StrikeUpAnchorBean;
import com.zalvitro.vivi.model.bean.StrikeUpDictBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.model.bean.im_group.MutedBean;
import com.zalvitro.vivi.model.bean.member.MemberListBean;
import com.zalvitro.vivi.model.bean.member.MemberRightsBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.AppUtil;
import com.zalvitro.vivi.util.GetChannelUtils;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.SaveDataUtil;
import com.zalvitro.vivi.util.SharedPreferenceUtils;
import com.zalvitro.vivi.util.SharedPreferencesUtils;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.SystemUtils;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;
import com.zalvitro.vivi.util.agutil.ConstantApp;
import com.zalvitro.vivi.widget.SuspendView;
import com.zalvitro.vivi.widget.VipView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Set by DataBindingUtil in initView; it holds the tab pager, the room pager, the tab views
     * and the message badge that the rest of the class reads.
     */
    private ActivityMainBinding mBinding;
    /**
     * Requested tab index, 0 to 4 in the fragment order built by initViewPager; it is read from
     * the launch intent in initView and overwritten by onNewIntent.
     */
    private int curIndex = 0;
    /**
     * Filled by initTab; resetTab paints every tab with normalColor first and then the chosen tab
     * with selectedColor.
     */
    private int normalColor;
    private int selectedColor;
    /**
     * Five bounded icons in each list, indexed like the pager pages; resetTab calls get(0) to
     * get(4) on both, so initTab must have filled them before any tab is selected.
     */
    private List<Drawable> normalDrawable = new ArrayList<>();
    private List<Drawable> selectedDrawable = new ArrayList<>();
    /**
     * Holds this activity; assigned in initView and used inside callbacks, dialogs and posted
     * runnables.
     */
    private Context mContext;
    private AudioManager audioManager = null; // 音频管理器
    /**
     * Parallel lists handed to MyPagerAdapter in initViewPager; position i in both belongs to tab
     * i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    // 独立房模式
    public static final int INDEPENDENT_ROOM_MODE = 1;

    /**
     * Floating indicator for the current room; onResume creates it lazily, shows it while
     * config().mChannel is non-empty and destroys and nulls it when the channel is empty.
     */
    private SuspendView suspendView;
    /**
     * Created by getMemberData only when the first discount member entry's gift_outtime is still
     * ahead; resetTab hides it on tab 0 and shows it on tabs 1 to 4.
     */
    private VipView vipView;

    @Override
    protected void initEvent() {
        // The empty listener makes the room pager clickable, so taps on its blank areas end there
        // and do not reach the tab screen beneath it.
        mBinding.fragmentPager.setOnClickListener(v -> {//吞噬事件

        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i("main_destroy", "onSaveInstanceState  suspendView:" + suspendView);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.i("main_destroy", "onRestoreInstanceState  suspendView:" + suspendView);
    }

    @Override
    protected void initData() {
        // Unregistered in onDestroy; with EventBus, registering delivers any pending sticky
        // MessageEvent or UpdateMessageBadgeEvent at once to the sticky subscribers below.
        EventBus.getDefault().register(this);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // -1 means no room was requested; the value is stored into config().room_id below, and
        // onResume opens that room once and then resets it to -1.
        long room_id = getIntent().getLongExtra("KEY_ROOM_ID", -1);

        LoginInfoBean.InfoBean loginUserInfo = UserInfoHelper.getLoginUserInfo(this);
        LoginInfoBean.InfoBean guestLoginUserInfo = UserInfoHelper.getGuestLoginUserInfo(this);
        // Stored login info alone switches the app to logged in, so the isLogin check that follows
        // also passes for a session saved by an earlier launch.
        if (loginUserInfo != null) {
            AppClient.getInstance().setLogin(true);
        }
        if (AppClient.getInstance().isLogin()) {
            config().mUid = loginUserInfo.getId();
            // Logging out of RTM first means the following login starts a fresh session under
            // config().mUid.
            worker().logoutRtm();
            worker().loginRtm(config().mUid);

            UserModel.getInstance().logAction("声网登出", "");
            UserModel.getInstance().logAction("声网登录", "");

            // Logged-in start-up work; teenagerDialog leads on to getSign and getSign on to
            // strikeupDialog, so those dialogs appear one after another in that order.
            connectIM();
            sendPing();
            getLevel();
            teenagerDialog();
            refreshFriendList();
            initMuted();
            initStrikeUpList();
            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, ConstantApp.PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE);
        } else {
            // A guest who logged in earlier reuses the stored guest id for RTM; without guest info
            // nothing is logged in here, and onResume may then start loginGuest.
            if (guestLoginUserInfo != null) {
                config().mUid = guestLoginUserInfo.getId();
                worker().logoutRtm();
                worker().loginRtm(config().mUid);

                UserModel.getInstance().logAction("声网登出", "");
                UserModel.getInstance().logAction("声网登录", "");
            }
        }
        // Written for guests and users alike, so onResume can open the room requested by the
        // launch intent.
        config().room_id = room_id;
        GetChannelUtils.getChannelName(this);
        // Runs on both paths; the price-type map it caches does not depend on the login branch
        // taken above.
        getSkillPriceType();
    }

    @Override
    protected void initView() {
        mContext = this;
        checkSelfPermission(Manifest.permission.READ_PHONE_STATE, ConstantApp.PERMISSION_REQ_ID_PHONE);
        checkSelfPermission(Manifest.permission.RECORD_AUDIO, ConstantApp.PERMISSION_REQ_ID_RECORD_AUDIO);
        checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, ConstantApp.PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE);

        MobclickAgent.onEvent(this, "ON_LOAD_MAIN");
        UserModel.getInstance().logAction("打开主页面", "");

        if (getIntent() != null) {
            // Defaults to 0 when the extra is missing; values outside 0 to 4 fall back to tab 0 in
            // the runnable posted below.
            curIndex = getIntent().getIntExtra("curIndex", 0);
        }

        // The binding must exist before initViewPager and initTab, since both read views from it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        initViewPager();
        // initTab fills the drawable lists that resetTab indexes, so it must run before the posted
        // runnable or any page selection calls resetTab.
        initTab();
        // The agreement dialog shows while xieyi_dialog is unset or true; confirming from either
        // form saves false, so after that it never shows again.
        if (SharedPreferencesUtils.getInstance().getBoolean("xieyi_dialog", true)) {
            CommonDialog commonDialog = new CommonDialog(this);
            // The value passed to setFirst is changed from 1 to 2 in onCancel, followed by
            // refreshView, so cancelling keeps the dialog open in its second form instead of
            // closing it.
            commonDialog.setFirst(1);
            commonDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                @Override
                public void onConfirm() {
                    commonDialog.dismiss();
                    // Accepting also clears the first-launch flag and, when login stored a
                    // recommended room id above 0, opens that room, the same work onResume's
                    // delayed runnable does on a first launch.
                    SharedPreferencesUtils.getInstance().saveBoolean("xieyi_dialog", false);
                    UserInfoHelper.saveFirst(mContext, false);
                    if (UserInfoHelper.getRecommendRoomId(mContext) > 0) {
                        BroadcastUtil.getInstance().getRoomInfo(mContext,
                                UserInfoHelper.getRecommendRoomId(mContext));
                    }
                }

                @Override
                public void onCancel() {
                    commonDialog.setFirst(2);
                    commonDialog.refreshView();
                }

                @Override
                public void onConfirmgain() {
                    // Same steps as onConfirm, so accepting from the second form has exactly the
                    // same effect as accepting from the first.
                    commonDialog.dismiss();
                    SharedPreferencesUtils.getInstance().saveBoolean("xieyi_dialog", false);
                    UserInfoHelper.saveFirst(mContext, false);
                    if (UserInfoHelper.getRecommendRoomId(mContext) > 0) {
                        BroadcastUtil.getInstance().getRoomInfo(mContext,
                                UserInfoHelper.getRecommendRoomId(mContext));
                    }
                }
            });
            commonDialog.show();
        }

        // Posted so the tab is selected after the pager's first layout pass. Both branches select
        // the requested tab, or tab 0 when curIndex is outside 0 to 4.
        mBinding.mainViewPager.post(new Runnable() {
            @Override
            public void run() {
                int startTab = (curIndex >= 0 && curIndex <= 4) ? curIndex : 0;
                if (simpleChannel()) {
                    setCurrentTab(startTab);
                } else {
                    setCurrentTab(startTab);
                }
            }
        });
        // Starts the gift effect download; it does not depend on login state.
        initSvgaCache();
    }

    /**
     * attempt is the number of attempts already made. On a failure or ret == false it retries
     * with attempt + 1 until attempt reaches 2. Example: calls with 0, 1 and 2 give at most three
     * requests.
     */
    private void loginGuest(int attempt) {
        // The device's unique identification code, the channel name and the push registration id
        // are sent to identify the guest.
        UserModel.getInstance().loginGuest(SystemUtils.getUniqueIdentificationCode(this), AppClient.getChannelName(this),
                JPushInterface.getRegistrationID(this), new HttpAPIModel.HttpAPIListener<LoginInfoBean>() {
                    @Override
                    public void onSuccessResponse(LoginInfoBean loginInfoBean) {
                        // On success the same info is saved both as login info and as guest info,
                        // so on the next start initData finds loginUserInfo and takes the
                        // logged-in path.
                        if (loginInfoBean.isRet()) {
                            //设置session_id
                            ApiUtil.setSessionId(loginInfoBean.getInfo().getSession_id());
                            //保存登录信息
                            UserInfoHelper.clearLoginUserInfo(mContext);
                            UserInfoHelper.saveLoginUserInfo(mContext, loginInfoBean.getInfo());
                            //设为登录状态
                            AppClient.getInstance().setLogin(true);
                            UserInfoHelper.clearGuestLoginUserInfo(mContext);
                            UserInfoHelper.saveGuestLoginUserInfo(mContext, loginInfoBean.getInfo());
                            // Stored so the agreement dialog or onResume's first-launch step can
                            // open the recommended room later.
                            UserInfoHelper.saveRecommendRoomId(mContext, loginInfoBean.getRecommend_room_id());
                            if (loginInfoBean.getEquips() != null && loginInfoBean.getEquips().size() > 0) {
                                // Only equipped items (state 1) are stored: type 0 saves a head
                                // frame effect and type 2 a bubble drawable name, both keyed by
                                // the user id as a string; other types are skipped.
                                for (BroadcastUserDetailsBean.Equip datum : loginInfoBean.getEquips()) {
                                    if (datum.getType() == 0 && datum.getState() == 1) {
                                        UserInfoHelper.saveSVGAHeadFrame(mContext,
                                                String.valueOf(loginInfoBean.getInfo().getId()), datum.getEffect());
                                    } else if (datum.getType() == 2 && datum.getState() == 1) {
                                        UserInfoHelper.saveBubbleDrawableName(mContext, String.valueOf(loginInfoBean.getInfo().getId()), datum.getTitle());
                                    }
                                }
                            }

                            // RTM is logged in again under the new guest id so later calls use it.
                            config().mUid = loginInfoBean.getInfo().getId();
                            worker().logoutRtm();
                            worker().loginRtm(config().mUid);

                            UserModel.getInstance().logAction("声网登出", "");
                            UserModel.getInstance().logAction("声网登录", "");
                        } else {
                            if (attempt < 2) {
                                loginGuest(attempt + 1);
                            }
                        }
                    }

                    @Override
                    public void onFailResponse(String errMsg, int errCode) {
                        if (attempt < 2) {
                            loginGuest(attempt + 1);
                        }
                    }
                });
    }

    /**
     * Returns false for the six listed channel names and true for any other; equals is called on
     * each literal, so a null channel name matches nothing and yields true.
     */
    private boolean simpleChannel() {
        String channelName = AppUtil.getChannelName(this);
        Log.i("lhy", "" + channelName);
        String[] simpleChannel = {"xingye015", "xingye016", "xingye017", "xingye018", "xingye019", "xingye020"};
        for (String str : simpleChannel) {
            if (str.equals(channelName)) {
                //简约模式
                return false;
            }
        }
        //完整模式
        return true;
    }

    /**
     * Saves the unique_id of every muted group returned; on failure nothing is saved and the error
     * message is toasted.
     */
    private void initMuted() {
        ImGroupModel.getInstance().getMutedList(new HttpAPIModel.HttpAPIListener<MutedBean>() {
            @Override
            public void onSuccessResponse(MutedBean mutedBean) {
                if (mutedBean.isRet()) {
                    List<String> unique_ids = new ArrayList<>();
                    for (MutedBean.InfoBean info : mutedBean.getInfo()) {
                        unique_ids.add(info.getUnique_id());
                    }
                    UserInfoHelper.saveMutedGroup(MainActivity.this, unique_ids);
                }
            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
                ToastKit.showShort(MainActivity.this, errMsg);
            }
        });
    }

    private void strikeupDialog() {
        // Shown while IS_SHOW_STRIKE_UP is unset or true, so the default of true lets a fresh
        // install see it.
        if (SharedPreferencesUtils.getInstance().getBoolean("IS_SHOW_STRIKE_UP", true)) {
            SupportModel.getInstance().getStrikeUp(new HttpAPIModel.HttpAPIListener<StrikeUpAnchorBean>() {
                @Override
                public void onSuccessResponse(StrikeUpAnchorBean strikeUpAnchorBean) {
                    // Needs ret true and a non-empty anchor list; the time of showing is stored in
                    // LAST_SHOW_STRIKE_UP_DATE as epoch milliseconds.
                    if (strikeUpAnchorBean.isRet()
                            && strikeUpAnchorBean.getInfo() != null
                            && strikeUpAnchorBean.getInfo().size() > 0) {
                        SharedPreferencesUtils.getInstance().saveLong("LAST_SHOW_STRIKE_UP_DATE", new Date().getTime());
                        StrikeUpActivity.actionStart(MainActivity.this, strikeUpAnchorBean);
                        // The same fade animation is used for enter and exit, applied straight
                        // after starting the activity.
                        overridePendingTransition(R.anim.fade_silent, R.anim.fade_silent);
                    }
                }

                @Override
                public void onFailResponse(String errMsg, int errCode) {
                }
            });
        }
    }

    /**
     * Feeds RongIM's user cache with the id, nickname and avatar of every friend, so conversations
     * can show them; friend ids are turned into strings to match RongIM user ids.
     */
    private void refreshFriendList() {
        DynamicModel.getInstance().getFriend(new HttpAPIModel.HttpAPIListener<FriendBean>() {
            @Override
            public void onSuccessResponse(FriendBean friendBean) {
                if (friendBean.isRet()) {
                    List<FriendBean.InfoBean.BaseFriendBean> friends = new ArrayList<>();
                    // Online friends are added first, then offline ones; a friend listed twice
                    // just refreshes the cache entry twice.
                    friends.addAll(friendBean.getInfo().getOnlines());
                    friends.addAll(friendBean.getInfo().getOfflines());
                    for (FriendBean.InfoBean.BaseFriendBean friend : friends) {
                        UserInfo userInfo = new UserInfo(String.valueOf(friend.getId()),
                                friend.getUser_nicename(), Uri.parse(friend.getAvatar()));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }
                }
            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
            }
        });
    }

    /**
     * Caches the whole dictionary response as JSON under strike_up_dict_gson; a ret false response
     * leaves the old value in place.
     */
    private void initStrikeUpList() {
        UserModel.getInstance().getStrikeupDict(new HttpAPIModel.HttpAPIListener<StrikeUpDictBean>() {
            @Override
            public void onSuccessResponse(StrikeUpDictBean bean) {
                if (bean.isRet()) {
                    SharedPreferencesUtils.getInstance().saveString("strike_up_dict_gson", new Gson().toJson(bean, StrikeUpDictBean.class));
                }
            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
                ToastKit.showShort(MainActivity.this, errMsg);
            }
        });
    }

    private void teenagerDialog() {
        // teenager_dialog stays false until the know button is tapped, so the prompt shows on
        // every logged-in start until then; choosing teenager mode navigates away without saving
        // the flag or calling getSign, so no sign or strike-up dialog follows.
        if (!SharedPreferencesUtils.getInstance().getBoolean("teenager_dialog")) {
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setFirst(3);
            commonDialog.setOnTeenager(new CommonDialog.onClickTeenagerListener() {
                @Override
                public void onTeenager() {
                    ArouteHelper.teenager().navigation();
                    commonDialog.dismiss();
                }

                @Override
                public void onKnow() {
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

    /**
     * If today's sign-in is still open, shows a non-cancelable SignDialog and calls strikeupDialog
     * only when it closes; otherwise calls strikeupDialog at once. A failed or ret false response
     * ends the chain here.
     */
    private void getSign() {
        UserModel.getInstance().getSignDataInfo(new HttpAPIModel.HttpAPIListener<SignBean>() {
            @Override
            public void onSuccessResponse(SignBean bean) {
                if (bean.isRet() && bean.getInfo() != null) {
                    if (!bean.getInfo().isHas_sign()) {
                        SignDialog signDialog = new SignDialog(MainActivity.this, bean);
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

            @Override
            public void onFailResponse(String errMsg, int errCode) {
            }
        });
    }

    private void connectIM() {
        Log.e("TAG", "connectIM");


        UserModel.getInstance().logAction("融云登出", "");
        UserModel.getInstance().logAction("融云登录", "");
        // Logging out first drops any earlier RongIM session before connecting with the IM token
        // from the stored login info; the callbacks below only log, and nothing retries after an
        // error.
        RongIM.getInstance().logout();

        RongIM.connect(UserInfoHelper.getLoginUserInfo(this).getIm_token(), new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                //消息数据库打开，可以进入到主页面
                Log.e("TAG", "onDatabaseOpenedsql: " + databaseOpenStatus);
            }

            @Override
            public void onSuccess(String userid) {
                Log.e("TAG", "onDatabaseOpenedSuccss: " + userid);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode e) {
                Log.e("TAG", "onDatabaseOpenederror: " + e);
                if (e.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {

                }
            }
        });
    }

    /**
     * Sticky, so a MessageEvent posted before this activity registered still turns the badge on;
     * the null check covers delivery before initView has created the binding.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessageEvent(MessageEvent messageEvent) {
        if (mBinding != null) {
            mBinding.badge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also sticky; isHide() true hides the badge with GONE and false shows it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUpdateMessageBadgeEvent(UpdateMessageBadgeEvent event) {
        mBinding.badge.setVisibility(event.isHide() ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseStrikeUpEvent(BaseEventBusEvent<Boolean> onCloseStrikeUpEvent) {
        if (onCloseStrikeUpEvent.getTag().equals("CLOSE_STRIKE_UP")) {
        }
    }

    /**
     * Handles three tags. JOIN_ROOM builds a room fragment only when no channel is active, then
     * shows the room pager and hides both floating views; CHANGE_ROOM_TYPE always replaces the
     * room fragment, passing true, without changing visibility; JOIN_MY_ROOM hands off to
     * BroadcastUtil.enterMyRoom.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinRoomMessageEvent(BaseEventBusEvent<BroadcastBean.InfoBean> joinRoomMessageEvent) {
        if (joinRoomMessageEvent.getTag().equals("JOIN_ROOM")) {
            Log.i("lhy", "join");
            if (config() != null && TextUtils.isEmpty(config().mChannel)) {
                // A local single-item list that shadows the tab fragments field; the anonymous
                // adapter below captures it.
                ArrayList<Fragment> fragments = new ArrayList<>();
                // room_mode 1 selects the independent room fragment; any other value selects the
                // live room fragment.
                if (joinRoomMessageEvent.getData().getRoom_mode() == INDEPENDENT_ROOM_MODE) {
                    fragments.add(FragmentIndependentRoom.newInstance(joinRoomMessageEvent.getData(), false));
                } else {
                    fragments.add(FragmentLiveRoom.newInstance(joinRoomMessageEvent.getData(), false));
                }

                // A new adapter per join replaces the room page as a whole rather than adding to
                // the earlier one.
                FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }
                };

                mBinding.fragmentPager.setAdapter(adapter);
            }

            // Runs even when a channel is already active, so a second JOIN_ROOM only shows the
            // existing room again.
            if (mBinding.fragmentPager.getVisibility() != View.VISIBLE) {
                mBinding.fragmentPager.setVisibility(View.VISIBLE);
            }

            if (suspendView != null) {
                suspendView.hide();
            }
            if (vipView != null) {
                vipView.hide();
            }
        }
        if (joinRoomMessageEvent.getTag().equals("CHANGE_ROOM_TYPE")) {
            ArrayList<Fragment> fragments = new ArrayList<>();
            if (joinRoomMessageEvent.getData().getRoom_mode() == INDEPENDENT_ROOM_MODE) {
                fragments.add(FragmentIndependentRoom.newInstance(joinRoomMessageEvent.getData(), true));
            } else {
                fragments.add(FragmentLiveRoom.newInstance(joinRoomMessageEvent.getData(), true));
            }

            FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }
            };

            mBinding.fragmentPager.setAdapter(adapter);
        }
        if (joinRoomMessageEvent.getTag().equals("JOIN_MY_ROOM")) {
            //进入个人房间
            BroadcastUtil.getInstance().enterMyRoom(mContext);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHintRoomMessageEvent(BaseEventBusEvent<Boolean> hintRoomMessageEvent) {
        // HINT_ROOM is posted by onKeyDown when back is pressed over the room, and this acts only
        // while the room pager is visible. gotoMain asks for tab 0, the room pager is hidden, and
        // onResume is called directly so the floating room view and member data refresh at once.
        if (hintRoomMessageEvent.getTag().equals("HINT_ROOM")
                && mBinding.fragmentPager.getVisibility() == View.VISIBLE) {
            gotoMain(mContext, 0);
            mBinding.fragmentPager.setVisibility(View.GONE);
            onResume();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // The action "ry" opens tab 3.
            if (intent.getAction() != null && intent.getAction().equals("ry")) {
                setCurrentTab(3);
            } else {
                // Here a missing extra defaults to 1, unlike initView's 0; -1 and values outside 0
                // to 4 leave the tab unchanged, although curIndex keeps the new value.
                curIndex = intent.getIntExtra("curIndex", 1);
                if (curIndex != -1) {
                    if (curIndex == 0) {
                        setCurrentTab(0);
                    } else if (curIndex == 1) {
                        setCurrentTab(1);
                    } else if (curIndex == 2) {
                        setCurrentTab(2);
                    } else if (curIndex == 3) {
                        setCurrentTab(3);
                    } else if (curIndex == 4) {
                        setCurrentTab(4);
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first branch runs when no channel is active or the room pager is hidden, meaning the
        // tab screen is in front; otherwise the room is in front and only the floating views are
        // hidden.
        if ((config() != null && TextUtils.isEmpty(config().mChannel)) ||
                mBinding.fragmentPager.getVisibility() != View.VISIBLE) {
            if (AppClient.getInstance().isLogin()) {
                // Member rights and discount data are refreshed on each such resume for logged-in
                // users.
                getMyMemberRights();
                getMemberData();
            }
            // Opens the room from the launch intent once; resetting room_id to -1 stops later
            // resumes from opening it again.
            if (config() != null && config().room_id != -1) {
                BroadcastUtil.getInstance().getRoomInfo(this, (int) config().room_id);
                config().room_id = -1;
            }
            // Created here and destroyed straight away when no channel is active, so it survives
            // only while a channel is set; show receives the room image, the title and uni_id.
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
            // Two seconds after resume, on a first non-guest launch, opens the recommended room
            // once, then opens any room id pending in AppClient and resets it to -1.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!AppClient.getInstance().isShowGuest() && UserInfoHelper.getFirst(mContext)) {
                        // Saving false before opening the room makes this first-launch step run
                        // only once.
                        UserInfoHelper.saveFirst(mContext, false);
                        if (UserInfoHelper.getRecommendRoomId(mContext) > 0) {
                            BroadcastUtil.getInstance().getRoomInfo(mContext,
                                    UserInfoHelper.getRecommendRoomId(mContext));
                        }
                    }
                    if (AppClient.getInstance().getRoomId() != -1) {
                        BroadcastUtil.getInstance().getRoomInfo(mContext,
                                AppClient.getInstance().getRoomId());
                        AppClient.getInstance().setRoomId(-1);
                    }
                }
            }, 2000);

        } else {
            if (suspendView != null) {
                suspendView.hide();
            }
            if (vipView != null) {
                vipView.hide();
            }
        }
        // Runs after every resume, in either branch: a pending inform room id is opened two
        // seconds later and reset to -1 so it opens once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppClient.getInstance().getInformRoomId() != -1) {
                    BroadcastUtil.getInstance().getRoomInfo(mContext,
                            AppClient.getInstance().getInformRoomId());
                    AppClient.getInstance().setInformRoomId(-1);
                }
            }
        }, 2000);
        // Guest login starts only when guest mode is on, nobody is logged in and no guest info is
        // stored; a successful loginGuest stores guest info and sets the login flag, so later
        // resumes skip it.
        if (!AppClient.getInstance().isLogin()) {
            if (AppClient.getInstance().isShowGuest()
                    && UserInfoHelper.getGuestLoginUserInfo(mContext) == null) {
                loginGuest(0);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Tab click handler for the tab views; tab_live maps to tab 0 like tab_home, and an id with no
     * case is ignored.
     */
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                setCurrentTab(0);
                break;
            case R.id.tab_one:
                setCurrentTab(1);
                break;
            case R.id.tab_talk:
                setCurrentTab(2);
                break;
            case R.id.tab_message:
                setCurrentTab(3);
                break;
            case R.id.tab_mine:
                setCurrentTab(4);
                break;
            case R.id.tab_live:
                setCurrentTab(0);
                break;
        }
    }

    private void setCurrentTab(int index) {
        // resetTab updates the icons first; setCurrentItem without smooth scrolling then fires
        // onPageSelected when the page actually changes, which runs resetTab again with the same
        // index.
        resetTab(index);
        mBinding.mainViewPager.setCurrentItem(index, false);
    }

    /**
     * Resets all five tabs to their normal icon and color and the container to white, then
     * highlights one tab. Index 0 hides vipView and 1 to 4 show it; StyleConfig gets true for tabs
     * 1 and 3 and false for 0, 2 and 4; indices outside 0 to 4 leave every tab unselected.
     */
    private void resetTab(int index) {
        // tabLive only gets its color reset; no drawable is set on it here.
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
            case 0:
                if (vipView != null) {
                    vipView.hide();
                }
                StyleConfig.setAndroidNativeLightStatusBar(this, false);
                mBinding.tabHome.setTextColor(selectedColor);
                mBinding.tabHome.setCompoundDrawables(null, selectedDrawable.get(0), null, null);
                break;
            case 1:
                if (vipView != null) {
                    vipView.show();
                }
                StyleConfig.setAndroidNativeLightStatusBar(this, true);
                mBinding.tabOne.setTextColor(selectedColor);
                mBinding.tabOne.setCompoundDrawables(null, selectedDrawable.get(1), null, null);
                break;
            case 2:
                if (vipView != null) {
                    vipView.show();
                }
                StyleConfig.setAndroidNativeLightStatusBar(this, false);
                // Each selection of tab 2, by click or by swipe, sends one dynamic log request.
                log();
                mBinding.tabTalk.setTextColor(selectedColor);
                mBinding.tabTalk.setCompoundDrawables(null, selectedDrawable.get(2), null, null);
                break;
            case 3:
                if (vipView != null) {
                    vipView.show();
                }
                StyleConfig.setAndroidNativeLightStatusBar(this, true);
                mBinding.tabMessage.setTextColor(selectedColor);
                mBinding.tabMessage.setCompoundDrawables(null, selectedDrawable.get(3), null, null);
                break;
            case 4:
                if (vipView != null) {
                    vipView.show();
                }
                StyleConfig.setAndroidNativeLightStatusBar(this, false);
                mBinding.tabMine.setTextColor(selectedColor);
                mBinding.tabMine.setCompoundDrawables(null, selectedDrawable.get(4), null, null);
                break;
        }
    }

    /**
     * The fragment order fixes the tab indices: 0 FragmentTalk, 1 FragmentOneVsOne, 2
     * FragmentDynamic, 3 FragmentMessageFrame, 4 FragmentMine; onNewIntent, onTabClick and
     * resetTab all rely on it.
     */
    private void initViewPager() {
        fragments.add(new FragmentTalk());
        fragments.add(new FragmentOneVsOne());
        fragments.add(new FragmentDynamic());
        fragments.add(new FragmentMessageFrame());
        fragments.add(new FragmentMine());

        titles.add(getString(R.string.tab_home));
        titles.add(getString(R.string.tab_one));
        titles.add(getString(R.string.tab_dynamic));
        titles.add(getString(R.string.tab_message));
        titles.add(getString(R.string.tab_mine));

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mBinding.mainViewPager.setAdapter(adapter);
        mBinding.mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // Swipes land here, keeping the tab bar in step with the page shown.
                resetTab(i);
            }
        });
        // A limit of 5 with five pages keeps every page alive once created, so switching tabs
        // never recreates a fragment.
        mBinding.mainViewPager.setOffscreenPageLimit(5);
    }

    /**
     * Each drawable gets bounds from its minimum size because setCompoundDrawables, unlike
     * setCompoundDrawablesWithIntrinsicBounds, draws nothing without bounds; the add order home,
     * dynamic, share, submission, mine must match the tab order.
     */
    private void initTab() {
        normalColor = ContextCompat.getColor(this, R.color.color_333A4A);
        selectedColor = ContextCompat.getColor(this, R.color.color_333A4A);

        Drawable drawableHomeNor = ContextCompat.getDrawable(this, R.mipmap.tab_home_nor);
        drawableHomeNor.setBounds(0, 0, drawableHomeNor.getMinimumWidth(), drawableHomeNor.getMinimumHeight());
        normalDrawable.add(drawableHomeNor);

        Drawable drawableOneNor = ContextCompat.getDrawable(this, R.mipmap.tab_dynamic_nor);
        drawableOneNor.setBounds(0, 0, drawableOneNor.getMinimumWidth(), drawableOneNor.getMinimumHeight());
        normalDrawable.add(drawableOneNor);

        Drawable drawableTalkNor = ContextCompat.getDrawable(this, R.mipmap.tab_share_nor);
        drawableTalkNor.setBounds(0, 0, drawableTalkNor.getMinimumWidth(), drawableTalkNor.getMinimumHeight());
        normalDrawable.add(drawableTalkNor);

        Drawable drawableMessageNor = ContextCompat.getDrawable(this, R.mipmap.tab_submission_nor);
        drawableMessageNor.setBounds(0, 0, drawableMessageNor.getMinimumWidth(), drawableMessageNor.getMinimumHeight());
        normalDrawable.add(drawableMessageNor);

        Drawable drawableMineNor = ContextCompat.getDrawable(this, R.mipmap.tab_mine_nor);
        drawableMineNor.setBounds(0, 0, drawableMineNor.getMinimumWidth(), drawableMineNor.getMinimumHeight());
        normalDrawable.add(drawableMineNor);

        Drawable drawableHomePre = ContextCompat.getDrawable(this, R.mipmap.tab_home_pre);
        drawableHomePre.setBounds(0, 0, drawableHomePre.getMinimumWidth(), drawableHomePre.getMinimumHeight());
        selectedDrawable.add(drawableHomePre);

        Drawable drawableOnePre = ContextCompat.getDrawable(this, R.mipmap.tab_dynamic_pre);
        drawableOnePre.setBounds(0, 0, drawableOnePre.getMinimumWidth(), drawableOnePre.getMinimumHeight());
        selectedDrawable.add(drawableOnePre);

        Drawable drawableTalkPre = ContextCompat.getDrawable(this, R.mipmap.tab_share_pre);
        drawableTalkPre.setBounds(0, 0, drawableTalkPre.getMinimumWidth(), drawableTalkPre.getMinimumHeight());
        selectedDrawable.add(drawableTalkPre);

        Drawable drawableMessagePre = ContextCompat.getDrawable(this, R.mipmap.tab_submission_pre);
        drawableMessagePre.setBounds(0, 0, drawableMessagePre.getMinimumWidth(), drawableMessagePre.getMinimumHeight());
        selectedDrawable.add(drawableMessagePre);

        Drawable drawableMinePre = ContextCompat.getDrawable(this, R.mipmap.tab_mine_pre);
        drawableMinePre.setBounds(0, 0, drawableMinePre.getMinimumWidth(), drawableMinePre.getMinimumHeight());
        selectedDrawable.add(drawableMinePre);
    }

    /**
     * Creates vipView once, when the first discount entry's gift_outtime is later than
     * System.currentTimeMillis(); an existing view keeps its old end time. A ret false response or
     * a failure destroys and nulls it, while an empty list or a past time changes nothing.
     */
    private void getMemberData() {
        MemberModel.getInstance().getDiscountsMemberList(new HttpAPIModel.HttpAPIListener<MemberListBean>() {
            @Override
            public void onSuccessResponse(MemberListBean memberListBean) {
                if (memberListBean.isRet()) {
                    if (memberListBean.getInfo().size() > 0) {
                        if (memberListBean.getInfo().get(0).getGift_outtime() > System.currentTimeMillis()) {
                            if (vipView == null) {
                                vipView = new VipView(MainActivity.this);
                                vipView.setEndTime(memberListBean.getInfo().get(0).getGift_outtime());
                            }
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
            public void onFailResponse(String errMsg, int errCode) {
                if (vipView != null) {
                    vipView.destroy();
                    vipView = null;
                }
            }
        });
    }

    private void getMyMemberRights() {
        // Saves rights as a comma-joined list with a trailing comma, so types 1 and 5 give "1,5,";
        // no rights, ret false or a failure save an empty string. Every successful response then
        // installs a RongIM watch listener that asks MemberRightsUtil.checkHasRights for type 5
        // each time it is consulted.
        MemberModel.getInstance().getMyMemberRights(new HttpAPIModel.HttpAPIListener<MemberRightsBean>() {
            @Override
            public void onSuccessResponse(MemberRightsBean memberRightsBean) {
                if (memberRightsBean.isRet()) {
                    if (memberRightsBean.getInfo() != null && memberRightsBean.getInfo().getRights() != null) {
                        String myRights = "";
                        for (MemberRightsBean.InfoBean.RightsBean bean : memberRightsBean.getInfo().getRights()) {
                            myRights += bean.getType() + ",";
                        }
                        SaveDataUtil.saveMyMemberRights(MainActivity.this, myRights);
                    } else {
                        SaveDataUtil.saveMyMemberRights(MainActivity.this, "");
                    }
                } else {
                    SaveDataUtil.saveMyMemberRights(MainActivity.this, "");
                }

                RongIM.getInstance().setWatchListener(new RongIM.WatchListener() {

                    @Override
                    public boolean canWatch() {
                        boolean hasWatchMemberRights = MemberRightsUtil.checkHasRights(getApplicationContext(), 5);
                        return hasWatchMemberRights;
                    }
                });
            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
                SaveDataUtil.saveMyMemberRights(MainActivity.this, "");
            }
        });
    }

    /**
     * Shows the coupons dialog whenever ret is true; confirming opens the bag at
     * Constant.BAG_TYPE_DISCOUNTS.
     */
    private void getCouponsData() {
        UserModel.getInstance().getHasCoupons(new HttpAPIModel.HttpAPIListener<CouponsBean>() {
            @Override
            public void onSuccessResponse(CouponsBean couponsBean) {
                if (couponsBean.isRet()) {

                    new CouponsDialog().show(MainActivity.this, new CouponsDialog.OnClickConfirmListener() {
                        @Override
                        public void onConfirm() {
                            ArouteHelper.rucksack(Constant.BAG_TYPE_DISCOUNTS).navigation();
                        }
                    });

                }
            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
            }
        });
    }

    /**
     * Fire-and-forget request with LOG_TYPE, LOG_PARAMS_DYNAMIC and id 0; both callbacks ignore
     * the result.
     */
    private void log() {
        LogModel.getInstance().log(LogModel.LOG_TYPE, LogModel.LOG_PARAMS_DYNAMIC, 0L, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
            }
        });
    }

    /**
     * Queues every gift effect in server order and hands the queue, with this activity, to
     * setSvgaCacheHandler; the list exists before the request and is filled only inside the
     * callback. Errors are toasted.
     */
    private void initSvgaCache() {
        LinkedList<EffectBean.InfoBean> effectLinked = new LinkedList<>();
        InitModel.getInstance().getGiftEffectsList(new HttpAPIModel.HttpAPIListener<EffectBean>() {
            @Override
            public void onSuccessResponse(EffectBean bean) {
                if (bean.isRet()) {
                    for (EffectBean.InfoBean infoBean : bean.getInfo()) {
                        effectLinked.offer(infoBean);
                    }
                    setSvgaCacheHandler(effectLinked, MainActivity.this);
                } else {
                    ToastKit.showShort(MainActivity.this, bean.getErrMsg());
                }

            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
                ToastKit.showShort(MainActivity.this, errMsg);
            }
        });
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet, so the first press
     * always toasts.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Over the room, the first non-repeat back event posts HINT_ROOM instead of leaving. On
        // the tab screen two back presses within 2000 ms exit: a press at t=10000 toasts and
        // stores 10000, one at 11500 sees 1500 and exits, one at 12500 sees 2500 and toasts again.
        if (mBinding.fragmentPager.getVisibility() == View.VISIBLE) {//直播间页面
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                EventBus.getDefault().post(new BaseEventBusEvent<Boolean>("HINT_ROOM", true));
                return true;
            }
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ToastKit.showShort(MainActivity.this, "再按一次退出！");
                    exitTime = System.currentTimeMillis();
                } else {
                    // Closes the tracked activities and then kills the process, so nothing after
                    // this call runs.
                    ActivityUtil.getInstance().exitSystem();
                    AppClient.getInstance().closeAllActivity();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
                return true;
            }
        }
        // Volume keys raise or lower the music and voice-call streams together, showing the system
        // volume UI only for music, and return true so the default handler does not adjust again.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_PLAY_SOUND);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_PLAY_SOUND);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads info entries 2 and 1 as the charm and wealth level icons, so the response must hold at
     * least three entries; each value is written with its own apply.
     */
    private void getLevel() {
        LevelModel.getInstance().getMyExp(new HttpAPIModel.HttpAPIListener<LevelBean>() {
            @Override
            public void onSuccessResponse(LevelBean routerBean) {
                // Both callbacks hide the loading dialog, so it closes whether the request
                // succeeds or fails.
                hideLoadingDialog();
                if (routerBean.isRet()) {
                    SharedPreferences sharedPreferences = SharedPreferenceUtils.getSharedPreferences(MainActivity.this);
                    sharedPreferences.edit().putString("CHARM_LEVEL", routerBean.getInfo().get(2).getIcon()).apply();
                    sharedPreferences.edit().putString("WEALTH_LEVEL", routerBean.getInfo().get(1).getIcon()).apply();
                }
            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
                hideLoadingDialog();
                ToastKit.showShort(MainActivity.this, errMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus delivery to the destroyed activity, and destroySenPing
        // stops the ping begun by sendPing in initData.
        EventBus.getDefault().unregister(this);
        destroySenPing();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * Puts only curIndex in the intent; whether onNewIntent or initView reads it depends on how
     * the system routes the intent to this activity.
     */
    public static void gotoMain(Context mContext, int curIndex) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("curIndex", curIndex);
        mContext.startActivity(intent);
    }

    /**
     * 获取技能价格类型
     */
    public void getSkillPriceType() {
        // Maps each price_type to its name and stores the map as JSON under PRICE_TYPE; a repeated
        // type keeps its last name, and Gson writes the integer keys as strings, so type 1 named
        // "x" becomes {"1":"x"}. Errors are toasted.
        PaidanModel.getInstance().getSkillPriceType(new HttpAPIModel.HttpAPIListener<PriceTypeBean>() {
            @Override
            public void onSuccessResponse(PriceTypeBean priceTypeBean) {
                if (priceTypeBean.isRet()) {
                    //保存
                    Map<Integer, String> priceMap = new HashMap<>();
                    for (PriceTypeBean.InfoBean infoBean : priceTypeBean.getInfo()) {
                        priceMap.put(infoBean.getPrice_type(), infoBean.getName());
                    }
                    SharedPreferenceUtils.saveJsonStr(MainActivity.this, "PRICE_TYPE", new Gson().toJson(priceMap));
                }
            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
                ToastKit.showShort(MainActivity.this, errMsg);
            }
        });
    }
}
