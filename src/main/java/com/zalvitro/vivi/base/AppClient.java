package com.zalvitro.vivi.base;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.zalvitro.vivi.receiver.NetBroadcastReceiver;
import com.zalvitro.vivi.rongcloud.MyExtensionModule;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.AppUtil;
import com.zalvitro.vivi.util.LogHelper;
import com.zalvitro.vivi.util.agutil.WorkerThread;
import com.zalvitro.vivi.util.zaw.ZAWUtil;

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
                upHost = upHost.replaceFirst("^https?://", "");
                builder.zone(new FixedZone(new String[]{upHost})).useHttps(false);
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
