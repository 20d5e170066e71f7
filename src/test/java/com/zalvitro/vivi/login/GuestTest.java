/*
 * Checks the first run and guest browsing with the server catalogue turning guest mode on, so
 * launching goes straight to the main screen rather than the login screen. One test walks the
 * agreement prompt: declining it shows a second confirmation, and confirming that dismisses the
 * prompt and only then asks for the recommended room's info. The other checks that the app logs in
 * silently as a guest with a non-empty device id and sends that guest session on the following
 * request.
 */
package com.zalvitro.vivi.login;

import android.Manifest;
import android.app.Activity;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.user.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The agreement prompt on the first run and browsing as a guest (server's guest mode on). */
@RunWith(RobolectricTestRunner.class)
public class GuestTest {

    private final AppRunner app = new AppRunner();

    @Before
    public void guestMode() {
        // Runs before each test, so every launch in this class sees guest mode on.
        app.backend.getCatalogue().addProperty("guest_mode", true);
        // Granted up front, so the flows below run with these permissions already held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void agreeingOnTheFirstRunEntersTheRecommendedRoom() {
        // Set before the launch so the app finds it in the catalogue at start.
        app.backend.getCatalogue().addProperty("recommend_room_id", 7);
        Activity screen = app.launch();
        assertTrue(screen instanceof MainActivity);
        assertTrue(AppRunner.texts(app.root()).contains("温馨提示"));
        // While the prompt is open, no room info has been requested yet.
        assertNull(app.backend.getLastRequest("/broadcast/get_info"));
        app.click(R.id.btn_cancel);
        assertTrue(AppRunner.texts(app.root()).contains("您需要同意用户协议和隐私政策才能继续使用，若不同意，将无法使用本应用。"));
        app.click(R.id.btn_confirm_again);
        assertFalse(AppRunner.texts(app.root()).contains("温馨提示"));
        // The room id 7 from the catalogue arrives as the string "7" in the request's parameters.
        assertEquals("7", app.backend.getLastRequest("/broadcast/get_info").getParams().get("id"));
    }

    @Test
    public void aGuestBrowsesWithASilentGuestAccount() {
        Activity screen = app.launch();
        assertTrue(screen instanceof MainActivity);
        Request guest = app.backend.getLastRequest("/user/login_guest");
        // The guest login must carry a device id, not an empty value.
        assertFalse(guest.getParams().get("imei").isEmpty());
        // The guest user stored on the device holds the session the backend issued.
        String session = UserInfoHelper.getGuestLoginUserInfo(screen).getSession_id();
        assertNotNull(session);
        List<Request> after = app.backend.getRequests();
        // The newest recorded request, whichever path it hit, must use that stored guest session.
        assertEquals(session, after.get(after.size() - 1).getSessionId());
    }
}
