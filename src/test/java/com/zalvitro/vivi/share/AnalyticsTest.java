/*
 * Tests what the app records while a signed-in user starts it and opens a tab. Analytics events
 * are counted before launch so that only the launch's own events are checked. The backend's action
 * logs must include one with a given type and memo. Tapping the tab must add a log request made
 * with the user's session.
 */
package com.zalvitro.vivi.share;

import com.umeng.analytics.MobclickAgent;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the app records while a signed-in user starts it and opens the 动态 tab. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own app runner.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void startAndDynamicTabAreRecorded() {
        String session = app.signedIn("13800000001", "小明").getSession_id();
        // Events recorded before launch are counted so that they can be skipped.
        int events = MobclickAgent.getEvents().size();
        app.launchMain();
        List<String> recorded = MobclickAgent.getEvents().subList(events, MobclickAgent.getEvents().size());
        assertTrue(recorded.toString(), recorded.contains("ON_LOAD_SPLASH") && recorded.contains("ON_LOAD_MAIN"));
        boolean agoraLogin = false;
        // Passes if any logged action has both the given type and the given memo.
        for (Request r : app.backend.getRequests("/action_log/log_action")) {
            agoraLogin |= "27".equals(r.getParams().get("type")) && "声网登录".equals(r.getParams().get("memo"));
        }
        assertTrue(agoraLogin);

        // Log requests are counted before the tap so the tap's own request can be told apart.
        int logs = app.backend.getRequests("/action_log/log").size();
        app.click(R.id.tab_talk);
        List<Request> after = app.backend.getRequests("/action_log/log");
        assertTrue(after.size() > logs);
        // The newest log request is the one the tap produced.
        Map<String, String> sent = after.get(after.size() - 1).getParams();
        assertEquals("32", sent.get("type"));
        assertEquals("4", sent.get("params"));
        assertEquals("0", sent.get("params2"));
        assertEquals(session, after.get(after.size() - 1).getSessionId());
    }
}
