/*
 * Tests the push registration id and the opening of a notification. After launch, the id JPush
 * reports must be the one sent with the session login. With the search screen on top, a
 * NOTIFICATION_OPENED broadcast sent to the app's own package must bring the existing main screen
 * back, close the search screen and change the main pager's tab.
 */
package com.zalvitro.vivi.share;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.activity.other.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The push registration id reaches the server, and tapping a notification brings the app's main screen up. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own app runner.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theServerKnowsThePushIdAndAnOpenedNotificationShowsMain() {
        app.signedIn("13800000001", "小明");
        Activity main = app.launchMain();
        String pushId = JPushInterface.getRegistrationID(main);
        // The registration id is sent with the session login as push_id.
        assertEquals(pushId, app.backend.getLastRequest("/user/login_session").getParams().get("push_id"));

        app.click(R.id.tab_home);
        // The home tab is page 0, so the later change to page 1 shows the notification was
        // handled.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem());
        // Search is opened on top of main so the notification has a screen to clear.
        Activity search = app.click(R.id.btn_search);
        assertTrue(search instanceof SearchActivity);
        // JPush hands the tapped notification to the app's receiver.
        main.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(main.getPackageName()).addCategory(main.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.EXTRA", "{\"room_id\":\"12\"}"));
        // The main screen already open comes back to the front; no new one is made.
        assertSame(main, app.settle(1000));
        assertTrue(search.isFinishing());
        // MainActivity takes the notification's intent: without a curIndex it shows the 1v1 tab.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem());
    }
}
