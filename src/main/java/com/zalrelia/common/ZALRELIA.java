/*
 * Keeps one SDK session in static fields and runs the SDK's requests from them. initInterface must
 * come first: it stores the application context, appid and appkey, and sends the init request,
 * whose session values go to AppConfig. handler keeps the last successful login, and centerToPay
 * falls back on it for the uid. A payment is two chained requests, GetPay then CenterToPay, after
 * which the pay URL is opened for a result. The host activity must forward onActivityResult so
 * that the saved PayMsg reaches the caller's listener once.
 */
package com.zalrelia.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalrelia.config.AppConfig;
import com.zalrelia.http.ApiRequestListener;
import com.zalrelia.model.InitMsg;
import com.zalrelia.model.LoginMessageinfo;
import com.zalrelia.model.Msg;
import com.zalrelia.model.PayConfig;
import com.zalrelia.model.PayMsg;
import com.zalrelia.model.PaymentInfo;
import com.zalrelia.sdk.WZSDK;

/**
 * The game SDK's entry: init (session), the account's login state, payment through the SDK's pay
 * page and logout. The screens forward their lifecycle here; only the pay page's result is used.
 */
public class ZALRELIA {
    /**
     * Request code for the pay page; onActivityResult only acts on results with this code while a
     * PayMsg is pending.
     */
    private static final int REQUEST_PAY = 0x5a01;
    /** The package code sent as "ver" at init, before any account is logged in. */
    private static final String INIT_VER = "";

    /**
     * Null until initInterface runs, so setUserListener returns early before init.
     */
    private static Context sContext;
    /**
     * appid and appkey are kept from initInterface and reused for the Loginout request.
     */
    private static int sAppId;
    private static String sAppKey;
    /**
     * Last successful login from handler; a failed login or a logout sets it back to null.
     */
    private static LoginMessageinfo sLoginInfo;
    /**
     * The pending payment is this listener plus sPayMsg, and onActivityResult clears both
     * together. A second payment call before the first page closes overwrites the listener.
     */
    private static ApiListenerInfo sPayListener;
    private static PayMsg sPayMsg;

    /**
     * Takes the account login results (what 1, obj a LoginMessageinfo); a successful login's uid
     * pays when PaymentInfo names none.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any other what or obj type is ignored. A login whose result is not exactly "success"
            // (null included) clears sLoginInfo rather than keeping an older one.
            if (msg.what == 1 && msg.obj instanceof LoginMessageinfo) {
                LoginMessageinfo info = (LoginMessageinfo) msg.obj;
                sLoginInfo = "success".equals(info.getResult()) ? info : null;
            }
        }
    };

    /** Opens the SDK session (SdkInit): Sessid and Token go to AppConfig. */
    public static void initInterface(Context context, int appid, String appkey, final InitListener listener) {
        // Uses the application context when there is one, so the static field does not keep the
        // calling screen's context.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sAppId = appid;
        sAppKey = appkey;
        WZSDK.get().startInit(sContext, appid, appkey, INIT_VER, new ApiRequestListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // A reply of another type would make this cast throw ClassCastException.
                InitMsg initMsg = (InitMsg) responseObj;
                if (initMsg.getResult()) {
                    // The session is stored before Success runs, so code inside the callback
                    // already sees Sessid and Token.
                    AppConfig.Sessid = initMsg.getSessid();
                    AppConfig.Token = initMsg.getToken();
                    listener.Success(initMsg.getMsg());
                } else {
                    listener.fail(initMsg.getMsg());
                }
            }

            @Override
            public void onError(int errorStatuCode) {
                // The code is the HTTP status, or ApiAsyncTask's -1 (host unreachable) or -2
                // (unparsable reply).
                listener.fail("init error " + errorStatuCode);
            }
        });
    }

    /**
     * listener is told when the logged-in account is logged out, which happens now (Loginout);
     * with no account logged in there is nothing to log out.
     */
    public static void setUserListener(final UserApiListenerInfo listener) {
        // With no context or no uid, the listener is never called.
        if (sContext == null || TextUtils.isEmpty(AppConfig.uid)) {
            return;
        }
        WZSDK.get().startLoginout(sContext, sAppId, sAppKey, INIT_VER, new ApiRequestListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // Only an accepted reply clears the account; a refused reply or an error changes
                // nothing and is not reported.
                if (((Msg) responseObj).getResult()) {
                    AppConfig.clearUser();
                    // With this cleared, a later payment without a uid falls back to
                    // AppConfig.uid, which is now empty.
                    sLoginInfo = null;
                    listener.onLogout(responseObj);
                }
            }

            @Override
            public void onError(int errorStatuCode) {
            }
        });
    }

    /**
     * Pays info.getAmount() for the bill: the account's first pay channel (GetPay), then the order
     * (CenterToPay), whose pay page opens; listener.onSuccess gets the PayMsg when that page
     * closes. A refused step is shown as a toast.
     */
    public static void payment(final Activity activity, final PaymentInfo info, ApiListenerInfo listener) {
        sPayListener = listener;
        // appid, appKey and agent come from PaymentInfo here, not from initInterface.
        WZSDK.get().startGetPay(activity, info.getAppid(), info.getAppKey(), info.getAgent(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object responseObj) {
                PayConfig config = (PayConfig) responseObj;
                // toast skips an empty msg, so a refusal without a message shows nothing.
                if (!config.getResult()) {
                    toast(activity, config.getMsg());
                    return;
                }
                // For a list [A, B], A's paychar is used. A null or empty list sends an empty
                // paychar.
                String paychar = config.getPaylist() == null || config.getPaylist().isEmpty()
                        ? "" : config.getPaylist().get(0).getPaychar();
                centerToPay(activity, info, paychar);
            }

            @Override
            public void onError(int errorStatuCode) {
                toast(activity, "支付失败 " + errorStatuCode);
            }
        });
    }

    private static void centerToPay(final Activity activity, PaymentInfo info, String paychar) {
        // The uid is PaymentInfo's own if it has one, otherwise the successful login's uid,
        // otherwise AppConfig.uid.
        String uid = info.getUid();
        if (TextUtils.isEmpty(uid)) {
            uid = sLoginInfo != null ? sLoginInfo.getUid() : AppConfig.uid;
        }
        // The arguments are positional, so their order must follow startCenterToPay's parameter
        // list.
        WZSDK.get().startCenterToPay(activity, info.getAppid(), info.getAppKey(), info.getAgent(), uid, info.getAmount(),
                "", paychar, "", info.getBillno(), info.getExtrainfo(), info.getSubject(), info.getServerid(),
                info.getIstest(), info.getRolename(), info.getRolelevel(), info.getRoleid(), new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        PayMsg payMsg = (PayMsg) responseObj;
                        // A refused order, or one with no pay URL, opens nothing and leaves
                        // sPayMsg as it was.
                        if (!payMsg.getResult() || TextUtils.isEmpty(payMsg.getPayUrl())) {
                            toast(activity, payMsg.getMsg());
                            return;
                        }
                        // Saved before the page starts, so it is pending when the page's result
                        // comes back.
                        sPayMsg = payMsg;
                        try {
                            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(payMsg.getPayUrl())), REQUEST_PAY);
                        } catch (ActivityNotFoundException e) {
                            // With no app to show the URL, the pending PayMsg is dropped, so a
                            // later REQUEST_PAY result does not report this payment.
                            sPayMsg = null;
                            toast(activity, "无法打开支付页面");
                        }
                    }

                    @Override
                    public void onError(int errorStatuCode) {
                        toast(activity, "支付失败 " + errorStatuCode);
                    }
                });
    }

    private static void toast(Context context, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * resultCode and data are ignored: any close of the page, cancelled or not, reports the PayMsg
     * through onSuccess.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PAY && sPayMsg != null) {
            PayMsg payMsg = sPayMsg;
            ApiListenerInfo listener = sPayListener;
            // Both fields are cleared before the callback, so it fires once, and a payment started
            // inside it keeps its own state.
            sPayMsg = null;
            sPayListener = null;
            if (listener != null) {
                listener.onSuccess(payMsg);
            }
        }
    }

    /**
     * These lifecycle hooks do nothing.
     */
    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onNewIntent(Intent intent) {
    }
}
