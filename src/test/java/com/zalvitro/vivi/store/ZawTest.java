/*
 * Follows the game SDK account through AppRunner's fake backend: SDK start at launch, login, an
 * order payment and logout. A member order is created first, and its order number links the SDK's
 * payment to the app's order. Login runs through ZAWUtil with a callback, which records success in
 * an AtomicReference. ZALRELIA.payment then starts a pay page for result, and delivering a
 * cancelled result to the centre fires the listener. Logging out from settings both calls the
 * SDK's logout endpoint and clears AppConfig.uid.
 */
package com.zalvitro.vivi.store;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.zalrelia.common.ApiListenerInfo;
import com.zalrelia.common.ZALRELIA;
import com.zalrelia.config.AppConfig;
import com.zalrelia.model.PayMsg;
import com.zalrelia.model.PaymentInfo;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.util.zaw.ZAWUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The game SDK account: its session opens at the app's start, the user's account logs in
 * through the app server's check_register, an order is paid through the SDK's pay page (which
 * ends unpaid here) and the account logs out with the app. The screens that call the SDK's login
 * and payment (zawLogin in the member screens and the recharge popup) have no caller, so the test
 * calls ZAWUtil.login and ZALRELIA.payment as they do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ZawTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void loginPayAndLogoutThroughGameAccount() {
        String session = app.signedIn("13800000001", "小明").getSession_id();
        app.launchMain();
        // The SDK's session opens as soon as the main screen launches, with appid 0.
        assertEquals("0", app.backend.getLastRequest("/Api/Common/SdkInit").getParams().get("appid"));
        app.clickText("我的");
        Activity centre = app.click(R.id.tv_member);
        app.click(R.id.tv_open);
        String order = app.backend.getLastRequest("/member_card/buy_member_card").getReplyJson().getAsJsonObject("info").get("order_sn").getAsString();
        // The payment sheet the order opened is dismissed with back, leaving only the order
        // number.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed();

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AtomicReference<Boolean> loggedIn = new AtomicReference<>(false);
        ZAWUtil.getInstance().login(centre, () -> loggedIn.set(true));
        app.settle(2000);
        assertTrue(loggedIn.get());
        // The app server's check_register receives the session id that the SDK stored in
        // AppConfig.Sessid.
        assertEquals(AppConfig.Sessid, app.backend.getLastRequest("/ziw/check_register").getParams().get("sessid"));
        assertEquals("Vivi601001", app.backend.getLastRequest("/Api/Common/Login").getParams().get("uname"));
        assertTrue(AppClient.getInstance().isZAWLogin());

        PaymentInfo info = new PaymentInfo();
        info.setAppid(0);
        info.setAppKey("YOUR_ZAW_APP_KEY");
        info.setAgent("");
        info.setAmount("30");
        info.setBillno(order);
        info.setExtrainfo("");
        info.setSubject("会员");
        info.setIstest("1");
        info.setRoleid("1111");
        info.setRolename("辉煌");
        info.setRolelevel("100");
        info.setServerid("8888");
        info.setUid("");
        AtomicReference<Object> closed = new AtomicReference<>();
        // Only onSuccess is overridden. The object it receives is kept so that the test can read
        // the pay URL from it.
        ZALRELIA.payment(centre, info, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object obj) {
                closed.set(obj);
            }
        });
        app.settle(2000);
        // The SDK's pay request carries the app's order number, the SDK uid from login and wxpay
        // as the channel.
        Map<String, String> pay = app.backend.getLastRequest("/Api/Member/CenterToPay").getParams();
        assertEquals(order, pay.get("billno"));
        assertEquals(AppConfig.uid, pay.get("uid"));
        assertEquals("wxpay", pay.get("paychar"));
        // The pay page is the next activity the centre started for a result, and its URL carries
        // the order number.
        Intent page = Shadows.shadowOf(centre).getNextStartedActivityForResult().intent;
        assertTrue(page.getDataString(), page.getDataString().contains("billno=" + order));
        // The pay page closes without a payment.
        Shadows.shadowOf(centre).receiveResult(page, Activity.RESULT_CANCELED, null);
        // Even a cancelled pay page calls onSuccess, with a PayMsg holding the page's URL.
        assertNotNull(closed.get());
        assertEquals(page.getDataString(), ((PayMsg) closed.get()).getPayUrl());
        // The order is still open on the app server: WeChat Pay can be requested for it
        // afterwards.
        assertTrue(app.request(session, "/bfb/wx", "order_sn", order).get("ret").getAsBoolean());

        // Finishing the centre returns to the mine tab, whose settings hold logout. Logging out
        // there calls the SDK's logout and empties AppConfig.uid.
        app.current().finish();
        app.settle(500);
        app.click(R.id.rl_setting);
        app.click(R.id.rl_login_out);
        assertTrue(app.backend.getLastRequest("/Api/Member/Loginout") != null);
        assertEquals("", AppConfig.uid);
    }
}
