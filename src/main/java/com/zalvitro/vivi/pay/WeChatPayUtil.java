package com.zalvitro.vivi.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * WeChat Pay through the WeChat app: sends the pay request and passes the result, which WeChat
 * returns to WXPayEntryActivity, to the listener of the payment under way.
 */
public class WeChatPayUtil {
    /** The app id that WXPayEntryActivity registers too. */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private static WeChatPayUtil instance;
    private PayManager.PayListener mListener;

    public static synchronized WeChatPayUtil getInstance() {
        if (instance == null) {
            instance = new WeChatPayUtil();
        }
        return instance;
    }

    /**
     * params holds the pay request that the server signed (WeChat's APP pay keys: appid,
     * partnerid, prepayid, package, noncestr, timestamp, sign).
     */
    void pay(Context context, JSONObject params, PayManager.PayListener listener) {
        mListener = listener;
        String appId = params.optString("appid", WECHAT_APP_ID);
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        if (!api.isWXAppInstalled()) {
            onPayFail("请先安装微信");
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = params.optString("partnerid");
        req.prepayId = params.optString("prepayid");
        req.packageValue = params.optString("package", "Sign=WXPay");
        req.nonceStr = params.optString("noncestr");
        req.timeStamp = params.optString("timestamp");
        req.sign = params.optString("sign");
        if (!api.sendReq(req)) {
            onPayFail("支付失败");
        }
    }

    public void onPaySuccess() {
        PayManager.PayListener listener = mListener;
        mListener = null;
        if (listener != null) {
            listener.onPaySuccess();
        }
    }

    public void onPayFail(String message) {
        PayManager.PayListener listener = mListener;
        mListener = null;
        if (listener != null) {
            listener.onPayFail(message);
        }
    }
}
