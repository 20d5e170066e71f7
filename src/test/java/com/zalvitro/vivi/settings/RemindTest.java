/*
 * Tests the message reminder switches reached from the settings. Each switch tap sends the whole
 * set of reminder switches to the server as one JSON parameter. A helper parses the latest such
 * request. The test turns two switches off, checks each request and the locally stored audio flag,
 * and then reopens the screen to see what the server kept.
 */
package com.zalvitro.vivi.settings;

import android.app.Activity;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.system.RemindActivity;
import com.zalvitro.vivi.util.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message reminder switches, reached from the settings. */
@RunWith(RobolectricTestRunner.class)
public class RemindTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own app runner.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Parses the json parameter of the most recent settings request, so each call sees only the
     * latest set of switches.
     */
    private JsonObject sentSwitches() {
        return JsonParser.parseString(app.backend.getLastRequest("/user/modify_setting_json").getParams().get("json")).getAsJsonObject();
    }

    @Test
    public void voiceAndStrangerRemindersTurnedOff() {
        app.signedIn("13800000001", "小明");
        app.launchMain();
        app.clickText("我的");
        app.click(R.id.rl_setting);
        Activity remind = app.clickText("消息提醒");
        assertTrue(remind instanceof RemindActivity);
        Switch voice = remind.findViewById(R.id.switch_voice);
        Switch stranger = remind.findViewById(R.id.switch_stranger);
        // Both reminders start on.
        assertTrue(voice.isChecked());
        assertTrue(stranger.isChecked());

        voice.performClick();
        app.settle(1000);
        assertFalse(sentSwitches().get("voice").getAsBoolean());
        // Switches that were not touched are sent with their current values, so the shake reminder
        // stays true.
        assertTrue(sentSwitches().get("shake").getAsBoolean());
        stranger.performClick();
        app.settle(1000);
        // The second request still carries the voice switch as off, so each request holds every
        // change made so far.
        assertFalse(sentSwitches().get("voice").getAsBoolean());
        assertFalse(sentSwitches().get("stranger").getAsBoolean());
        assertFalse(voice.isChecked());
        assertFalse(stranger.isChecked());
        // The stored flag is read with a default of true, so false shows the app wrote it.
        assertFalse(SharedPreferencesUtils.getInstance().getBoolean("AUDIO_STATUS", true));

        // the next visit shows what the server keeps
        remind.finish();
        app.settle(500);
        remind = app.clickText("消息提醒");
        assertFalse(((Switch) remind.findViewById(R.id.switch_voice)).isChecked());
        assertTrue(((Switch) remind.findViewById(R.id.switch_shake)).isChecked());
    }
}
