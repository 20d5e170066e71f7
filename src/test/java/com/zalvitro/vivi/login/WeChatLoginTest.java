/*
 * Simulates WeChat answering the app by building the Intent the WeChat SDK would deliver to
 * WXEntryActivity, then checks what the app does with it. For a login reply, the app exchanges the
 * code for a token, fetches the WeChat profile and logs in with the openid and nickname. Binding a
 * phone number then leads to the profile screen, prefilled with the WeChat nickname. A
 * binding-state reply stores the WeChat profile, and a share reply is not treated as auth; both
 * leave the entry activity finishing. weChatReply turns a response object into that Intent.
 */
package com.zalvitro.vivi.login;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.login.BindTelActivity;
import com.zalvitro.vivi.activity.login.UserInfoActivity;
import com.zalvitro.vivi.activity.login.LoginActivity;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.wxapi.WXConstant;
import com.zalvitro.vivi.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.widget.TextView;

import backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** WeChat login of a WeChat account without an app account, which binds a phone. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    private static final String MOBILE = "13833334444";
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    /** The intent with which WeChat hands its SendAuth reply to the app's WXEntryActivity. */
    private static Intent weChatReply(String code, String state) {
        // An ERR_OK auth response with the given code and state, where the state decides between
        // login and binding in the tests below.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = state;
        return weChatReply(resp);
    }

    private static Intent weChatReply(BaseResp resp) {
        Bundle extras = new Bundle();
        // toBundle writes the response's fields into the extras that the SDK reads back on the
        // receiving side.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x28000000;
        // The Intent explicitly targets the app's WXEntryActivity. NEW_TASK is needed because the
        // tests start it from the Application context rather than from an Activity.
        return new Intent()
                .setClassName("com.zalvitro.vivi", "com.zalvitro.vivi.wxapi.WXEntryActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"));
    }

    @Test
    public void weChatLoginBindsAPhoneThenAsksForTheProfile() {
        assertTrue(app.launch() instanceof LoginActivity);
        app.click(R.id.btn_confirm);
        app.click(R.id.ck_login);
        app.click(R.id.iv_wechat);
        // The reply is started from the application context, as WeChat would start it from outside
        // the app.
        RuntimeEnvironment.getApplication().startActivity(weChatReply("wx-code-alice", "wechat_sdk_demo_test"));
        app.until("the phone binding screen", () -> app.current() instanceof BindTelActivity);

        // The checks that follow trace one chain: the auth code goes to the token call, the
        // token's openid goes to userinfo, and the openid and nickname then go to login_wx.
        Request token = app.backend.getLastRequest("/sns/oauth2/access_token");
        assertEquals("wx-code-alice", token.getParams().get("code"));
        String openid = token.getReplyJson().get("openid").getAsString();
        assertEquals(openid, app.backend.getLastRequest("/sns/userinfo").getParams().get("openid"));
        String nickname = app.backend.getLastRequest("/sns/userinfo").getReplyJson().get("nickname").getAsString();
        Request login = app.backend.getLastRequest("/user/login_wx");
        assertEquals(openid, login.getParams().get("openid"));
        assertEquals(nickname, login.getParams().get("nicename"));

        // Binding a phone uses the same code-entry fields as phone login.
        app.type(R.id.edit, MOBILE);
        app.click(R.id.tv_get_code);
        app.type(R.id.edit_code, app.backend.getSmsCode(MOBILE));
        app.click(R.id.btn_login);
        UserInfoActivity profile = (UserInfoActivity) app.until("the profile screen", () -> app.current() instanceof UserInfoActivity);
        // The profile screen is prefilled with the WeChat nickname rather than a mobile-based
        // default.
        assertEquals(nickname, ((TextView) profile.findViewById(R.id.edit_nick_name)).getText().toString());
        assertEquals(MOBILE, app.backend.getLastRequest("/user/bind_mobile_ex").getParams().get("mobile"));
        // The backend both received the number and stored it on the account.
        assertEquals(MOBILE, app.backend.getLastRequest("/user/bind_mobile_ex").getReplyJson().getAsJsonObject("info").get("mobile").getAsString());
    }

    /** A binding reply keeps the WeChat profile, and a share reply is not an auth reply: both close the entry screen. */
    @Test
    public void bindingAndShareRepliesCloseTheEntryScreen() {
        app.launch();
        // A reply whose state is BIND_STATE is expected to store the WeChat profile rather than
        // log in, which the wait below detects.
        RuntimeEnvironment.getApplication().startActivity(weChatReply("wx-code-bob", WXConstant.BIND_STATE));
        app.until("the bound WeChat profile", () -> UserInfoHelper.getWXInfo(RuntimeEnvironment.getApplication()) != null);
        // Half a second lets the entry activity finish and any dialog it showed close.
        app.settle(500);
        assertTrue(app.created(WXEntryActivity.class).isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A share response carries no auth code, yet the entry screen must still close.
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        RuntimeEnvironment.getApplication().startActivity(weChatReply(shared));
        app.settle(500);
        assertTrue(app.created(WXEntryActivity.class).isFinishing());
    }
}
