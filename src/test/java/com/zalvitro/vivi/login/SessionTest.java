/*
 * Checks two behaviours of a signed-in app against the fake backend. First, it sends /user/ping on
 * a timer with its session. Second, a ping that is answered for a replaced session sends the app
 * back to code login, with the stored user cleared. Each test saves a session with signedIn,
 * launches to the main screen, and advances the app's clock with settle.
 */
package com.zalvitro.vivi.login;

import android.app.Activity;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.activity.login.CodeVerifyActivity;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.user.UserInfoHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The signed-in app pings every 15 s and is logged out when its session is replaced. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private static final String MOBILE = "13800000001";
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theAppPingsEveryFifteenSeconds() {
        String session = app.signedIn(MOBILE, "小明").getSession_id();
        assertTrue(app.launch() instanceof MainActivity);
        // Counting from here leaves out any pings already sent during launch.
        int before = app.backend.getRequests("/user/ping").size();
        app.settle(30500);
        List<Request> pings = app.backend.getRequests("/user/ping");
        // Two more in 30.5 s of the app's clock (a loaded machine has been seen to deliver one twice).
        assertTrue(pings.size() - before + " pings", pings.size() - before >= 2 && pings.size() - before <= 3);
        // The newest ping carries the session saved by signedIn, and the backend accepts it.
        assertEquals(session, pings.get(pings.size() - 1).getSessionId());
        assertTrue(pings.get(pings.size() - 1).getReplyJson().get("ret").getAsBoolean());
    }

    @Test
    public void aLoginOnAnotherDeviceLogsTheAppOut() {
        app.signedIn(MOBILE, "小明");
        assertTrue(app.launch() instanceof MainActivity);
        // Logging the same number in again outside the app, with a fresh SMS code, replaces the
        // app's session on the backend.
        app.request(null, "/user/get_authcode", "mobile", MOBILE);
        app.request(null, "/user/login", "mobile", MOBILE, "authcode", app.backend.getSmsCode(MOBILE));
        // 15.5 s spans one ping interval, so at least one ping is sent with the replaced session.
        Activity screen = app.settle(15500);
        assertEquals(40403, app.backend.getLastRequest("/user/ping").getReplyJson().get("code").getAsInt());
        assertTrue(String.valueOf(screen), screen instanceof CodeVerifyActivity);
        assertNull(UserInfoHelper.getLoginUserInfo(screen));
        // Both the stored user and the client's login flag are cleared, not only the screen.
        assertFalse(AppClient.getInstance().isLogin());
    }
}
