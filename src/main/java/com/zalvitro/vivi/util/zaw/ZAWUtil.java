/*
 * Wraps a login SDK for the app. init registers the app id and key with the SDK. login first
 * checks storage write permission, then asks the app's backend through MemberModel for the user's
 * record, and then logs into the SDK with a user name and password built from it. On SDK success,
 * session values go into static AppConfig fields, a login message is posted to the SDK's handler,
 * the account is saved three ways, and AppClient is flagged as logged in before the caller's
 * callback runs. logout only installs a listener that clears that flag later.
 */
package com.zalvitro.vivi.util.zaw;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Message;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.MemberModel;
import com.zalvitro.vivi.model.bean.ZAWBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.ToastKit;
import com.zalrelia.common.InitListener;
import com.zalrelia.common.UserApiListenerInfo;
import com.zalrelia.common.ZALRELIA;
import com.zalrelia.config.AppConfig;
import com.zalrelia.http.ApiAsyncTask;
import com.zalrelia.http.ApiRequestListener;
import com.zalrelia.model.LoginMessage;
import com.zalrelia.model.LoginMessageinfo;
import com.zalrelia.sdk.WZSDK;
import com.zalrelia.utils.DeviceInfo;
import com.zalrelia.utils.Seference;
import com.zalrelia.utils.Utils;

import java.math.BigInteger;
import java.security.MessageDigest;

public class ZAWUtil {
    // ZAW SDK credentials (placeholders)
    private static final int ZAW_APP_ID = 0;
    private static final String ZAW_APP_KEY = "YOUR_ZAW_APP_KEY";

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static ZAWUtil instance;

    public static ZAWUtil getInstance() {
        if (instance == null) {
            instance = new ZAWUtil();
        }
        return instance;
    }

    /**
     * Both fields are set again on each successful backend response in login; mSeference is then
     * read inside the SDK callback.
     */
    private ApiAsyncTask mLoginTask;
    private Seference mSeference;

    public void init(Context context) {
        ZALRELIA.initInterface(context, ZAW_APP_ID, ZAW_APP_KEY, new InitListener() {
            @Override
            public void Success(String msg) {

            }

            // Only a failure is logged; a successful init is silently ignored.
            @Override
            public void fail(String msg) {
                LogUtils.e("kk", msg);
            }
        });
    }

    /**
     * When write permission is missing, this call only requests it with code 4 and returns without
     * logging in, so login has to be called again after the grant.
     */
    public void login(Activity activity,OnLoginSuccess onLoginSuccess) {
        if (hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 4);
        } else {
            DeviceInfo device = new DeviceInfo(activity);
            MemberModel.getInstance().getZAWUser("vivoweiwieyy", device.getUuid(), "1.0", device.getAppVersion(), AppConfig.Sessid, AppConfig.Token, new HttpAPIModel.HttpAPIListener<ZAWBean>() {
                @Override
                public void onSuccessResponse(ZAWBean zawBean) {
                    if (zawBean.isRet()) {
                        // The user name is "Vivi" followed by the logged-in user's uni_id;
                        // u_password is declared in the same statement and assigned exactly once
                        // below, so the callbacks can capture it.
                        final String u_name = "Vivi" + UserInfoHelper.getLoginUserInfo(activity).getUni_id(), u_password;
                        // Without a stored password, derive one from the user name and the app key
                        if (zawBean.getInfo() == null) {
                            // Takes the first 8 hex characters of the MD5, so the same user name
                            // always yields the same password.
                            u_password = getMD5(u_name + ZAW_APP_KEY).substring(0, 8);
                        } else {
                            u_password = zawBean.getInfo().getPassword();
                        }
                        LogUtils.e("kk", u_name);
                        mSeference = new Seference(activity);
                        // The same fixed string passed to getZAWUser is passed here; the listener
                        // fires later, and the returned task is kept in mLoginTask.
                        mLoginTask = WZSDK.get().startLogon(activity, ZAW_APP_ID,
                                ZAW_APP_KEY, "vivoweiwieyy", u_name, u_password,
                                new ApiRequestListener() {
                                    @Override
                                    public void onSuccess(Object responseObj) {
                                        // A null response or a false result stores nothing and
                                        // never calls onLoginSuccess; a false result only logs the
                                        // SDK's message.
                                        if (responseObj != null) {
                                            LoginMessage user = (LoginMessage) responseObj;
                                            if (user.getResult()) {
                                                // The static AppConfig fields are filled before the
                                                // message is posted and the account is saved, so
                                                // later readers see the new session.
                                                AppConfig.gametoken = user.getGametoken();
                                                AppConfig.time = user.getTime();
                                                AppConfig.uid = user.getUid();
                                                AppConfig.userName = u_name;
                                                AppConfig.USERURL = user.getUserurl();
                                                AppConfig.ORDERURL = user.getOrderurl();
                                                AppConfig.libaourl = user.getLibaourl();
                                                wrapaLoginInfo("success", user.getMsg(), u_name,
                                                        user.getUid(), user.getTime(),
                                                        user.getGametoken(), AppConfig.Sessid);
                                                // Saves the same name, password and uid to
                                                // Seference, to the SDK's game-user store and to the
                                                // AppConfig map.
                                                mSeference.saveAccount(u_name, u_password, user.getUid());
                                                Utils.saveSeferencegameuser(activity, user);
                                                AppConfig.saveMap(u_name, u_password, user.getUid());
                                                // The flag is set before onLoginSuccess, so the
                                                // callback already sees the logged-in state.
                                                AppClient.getInstance().setZAWLogin(true);
                                                if (onLoginSuccess!=null){
                                                    onLoginSuccess.onSuccess();
                                                }
                                            } else {
                                                LogUtils.e("kk", user.getMsg());
                                            }
                                        }
                                    }

                                    // SDK errors are dropped: no toast, no log, and the callback
                                    // is not called.
                                    @Override
                                    public void onError(int errorStatuCode) {

                                    }
                                });
                    } else {
                        // The backend answered but with ret false, so its error message is shown
                        // instead of logging in.
                        ToastKit.showShort(activity, zawBean.getErrMsg());
                    }

                }

                @Override
                public void onFailResponse(String response, int errorStatuCode) {
                    ToastKit.showShort(activity, response);
                }
            });

        }
    }

    public void logout() {
        // Nothing is logged out here; the login flag is cleared only when the SDK later reports a
        // logout through this listener.
        ZALRELIA.setUserListener(new UserApiListenerInfo() {
            @Override
            public void onLogout(Object responseObj) {
                super.onLogout(responseObj);
                LogUtils.e("kk", "ZAW退出登录");
                AppClient.getInstance().setZAWLogin(false);
            }
        });
    }

    /**
     * Packs the session values into a LoginMessageinfo and posts it with what = 1 to the SDK's
     * handler; the only caller passes "success" as result.
     */
    private void wrapaLoginInfo(String result, String msg, String name,
                                String uid, String time, String token, String sessid) {
        LoginMessageinfo loninfo = new LoginMessageinfo();
        loninfo.setMsg(msg);
        loninfo.setResult(result);
        loninfo.setTime(time);
        loninfo.setGametoken(token);
        loninfo.setUid(uid);
        loninfo.setSessid(sessid);
        Message loginMsg = new Message();
        loginMsg.obj = loninfo;
        loginMsg.what = 1;
        ZALRELIA.handler.sendMessage(loginMsg);
    }

    /**
     * Signum 1 keeps the value non-negative, so no minus sign appears. toString(16) drops leading
     * zeros, so a digest starting with byte 0x0f gives a string starting with "f" that is shorter
     * than 32 characters. getBytes uses the platform default charset, and any exception yields "".
     */
    public static String getMD5(String src) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(src.getBytes());
            BigInteger bigInteger = new BigInteger(1, messageDigest.digest());
            return bigInteger.toString(16);
        } catch (Exception e) {
            return "";
        }
    }

    // Returns true when the permission has NOT been granted yet
    public boolean hasPermission(Context context, String permissions) {
        if (ContextCompat.checkSelfPermission(context, permissions) != PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when granted; otherwise it requests the permission and returns false. The
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public boolean checkSelfPermission(Context context, String permissions, int requestCode) {
        if (ContextCompat.checkSelfPermission(context, permissions) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permissions}, requestCode);
            return false;
        } else {
            return true;
        }
    }
    /**
     * Called only after a full successful SDK login, once the state above is saved.
     */
    public interface OnLoginSuccess{
        void onSuccess();
    }
}
