/*
 * Walks teenager mode through the settings. openTeenagerMode signs in, opens the teenager screen
 * from the settings before each test and keeps it in teenager. Turning the mode on takes the
 * password twice on the setting screen; only matching entries send a modify_info request with the
 * mode and the password. Turning it off takes the password once. button reads the toggle's label,
 * so each test can see the mode flip.
 */
package com.zalvitro.vivi.profile;

import android.app.Activity;
import android.widget.TextView;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.teenager.SettingTeenagerActivity;
import com.zalvitro.vivi.activity.teenager.TeenagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Teenager mode from the settings, turned on with a password set twice and off with it. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerTest {

    private final AppRunner app = new AppRunner();
    /**
     * Set before each test. button reads from it, so this must be the screen that stays open
     * underneath.
     */
    private Activity teenager;

    @Before
    public void openTeenagerMode() {
        app.signedIn("13800000001", "小明");
        app.launchMain();
        app.clickText("我的");
        app.click(R.id.rl_setting);
        teenager = app.clickText("青少年模式");
        assertTrue(teenager instanceof TeenagerActivity);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String button() {
        return ((TextView) teenager.findViewById(R.id.tv_open_teenager)).getText().toString();
    }

    @Test
    public void turnOnThenOffWithThePassword() {
        assertEquals("开启青少年模式", button());
        assertTrue(app.click(R.id.tv_open_teenager) instanceof SettingTeenagerActivity);
        // Both entries go into the same field; the second typing is the confirmation.
        app.type(R.id.edit_ver, "2580");
        app.type(R.id.edit_ver, "2580");
        app.settle(1000);
        // The mode is switched on with key mode and value 1, and the password is sent along.
        Map<String, String> sent = app.backend.getLastRequest("/user/modify_info").getParams();
        assertEquals("mode", sent.get("key"));
        assertEquals("1", sent.get("value"));
        assertEquals("2580", sent.get("password"));
        // The setting screen closes, and the teenager screen comes back on top with the opposite
        // label.
        assertEquals(teenager, app.current());
        assertEquals("关闭青少年模式", button());

        app.click(R.id.tv_open_teenager);
        // Turning the mode off takes the password once and sends value 0.
        app.type(R.id.edit_ver, "2580");
        app.settle(1000);
        assertEquals("0", app.backend.getLastRequest("/user/modify_info").getParams().get("value"));
        assertEquals(teenager, app.current());
        assertEquals("开启青少年模式", button());
    }

    @Test
    public void differentSecondEntryIsRefused() {
        Activity setting = app.click(R.id.tv_open_teenager);
        app.type(R.id.edit_ver, "2580");
        // A mismatched confirmation stops before any request: the setting screen stays open and no
        // modify_info call is recorded.
        app.type(R.id.edit_ver, "1111");
        assertEquals("两次输入密码不一致", AppRunner.toast());
        assertFalse(setting.isFinishing());
        assertEquals(null, app.backend.getLastRequest("/user/modify_info"));
    }
}
