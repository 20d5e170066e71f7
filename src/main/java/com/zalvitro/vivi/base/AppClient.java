package com.zalvitro.vivi.base;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.zalvitro.vivi.activity.message.ConversationFrameActivity;
import com.zalvitro.vivi.event.FriendInEvent;
import com.zalvitro.vivi.event.MessageEvent;
import com.zalvitro.vivi.event.ReceiveGiftEvent;
import com.zalvitro.vivi.event.broadcast.BonusEvent;
import com.zalvitro.vivi.event.broadcast.PkResultEvent;
import com.zalvitro.vivi.event.chat.ImSetAdminEvent;
import com.zalvitro.vivi.model.ImGroupModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.PersonalInfoBean;
import com.zalvitro.vivi.model.bean.im_group.GroupBean;
import com.zalvitro.vivi.rongcloud.message.FriendInMessage;
import com.zalvitro.vivi.rongcloud.message.GiftMessage;
import com.zalvitro.vivi.rongcloud.message.ImSetAdminMessage;
import com.zalvitro.vivi.rongcloud.message.NewMessage;
import com.zalvitro.vivi.rongcloud.message.OpenBonousInRoomMessage;
import com.zalvitro.vivi.rongcloud.message.RoomBroadcastPkResultMessage;
import com.zalvitro.vivi.receiver.NetBroadcastReceiver;
import com.zalvitro.vivi.rongcloud.MyExtensionModule;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.AppUtil;
import com.zalvitro.vivi.util.LogHelper;
import com.zalvitro.vivi.util.agutil.WorkerThread;
import com.zalvitro.vivi.util.zaw.ZAWUtil;

import org.greenrobot.eventbus.EventBus;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Method;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;

/**
 * The application: holds the app-wide state (login, guest mode, current room) and starts the SDKs
 * that the screens rely on. Nothing else in the app initialises them.
 */
public class AppClient extends Application {

    private static final String TAG = "AppClient";
    /** Keys of the outside services, given by their consoles. */
    private static final String RONG_APP_KEY = "YOUR_RONG_APP_KEY";
    private static final String SHANYAN_APP_ID = "YOUR_SHANYAN_APP_ID";
    /** Route tables that ARouter's register plugin would name in LogisticsCenter.loadRouterMap. */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app"};

    private static AppClient instance;
    /** Built at the first upload of this process's application, from the settings. */
    private Configuration config;

    private WorkerThread mWorkerThread;
    private boolean isLogin;
    private boolean isShowGuest;
    private boolean isShowShare;
    private boolean isZAWLogin;
    /** -1: no room waiting to be opened. */
    private int roomId = -1;
    private int informRoomId = -1;

    public static AppClient getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The market channel that login, session and binding calls send.
     */
    public static String getChannelName(Context context) {
        return AppUtil.getChannelName(context);
    }

    /**
     * Qiniu upload settings shared by every UploadManager. The setting vivi.qiniu.url (a base URL)
     * puts uploads, and the SDK's zone query, on that host instead of Qiniu's; its upload log is
     * then not sent.
     */
    public static Configuration getConfig() {
        if (instance.config == null) {
            Configuration.Builder builder = new Configuration.Builder().connectTimeout(10).responseTimeout(60);
            String upHost = System.getProperty("vivi.qiniu.url");
            if (upHost != null) {
                boolean https = upHost.startsWith("https://");
                upHost = upHost.replaceFirst("^https?://", "");
                builder.zone(new FixedZone(new String[]{upHost})).useHttps(https);
                com.qiniu.android.collect.Config.preQueryHost = upHost;
                com.qiniu.android.collect.Config.isUpload = false;
            }
            instance.config = builder.build();
        }
        return instance.config;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initRouter();
        initIM();
        JPushInterface.init(this);
        JShareInterface.init(this);
        OneKeyLoginManager.getInstance().init(this, SHANYAN_APP_ID,
                (code, result) -> LogHelper.e(TAG, "one-key login init " + code + " " + result));
        ZAWUtil.getInstance().init(this);
        initWorkerThread();
        // Tells the current screen (BaseActivity.netEvent) when the network changes.
        registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Registers the generated route tables, then starts ARouter; without the tables its own scan
     * of the installed dex files would have to find them.
     */
    private void initRouter() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, "route tables: " + e);
        }
        ARouter.init(this);
    }

    /**
     * The IM with the app's extension module in place of the default one; the module registers
     * the app's message types and their item providers.
     */
    private void initIM() {
        RongIM.init(this, RONG_APP_KEY);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            if (module instanceof DefaultExtensionModule) {
                RongExtensionManager.getInstance().unregisterExtensionModule(module);
                break;
            }
        }
        RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
        RongIM.setOnReceiveMessageListener(this::onReceived);
        // Names and portraits of chat partners and groups, fetched once and then cached by the kit.
        RongIM.setUserInfoProvider(userId -> {
            UserModel.getInstance().getInfo(Integer.parseInt(userId), new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
                @Override
                public void onSuccessResponse(PersonalInfoBean bean) {
                    if (bean.isRet()) {
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, bean.getInfo().getUser_nicename(), Uri.parse(bean.getInfo().getAvatar())));
                    }
                }

                @Override
                public void onFailResponse(String errMsg, int errCode) {
                }
            });
            return null;
        }, true);
        RongIM.setGroupInfoProvider(groupId -> {
            ImGroupModel.getInstance().getInfo(groupId, new HttpAPIModel.HttpAPIListener<GroupBean>() {
                @Override
                public void onSuccessResponse(GroupBean bean) {
                    if (bean.isRet()) {
                        RongIM.getInstance().refreshGroupInfoCache(new Group(groupId, bean.getInfo().getTitle(), Uri.parse(bean.getInfo().getThumb())));
                    }
                }

                @Override
                public void onFailResponse(String errMsg, int errCode) {
                }
            });
            return null;
        }, true);
    }

    /**
     * Hands each IM message on to the screens that wait for it: the message badges, the friend-in-room
     * list, the chat screen's gift animation (kept for later when that chat is not open) and the room
     * and group notices.
     */
    private boolean onReceived(Message message, int left) {
        MessageContent content = message.getContent();
        if (content instanceof GiftMessage) {
            if (ConversationFrameActivity.getInstance() != null) {
                EventBus.getDefault().post(new ReceiveGiftEvent(message.getTargetId(), ((GiftMessage) content).getEffect()));
            } else {
                UserInfoHelper.saveUnreadGiftAnimation(this, message.getTargetId(), ((GiftMessage) content).getEffect());
            }
        } else if (content instanceof FriendInMessage) {
            EventBus.getDefault().postSticky(new FriendInEvent());
        } else if (content instanceof ImSetAdminMessage) {
            EventBus.getDefault().post(new ImSetAdminEvent((ImSetAdminMessage) content));
        } else if (content instanceof RoomBroadcastPkResultMessage) {
            EventBus.getDefault().post(new PkResultEvent((RoomBroadcastPkResultMessage) content));
        } else if (content instanceof OpenBonousInRoomMessage) {
            EventBus.getDefault().post(new BonusEvent((OpenBonousInRoomMessage) content));
        }
        EventBus.getDefault().postSticky(new MessageEvent(content instanceof NewMessage ? 1 : 0));
        return false;
    }

    private void initWorkerThread() {
        mWorkerThread = new WorkerThread(this);
        mWorkerThread.start();
        mWorkerThread.waitForReady();
    }

    public WorkerThread getWorkerThread() {
        return mWorkerThread;
    }

    public void closeAllActivity() {
        ActivityUtil.getInstance().exitSystem();
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public boolean isShowGuest() {
        return isShowGuest;
    }

    public void setShowGuest(boolean showGuest) {
        isShowGuest = showGuest;
    }

    public boolean isShowShare() {
        return isShowShare;
    }

    public void setShowShare(boolean showShare) {
        isShowShare = showShare;
    }

    public boolean isZAWLogin() {
        return isZAWLogin;
    }

    public void setZAWLogin(boolean ZAWLogin) {
        isZAWLogin = ZAWLogin;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getInformRoomId() {
        return informRoomId;
    }

    public void setInformRoomId(int informRoomId) {
        this.informRoomId = informRoomId;
    }
}
