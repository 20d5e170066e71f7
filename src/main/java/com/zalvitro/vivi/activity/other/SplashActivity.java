/*
 * Splash screen that shows an ad banner, revalidates any stored login session, enforces a minimum
 * app version and then routes to the main or login screen. initData reads the saved login: with a
 * session id it calls loginSession, and without one it calls clearLogin. Both the session outcomes
 * and clearLogin end in startEvent, which waits 3 s, builds the update client and calls getApk.
 * getApk either starts a forced update or calls getDealWithH5Data, which reads a deep-link room
 * id, starts the next screen and finishes. clientMultiUpdateOne exists only after startEvent's
 * delayed task has run.
 */
package com.zalvitro.vivi.activity.other;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.login.LoginActivity;
import com.zalvitro.vivi.adapter.SplashBannerAdapter;
import com.zalvitro.vivi.api.ApiUtil;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.client.ClientMultiUpdateOne;
import com.zalvitro.vivi.client.UpdateSoftwareListener;
import com.zalvitro.vivi.model.SystemModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.ExpBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SplashBannerBean;
import com.zalvitro.vivi.model.bean.VersionInfoBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.AppUtil;
import com.zalvitro.vivi.util.LogHelper;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.ToastKit;
import com.youth.banner.Banner;

import java.util.List;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";
    /**
     * Extra key under which the parsed deep-link room id, or -1 when none, is handed to
     * MainActivity or LoginActivity.
     */
    public static final String KEY_ROOM_ID = "KEY_ROOM_ID";
    public Banner banner;
    private Context mContext;
    private List<String> bannerList;
    /**
     * Holds the delayed start task; onDestroy removes its callbacks so the update check and
     * routing don't run after this screen is gone.
     */
    private final Handler startHandler = new Handler();
    /**
     * Created inside startEvent's delayed task, before getApk is called; getApk's update prompt
     * and onActivityResult both rely on it being set by then.
     */
    private ClientMultiUpdateOne clientMultiUpdateOne;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_splash);
        banner = findViewById(R.id.banner);
        StyleConfig.immersion(this, true);
    }

    @Override
    protected void initData() {
        this.mContext = SplashActivity.this;
        MobclickAgent.onEvent(mContext, "ON_LOAD_SPLASH");
        UserModel.getInstance().logAction("打开启动页", "");
        LoginInfoBean.InfoBean info = UserInfoHelper.getLoginUserInfo(mContext);
        // A missing stored user or an empty session id counts as logged out; clearLogin wipes
        // local state and still moves on to startEvent.
        if (info == null || TextUtils.isEmpty(info.getSession_id())) {
            clearLogin();
        } else {
            int versionCode;
            try {
                // The installed version code is sent with the session so the server sees which
                // build is resuming. loginSession runs only when this lookup succeeds.
                versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                loginSession(info.getId(), info.getSession_id(), AppClient.getChannelName(mContext), JPushInterface.getRegistrationID(mContext), versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Both requests are sent right away, independent of the login check, and neither one gates
        // routing.
        initExplist();
        initBanner();
    }

    private void startEvent() {
        // The 3000 ms delay keeps the splash on screen; the update client is built in the same
        // task just before getApk, so its callbacks are ready when the version reply arrives.
        startHandler.postDelayed(new Runnable() {
            public void run() {
                clientMultiUpdateOne = new ClientMultiUpdateOne(SplashActivity.this, new UpdateSoftwareListener() {
                    @Override
                    public void cancelUpdateVersion(boolean isForceUpdate) {
                        cancelUpdate(isForceUpdate);
                    }

                    @Override
                    public void requestInstallPermission() {

                        // The unknown-sources settings page exists only from API 26, so on older
                        // systems this callback does nothing.
                        if (Build.VERSION.SDK_INT >= 26) {
                            toInstallPermissionSettingIntent();
                        }
                    }

                    @Override
                    public void downloadError(boolean isForceUpdate) {
                        // A failed download is handled the same way as a cancel: forced updates
                        // close the app, optional ones re-check the version.
                        cancelUpdateVersion(isForceUpdate);
                    }

                    @Override
                    public void closeApp() {

                    }
                });
                getApk();
            }
        }, 3000);
    }

    //初始化广告
    public void initBanner() {
        UserModel.getInstance().getBanner(new HttpAPIModel.HttpAPIListener<SplashBannerBean>() {
            @Override
            public void onSuccessResponse(SplashBannerBean responseObject) {
                // The adapter is set only when the reply carries info; a failed request leaves the
                // banner empty and is not retried.
                if (responseObject.getInfo() != null){
                    banner.setAdapter(new SplashBannerAdapter(responseObject.getInfo().getBanners(),SplashActivity.this));
                }
            }

            @Override
            public void onFailResponse(String errorDetail, int responseCode) {

            }
        });
    }

    /**
     * A forced update that is refused or fails ends the process. Otherwise getApk asks for version
     * info again, which either prompts again or continues to routing.
     */
    private void cancelUpdate(Boolean isForceUpdate) {//isForceUpdate true 表示强制更新，不更新则关闭应用
        if (isForceUpdate) {
            String str = "由于您当前的版本太低，更新失败，无法继续使用，即将关闭程序！";
            ToastKit.showShort(mContext, str);
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            getApk();
        }
    }

    private void toInstallPermissionSettingIntent() {
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        // Request code 996 is matched in onActivityResult to retry the install after the user
        // returns from settings.
        startActivityForResult(intent, 996);
    }


    private void getApk() {
        SystemModel.getInstance().updateApk(AppUtil.getChannelName(mContext), new HttpAPIModel.HttpAPIListener<VersionInfoBean>() {
            @Override
            public void onSuccessResponse(VersionInfoBean responseObject) {
                // The guest-mode flag is stored first because getDealWithH5Data reads it to pick
                // the next screen.
                AppClient.getInstance().setShowGuest(responseObject.isGuest_mode());
                // An update is needed only when the server minimum is strictly above the installed
                // code. For example, minimum 12 against installed 11 prompts, and 11 against 11
                // continues. The installed code comes back as a string and is parsed here.
                if (responseObject.getInfo() != null && responseObject.getInfo().getMin_version() > Integer.parseInt(AppUtil.getAppVersionCode(mContext))) {
                    // The prompt is shown 1 s later. The last argument is always true.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {//延迟提示更新
                            clientMultiUpdateOne.StartUpdate(AppUtil.getAppVersionName(mContext), responseObject.getInfo().getVersion_name(), responseObject.getInfo().getUrl(), responseObject.getInfo().getMd5(), true);
                        }
                    }, 1000);
                } else {
                    getDealWithH5Data();
                }
            }

            @Override
            public void onFailResponse(String errorDetail, int responseCode) {
                // A failed version request doesn't block startup; routing goes on as if no update
                // were needed.
                getDealWithH5Data();
            }
        });
    }

    private void getDealWithH5Data() {
        Intent intent = getIntent();
        long roomId = -1;
        if (intent != null) {
            String scheme = intent.getScheme();
            Uri uri = intent.getData();
            // Only links with the "openvivi" scheme and a data URI are read, and only their
            // room_id query parameter is used.
            if (!TextUtils.isEmpty(scheme) && scheme.equals("openvivi") && uri != null) {
                //解析传递的参数
                String key = "room_id";
                String value = uri.getQueryParameter(key);
                LogHelper.e("ATU", "H5拉起app，接收数据: scheme=" + scheme + "  key=" + key + "  value=" + value + "  url=" + uri);
                if (!TextUtils.isEmpty(value)) {
                    try {
                        // A numeric value such as "123" gives 123, while "abc" throws and falls
                        // back to -1.
                        roomId = Long.parseLong(value);
                    } catch (Exception e) {
                        roomId = -1;
                    }
                }
            }
        }
        // Guest mode or a confirmed login goes to MainActivity, and everything else goes to
        // LoginActivity; the room id is passed along on every path.
        if (AppClient.getInstance().isShowGuest()) {
            Intent intent1 = new Intent(mContext, MainActivity.class);
            intent1.putExtra(KEY_ROOM_ID, roomId);
            startActivity(intent1);
        } else {
            if (AppClient.getInstance().isLogin()) {
                Intent intent1 = new Intent(mContext, MainActivity.class);
                intent1.putExtra(KEY_ROOM_ID, roomId);
                startActivity(intent1);
            } else {
                Intent intent1 = new Intent(mContext, LoginActivity.class);
                intent1.putExtra(KEY_ROOM_ID, roomId);
                startActivity(intent1);
            }
        }
        // Finishing removes the splash from the back stack, so Back from the next screen doesn't
        // return here.
        finish();
    }

    @Override
    protected void initEvent() {
    }

    private void initExplist() {
        // The level list is fetched only when no cached copy exists, and it is saved only when the
        // server reports success.
        if (UserInfoHelper.getExpInfo(mContext) == null) {
            UserModel.getInstance().getExplist(new HttpAPIModel.HttpAPIListener<ExpBean>() {
                @Override
                public void onSuccessResponse(ExpBean responseObject) {
                    if (responseObject.isRet()) {
                        UserInfoHelper.saveExpInfo(mContext, responseObject.getInfo());
                    }
                }

                @Override
                public void onFailResponse(String errorDetail, int responseCode) {
                    ToastKit.showShort(mContext, errorDetail);
                }
            });
        }
    }

    private void loginSession(int userId, String sessionId, String app_market_id, String registration_id, int version_code) {
        // Both callbacks hide this dialog before doing anything else.
        showLoadingDialog();
        UserModel.getInstance().loginSession(userId, sessionId, app_market_id, registration_id, version_code, new HttpAPIModel.HttpAPIListener<LoginInfoBean>() {

            @Override
            public void onSuccessResponse(LoginInfoBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {// true 表示登录成功
                    // On success the global session id is updated and the stored user info is
                    // replaced outright, not merged.
                    ApiUtil.setSessionId(responseObject.getInfo().getSession_id());
                    UserInfoHelper.clearLoginUserInfo(mContext);
                    UserInfoHelper.saveLoginUserInfo(mContext, responseObject.getInfo());
                    if (responseObject.getWallet() != null) {
                        UserInfoHelper.saveDemond(mContext, responseObject.getWallet().getDemond());
                    }
                    UserInfoHelper.saveMemberLevel(mContext, responseObject.getLevel());
                    UserInfoHelper.saveRecommendRoomId(mContext, responseObject.getRecommend_room_id());
                    // Only equipped items (state 1) are stored, keyed by user id. Type 0 stores
                    // its effect as the avatar frame and type 2 stores its title as the chat
                    // bubble; all other types are ignored.
                    if (responseObject.getEquips() != null && responseObject.getEquips().size() > 0) {
                        for (BroadcastUserDetailsBean.Equip equip : responseObject.getEquips()) {
                            if (equip.getType() == 0 && equip.getState() == 1) {
                                UserInfoHelper.saveSVGAHeadFrame(mContext, String.valueOf(responseObject.getInfo().getId()), equip.getEffect());
                            } else if (equip.getType() == 2 && equip.getState() == 1) {
                                UserInfoHelper.saveBubbleDrawableName(mContext, String.valueOf(responseObject.getInfo().getId()), equip.getTitle());
                            }
                        }
                    }
                    // The login flag is set only after all user data has been saved, then the
                    // shared update and routing sequence starts.
                    AppClient.getInstance().setLogin(true);
                    startEvent();
                } else {
                    // A rejected session is handled like a logout, so the user ends up on the
                    // login screen unless guest mode is on.
                    clearLogin();
                    ToastKit.showShort(mContext, responseObject.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorDetail, int responseCode) {
                hideLoadingDialog();
                clearLogin();
                ToastKit.showShort(mContext, errorDetail);
            }
        });
    }


    /**
     * Wipes the session id, the user info and the guest info, marks the app logged out, and still
     * continues to the update check and routing.
     */
    private void clearLogin() {
        UserInfoHelper.clearSessionId(mContext);
        UserInfoHelper.clearLoginUserInfo(mContext);
        UserInfoHelper.clearGuestLoginUserInfo(mContext);
        AppClient.getInstance().setLogin(false);
        startEvent();
    }

    @Override
    protected void onDestroy() {
        startHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the install-permission settings retries the install whatever the result
        // code; the null check covers a return before startEvent created the client.
        if (requestCode == 996) {
            if (clientMultiUpdateOne != null) {
                clientMultiUpdateOne.requestInstallApk();
            }
        }
    }
}
