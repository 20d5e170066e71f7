/*
 * Receives the WeChat SDK's result for a payment request and passes it to WeChatPayUtil before
 * closing. The SDK gets the launching intent in onCreate and any later intent in onNewIntent, then
 * calls back onResp. Only pay responses are examined, and every response finishes the activity.
 */
package com.zalvitro.vivi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvitro.vivi.pay.WeChatPayUtil;
import com.zalvitro.vivi.util.LogHelper;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before the SDK handles it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogHelper.e("==dong==", baseReq.checkArgs() + "");

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LogHelper.e("==dong==", "errCode: " + resp.errCode + "    errStr: " + resp.errStr);
            // Code 0 reports success, while -1 and -2 both go to onPayFail with different
            // messages. Any other code reports nothing, yet the activity still finishes below.
            switch (resp.errCode) {
                case 0:
                    WeChatPayUtil.getInstance().onPaySuccess();
                    break;
                case -1:
                    WeChatPayUtil.getInstance().onPayFail("支付失败");
                    break;
                case -2:
                    WeChatPayUtil.getInstance().onPayFail("取消支付");
                    break;
            }
        }
        finish();
    }
}
