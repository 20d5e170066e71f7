/*
 * Runs the one-key phone login through OneKeyLoginManager and sends the resulting token to the
 * server. Each shanyan overload first checks READ_PHONE_STATE and stores a room id on AppClient,
 * then asks the SDK for phone info. Only code 1022 themes and opens the auth page; any other code
 * falls back to code verification. A successful auth result carries a JSON token, which sendToken
 * posts together with device and app data. A returning user's session and profile are then saved
 * and the main screen opened, while a first login goes to the info screen. The loading dialog is
 * the only state kept on the instance, and it is shared between sendToken and its callbacks.
 */
package com.zalvitro.vivi.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.api.ApiUtil;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.Constant;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.user.UserInfoHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton for the one-key login flow. It holds a loading dialog only while a login request runs.
 */
public class ShanYanLoginUtil {
    /**
     * Created lazily by getInstance and then kept in this static field, so every later call
     * returns the same object and the same loadingDialog.
     */
    private static ShanYanLoginUtil instance;

    public static ShanYanLoginUtil getInstance() {
        if (instance == null) {
            instance = new ShanYanLoginUtil();
        }
        return instance;
    }

    /**
     * Reused for as long as it belongs to the Context passed to showLoadingDialog;
     * hideLoadingDialog releases it by setting it back to null.
     */
    protected Dialog loadingDialog;

    protected void showLoadingDialog(Context context) {
        // A new dialog is built when none is held or when the held one's context does not equal
        // the given one, so the dialog always belongs to the caller's Context; touches outside it
        // do not cancel it.
        if (loadingDialog == null || !context.equals(loadingDialog.getContext())) {
            loadingDialog = new Dialog(context, R.style.Transparent_Dialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Showing only when it is not already showing lets repeated calls reuse one visible dialog
        // instead of calling show again.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing when no dialog is held. Otherwise it is dismissed if shown and then released.
     */
    protected void hideLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }


    /**
     * Starts login with no target room, so -1 is stored as the room id. If READ_PHONE_STATE is
     * missing, it only requests that permission with Constant.MY_READ_PHONE_STATE and returns;
     * nothing else happens until this method is called again after the grant. The context must be
     * an Activity because of the cast.
     */
    public void shanyan(Context context){
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_PHONE_STATE}, Constant.MY_READ_PHONE_STATE);
        } else {
            AppClient.getInstance().setRoomId(-1);
            // The callback chooses the path: code 1022 builds the auth theme for the current
            // operator type and opens the page, and every other code goes straight to code
            // verification.
            OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {
                Log.e("TAG", "shanyan: " + code);
                if (code == 1022) {
                    String operatorType = OneKeyLoginManager.getInstance().getOperatorType(context);
                    OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanYanUiUtil.getCJSConfig(context, operatorType));
                    openAuth(context);
                } else {
                    ArouteHelper.codeVerify().navigation();
                }
            });

            // For action 2 this stores consent as false when state is 0 and as true for any other
            // state. ShanYanUiUtil's WeChat button reads that flag before it starts a login.
            OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
                @Override
                public void ActionListner(int action, int state, String msg) {
                    if (action == 2) {
                        if (state == 0) {
                            UserInfoHelper.saveConsentProtocol(context, false);
                        } else {
                            UserInfoHelper.saveConsentProtocol(context, true);
                        }
                    }
                }
            });
        }
    }

    /**
     * Follows the same flow as shanyan(Context) but stores the given roomId instead of -1. It does
     * not register the action listener itself.
     */
    public void shanyan(Context context,int roomId){
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_PHONE_STATE}, Constant.MY_READ_PHONE_STATE);
        } else {
            AppClient.getInstance().setRoomId(roomId);
            OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {
                Log.e("TAG", "shanyan: " + code);
                if (code == 1022) {
                    String operatorType = OneKeyLoginManager.getInstance().getOperatorType(context);
                    OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanYanUiUtil.getCJSConfig(context, operatorType));
                    openAuth(context);
                } else {
                    ArouteHelper.codeVerify().navigation();
                }
            });
        }
    }
    /**
     * The first callback covers opening the page: any result other than 1000 falls back to code
     * verification. In the second, 1011 only clears the room id and sends nothing. 1000 hides the
     * SDK loading view, closes the auth page and sends the token. Any other result closes the auth
     * page and falls back to code verification.
     */
    private void openAuth(Context context) {
        OneKeyLoginManager.getInstance().openLoginAuth(false, (i, s) -> {
            if (1000 != i) {
                ArouteHelper.codeVerify().navigation();
            }
        }, (i, s) -> {
            if (1011 == i) {
                AppClient.getInstance().setRoomId(-1);
            } else {
                if (1000 == i) {
                    // The SDK's own loading view is hidden before the page closes, because
                    // sendToken then shows this class's dialog.
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                } else {
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    ArouteHelper.codeVerify().navigation();
                    return;
                }
                // Reached only for result 1000. If s is not valid JSON, the exception is printed
                // and no token is sent. optString returns an empty string when the token key is
                // absent, and that empty value is still sent.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String token = jsonObject.optString("token");
                    sendToken(context, token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the loading dialog, then posts the token with the JPush registration id, the channel
     * name, this package's versionCode and a code from SystemUtils. The context must be an
     * Activity for that call. Both response callbacks hide the dialog before doing anything else.
     */
    private void sendToken(Context context, String token) {
        showLoadingDialog(context);
        try {
            String deviceId =JPushInterface.getRegistrationID(context);
            UserModel.getInstance().sendToken(deviceId, token,AppClient.getChannelName(context), context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode,
                    SystemUtils.getUniqueIdentificationCode((Activity) context), new HttpAPIModel.HttpAPIListener<LoginInfoBean>() {
                        @Override
                        public void onSuccessResponse(LoginInfoBean baseBean) {
                            hideLoadingDialog();
                            // When is_first_login is false, the session id is set on ApiUtil
                            // first, then wallet, profile, equips, level and recommended room are
                            // saved. A first login saves nothing and only passes the nickname to
                            // the info route.
                            if (!baseBean.isIs_first_login()) {
                                ApiUtil.setSessionId(baseBean.getInfo().getSession_id());
                                //保存用户信息
                                if (baseBean.getWallet() != null) {
                                    UserInfoHelper.saveDemond(context, baseBean.getWallet().getDemond());
                                }
                                UserInfoHelper.saveLoginUserInfo(context, baseBean.getInfo());
                                UserInfoHelper.saveLoginEquips(context, baseBean.getEquips());
                                UserInfoHelper.saveMemberLevel(context, baseBean.getLevel());
                                UserInfoHelper.saveRecommendRoomId(context, baseBean.getRecommend_room_id());
                                // Equips may be null or empty. Among equips with state 1, type 0
                                // saves its effect as the head frame and type 2 saves its title as
                                // the bubble; both are keyed by the user id as a string.
                                if (baseBean.getEquips() != null) {
                                    if (baseBean.getEquips().size() > 0) {
                                        for (BroadcastUserDetailsBean.Equip equip : baseBean.getEquips()) {
                                            if (equip.getType() == 0 && equip.getState() == 1) {
                                                UserInfoHelper.saveSVGAHeadFrame(context, String.valueOf(baseBean.getInfo().getId()), equip.getEffect());
                                            }
                                            if (equip.getType() == 2 && equip.getState() == 1) {
                                                UserInfoHelper.saveBubbleDrawableName(context, String.valueOf(baseBean.getInfo().getId()), equip.getTitle());
                                            }
                                        }
                                    }
                                }
                                // Any open MainActivity is finished, and the login flag is set
                                // before the main route is opened.
                                ActivityUtil.getInstance().finishActivity(MainActivity.class);
                                AppClient.getInstance().setLogin(true);
                                ArouteHelper.main().navigation();
                            } else {
                                ArouteHelper.info(baseBean.getInfo().getUser_nicename()).navigation();
                            }
                        }

                        @Override
                        public void onFailResponse(String msg, int code) {
                            // On failure only the server message is shown: nothing is saved and no
                            // navigation happens.
                            hideLoadingDialog();
                            ToastKit.showShort(context, msg);
                        }
                    });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
