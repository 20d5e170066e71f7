/*
 * Runs the launch screen. It logs the app open, caches the experience table if it is missing, and
 * makes sure there is a session: either a stored login user or a guest login with retries.
 * startEvent loads the banner at once and waits 3 seconds before building the update client and
 * checking the version. If the installed version code is below the server minimum, control passes
 * to the update client. Otherwise, or when the check fails, any room id from an "openyl" deep link
 * is read, MainActivity is opened and this screen finishes. Update-client callbacks and the
 * settings result (request code 996) loop back into this class.
 */
package com.zalvitro.vivi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.baidu.idl.face.platform.utils.DeviceUtils;
import com.umeng.analytics.MobclickAgent;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.SplashBannerAdapter;
import com.zalvitro.vivi.api.ApiUtil;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.BaseResponseBean;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.bean.ExpBean;
import com.zalvitro.vivi.bean.LoginInfoBean;
import com.zalvitro.vivi.bean.SplashBannerBean;
import com.zalvitro.vivi.bean.VersionInfoBean;
import com.zalvitro.vivi.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.client.ClientMultiUpdateOne;
import com.zalvitro.vivi.client.UpdateSoftwareListener;
import com.zalvitro.vivi.model.MonitorModel;
import com.zalvitro.vivi.model.SystemModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.AppUtil;
import com.zalvitro.vivi.util.LogHelper;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.SystemUtils;
import com.zalvitro.vivi.util.ToastKit;
import com.youth.banner.Banner;

import java.util.List;

public class SplashActivity extends BaseActivity {

    private final static String TAG = "SplashActivity";
    /**
     * Extra key for the room id passed to MainActivity. The value is -1 when no valid room id came
     * in through a deep link.
     */
    public static final String KEY_ROOM_ID = "KEY_ROOM_ID"; //跳转房间用到的key
    /**
     * Built only inside the delayed runnable in startEvent, so it stays null for the first 3
     * seconds. onActivityResult checks it for null for this reason.
     */
    private ClientMultiUpdateOne clientMultiUpdateOne;
    private List<String> bannerList;
    /**
     * Holds the delayed start so that onDestroy can cancel it.
     */
    private final Handler startHandler = new Handler();
    public Banner banner;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_splash);
        banner = findViewById(R.id.banner);
        StyleConfig.immersion(this,true);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        MobclickAgent.onEvent(this, "ON_LOAD_SPLASH");//友盟自定义事件
        UserModel.getInstance().logAction("打开启动页", "");
        // Runs apart from the login path. Its result is only cached and does not gate navigation.
        initExplist();
        // A stored login user skips the guest login entirely.
        if(UserInfoHelper.getLoginUserInfo(this) != null){
            startEvent();
        }else{
            loginGuest(0);
        }
    }

    /**
     * retryCount starts at 0. Each failure, or a response with ret false, calls this again with
     * retryCount + 1 until it reaches 2, so there are at most three requests. If all three fail,
     * the call at retryCount 2 goes to startEvent anyway, so launch never stalls on login.
     */
    private void loginGuest(final int retryCount) {
        UserModel.getInstance().loginGuest(SystemUtils.getUniqueIdentificationCode(this), AppClient.getChannelName(this), JPushInterface.getRegistrationID(this), new HttpAPIModel.HttpAPIListener<LoginInfoBean>() {

            @Override
            public void onSuccessResponse(LoginInfoBean bean) {
                if (bean.isRet()) {
                    // The session id is set before anything else, so later API calls made after
                    // startEvent carry it.
                    ApiUtil.setSessionId(bean.getInfo().getSession_id());
                    // Clears the old guest data first, so the save that follows fully replaces it.
                    UserInfoHelper.clearGuestLoginUserInfo(SplashActivity.this);
                    UserInfoHelper.saveGuestLoginUserInfo(SplashActivity.this, bean.getInfo());
                    UserInfoHelper.saveRecommendRoomId(SplashActivity.this, bean.getRecommend_room_id());//保存推荐房间Id

                    // Only active equipment (state 1) is stored, keyed by user id. Type 0 saves
                    // its effect as the head frame, type 2 saves its title as the bubble name, and
                    // all other types are ignored.
                    if (bean.getEquips() != null && bean.getEquips().size() > 0) {
                        for (BroadcastUserDetailsBean.Equip equip : bean.getEquips()) {
                            if (equip.getType() == 0 && equip.getState() == 1) {
                                UserInfoHelper.saveSVGAHeadFrame(SplashActivity.this, String.valueOf(bean.getInfo().getId()), equip.getEffect());
                            } else if (equip.getType() == 2 && equip.getState() == 1) {
                                UserInfoHelper.saveBubbleDrawableName(SplashActivity.this, String.valueOf(bean.getInfo().getId()), equip.getTitle());
                            }
                        }
                    }

                    startEvent();
                }
               else{
                    if (retryCount < 2) {
                        loginGuest(retryCount + 1);
                    } else {
                        startEvent();
                    }
                }
            }

            @Override
            public void onFailResponse(String failString) {
                if (retryCount < 2) {
                    loginGuest(retryCount + 1);
                } else {
                    startEvent();
                }
            }
        });
    }

    private void startEvent() {
        // The update client and the version check start 3 seconds after this call. The banner
        // request just below is sent immediately.
        startHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clientMultiUpdateOne = new ClientMultiUpdateOne(SplashActivity.this, new UpdateSoftwareListener() {
                    @Override
                    public void cancelUpdateVersion(boolean b) {
                        cancelUpdate(b);
                    }

                    @Override
                    public void requestInstallPermission() {
                        // The settings screen for installing unknown apps exists only from API 26.
                        // On older versions this callback does nothing.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            toInstallPermissionSettingIntent();
                        }
                    }

                    @Override
                    public void downloadError(boolean b) {
                        // Sends download errors into the listener's own cancelUpdateVersion, so
                        // they end the same way as a cancel: the app quits when b is true, and the
                        // check is repeated when b is false.
                        cancelUpdateVersion(b);
                    }

                    @Override
                    public void closeApp() {

                    }
                });
                getApk();
            }
        }, 3000);

        initBanner();
    }

    public void initBanner(){
        UserModel.getInstance().getBanner(new HttpAPIModel.HttpAPIListener<SplashBannerBean>() {
            @Override
            public void onSuccessResponse(SplashBannerBean responseObject) {
                // A null info leaves the banner without an adapter. Request failures are also
                // ignored.
                if(responseObject.getInfo()!=null){
                    banner.setAdapter(new SplashBannerAdapter(responseObject.getInfo().getBanners(),SplashActivity.this));
                }
            }

            @Override
            public void onFailResponse(String failString) {

            }
        });
    }

    /**
     * When true, shows the toast and kills this process. When false, runs the version check again,
     * which can start the update once more.
     */
    private void cancelUpdate(Boolean is_cancel) {
        if (is_cancel == true) {
            ToastKit.showShort(SplashActivity.this, "由于您当前的版本太低，更新失败，无法继续使用，即将关闭程序！");
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            getApk();
        }
    }

    private void toInstallPermissionSettingIntent() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // The request code 996 is matched in onActivityResult, which resumes the install.
        startActivityForResult(intent, 996);
    }

    private void getApk() {
        SystemModel.getInstance().updateApk(AppUtil.getChannelName(this), new HttpAPIModel.HttpAPIListener<VersionInfoBean>() {
            @Override
            public void onSuccessResponse(VersionInfoBean responseObject) {
                // Compares the installed version code, parsed as an int, with the server's
                // min_version. For example, with installed 12 and minimum 15 the update starts.
                // With a minimum of 12 the flow continues to MainActivity.
                int version = Integer.parseInt(AppUtil.getAppVersionCode(SplashActivity.this));
                if (responseObject.getInfo().getMin_version() > version) {
                    // The update begins 1 second later and uses the client built in startEvent.
                    // This path never calls getDealWithH5Data.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            clientMultiUpdateOne.StartUpdate(AppUtil.getAppVersionName(SplashActivity.this), responseObject.getInfo().getVersion_name(), responseObject.getInfo().getUrl(), responseObject.getInfo().getMd5(), true);
                        }
                    }, 1000);

                }
                else{
                    getDealWithH5Data();
                }
            }

            @Override
            public void onFailResponse(String failString) {
                ToastKit.showShort(SplashActivity.this, failString);
                // A failed check still continues to MainActivity after showing the message.
                getDealWithH5Data();
            }
        });
    }

    private void getDealWithH5Data() {
        Intent intent = getIntent();
        // -1 means no room. It stays -1 unless a valid number is parsed.
        long roomId = -1;
        if (intent != null) {
            String scheme = intent.getScheme();
            Uri uri = intent.getData();
            if (!TextUtils.isEmpty(scheme) && scheme.equals("openyl") && uri != null) {
                String value = uri.getQueryParameter("room_id");
                LogHelper.e("ATU", "H5拉起app，接收数据: scheme=" + scheme + "  key=room_id  value=" + value + "  url=" + uri);
                if (!TextUtils.isEmpty(value)) {
                    // A non-numeric room_id, such as "abc", is swallowed here and leaves roomId at
                    // -1.
                    try {
                        roomId = Long.parseLong(value);
                    } catch (Exception e) {
                        //不做处理
                    }
                }
            }
        }

        Intent intent2Main = new Intent(SplashActivity.this, MainActivity.class);
        intent2Main.putExtra(KEY_ROOM_ID, roomId);
        startActivity(intent2Main);
        // Finishing removes the splash screen from the back stack, so Back does not return to it.
        finish();
    }

    private void initExplist() {
        // Requests the table only when nothing is cached, so it is fetched at most once per stored
        // copy.
        if (UserInfoHelper.getExpInfo(this) == null) {
            UserModel.getInstance().getExplist(new HttpAPIModel.HttpAPIListener<ExpBean>() {
                @Override
                public void onSuccessResponse(ExpBean responseObject) {
                    if (responseObject.isRet()) {
                        UserInfoHelper.saveExpInfo(SplashActivity.this, responseObject.getInfo());
                    }
                }

                @Override
                public void onFailResponse(String failString) {
                    ToastKit.showShort(SplashActivity.this, failString);
                }
            });
        }
    }

    /**
     * Reports the device IMEI. A response with ret false, or a failure, goes to reConfirm, which
     * decides whether to repeat the report.
     */
    private void monitorConfirm(int repeat) {
        String imei = DeviceUtils.getImei(this);
        MonitorModel.getInstance().report_qutoutiao(0, imei, "0", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                if (!responseObject.isRet()) {  //再次上报曝光回传
                    reConfirm(repeat);
                }
            }

            @Override
            public void onFailResponse(String failString) {
                reConfirm(repeat);
            }
        });
    }

    private void reConfirm(int repeat) {
        // Starting from repeat 0, this gives at most four reports in total. Each retry sleeps 1
        // second on the callback thread before calling monitorConfirm again.
        if (repeat < 3) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            monitorConfirm(repeat + 1);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending 3-second start, so the update client and the navigation do not run
        // after the screen is gone.
        startHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the install-permission settings asks the update client to retry the
        // install, whatever the resultCode is.
        if (requestCode == 996) {
            if (clientMultiUpdateOne != null) {
                clientMultiUpdateOne.requestInstallApk();
            }

        }
    }

}
