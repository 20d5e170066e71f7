/*
 * Tests the settings screen. A shared opener signs in, opens the settings from the "me" tab, and
 * keeps the user and screen in fields for the tests. One test covers the privacy switches, the
 * visit switch shown to members only, the version check and a rule page. The others cover
 * releasing a user from the blacklist, and cancelling the account and then logging out. Each
 * settings change sends the whole set of switches as one JSON parameter, which a helper parses
 * from the latest request.
 */
package com.zalvitro.vivi.settings;

import android.app.Activity;
import android.view.View;
import android.widget.Switch;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.BroadcastBlackActivity;
import com.zalvitro.vivi.activity.login.LoginActivity;
import com.zalvitro.vivi.activity.mine.system.SystemActivity;
import com.zalvitro.vivi.activity.other.WebViewH5Activity;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The settings screen: its switches, the version check, the rule pages, the blacklist, cancelling the account, logging out. */
@RunWith(RobolectricTestRunner.class)
public class SystemTest {

    private final AppRunner app = new AppRunner();
    /**
     * The signed-in user, kept so tests can compare session ids.
     */
    private LoginInfoBean.InfoBean me;
    /**
     * The settings screen from openSettings; it is replaced when the screen is reopened.
     */
    private Activity system;

    private void openSettings() {
        me = app.signedIn("13800000001", "小明");
        app.launchMain();
        app.clickText("我的");
        system = app.click(R.id.rl_setting);
        assertTrue(system instanceof SystemActivity);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Parses the json parameter of the latest settings request.
     */
    private JsonObject sentSwitches() {
        return JsonParser.parseString(app.backend.getLastRequest("/user/modify_setting_json").getParams().get("json")).getAsJsonObject();
    }

    @Test
    public void switchesVersionCheckAndRulePages() {
        openSettings();
        // first visit: no switches on the server yet, so the defaults are shown and sent
        assertTrue(sentSwitches().get("location").getAsBoolean());
        // The refuse switch is sent off by default.
        assertFalse(sentSwitches().get("refuse").getAsBoolean());
        Switch hideLocation = system.findViewById(R.id.switch_location);
        assertTrue(hideLocation.isChecked());
        // Clicking the location switch turns it off.
        hideLocation.performClick();
        app.settle(1000);
        assertFalse(sentSwitches().get("location").getAsBoolean());
        // The room switch was not touched and is still sent as on, because every request carries
        // the full set.
        assertTrue(sentSwitches().get("room").getAsBoolean());
        assertFalse(hideLocation.isChecked());
        // hiding visits is a member's right: a paid member, back in the settings, finds its switch
        assertEquals(View.GONE, system.findViewById(R.id.rl_visit).getVisibility());
        app.payMembership("13800000001", 1);
        // The settings screen is closed and opened again before the visit switch is checked for
        // the now-paid member.
        system.finish();
        app.settle(1000);
        system = app.click(R.id.rl_setting);
        assertEquals(View.VISIBLE, system.findViewById(R.id.rl_visit).getVisibility());

        app.clickText("检查更新");
        assertEquals("当前版本为最新版本", AppRunner.toast());
        // The backend's version catalogue is changed so the next check finds a newer version; the
        // dialog shows the current version against the new name 1.3.0.
        app.backend.getCatalogue().getAsJsonObject("version").getAsJsonObject("android").addProperty("min_version", 27);
        app.backend.getCatalogue().getAsJsonObject("version").getAsJsonObject("android").addProperty("version_name", "1.3.0");
        app.clickText("检查更新");
        List<String> dialog = AppRunner.texts(app.root());
        assertTrue(dialog.toString(), dialog.contains("发现新版本"));
        assertTrue(dialog.toString(), dialog.contains("当前版本：v1.2.5\n最新版本：v1.3.0\n是否立即更新？"));
        // Dismisses the update dialog so the rule page entry can be tapped.
        app.clickText("退出");

        Activity page = app.clickText("社区规范");
        assertTrue(page instanceof WebViewH5Activity);
        // The rule page gets its address as the url extra.
        assertEquals("http://api.app.example/web/rule", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void blacklistShowsAndReleasesBannedUsers() {
        // The other user's id comes from their own get_info reply, fetched before this user signs
        // in.
        String red = app.request(app.otherUser("13900000002", "小红"), "/user/get_info").getAsJsonObject("info").get("id").getAsString();
        openSettings();
        // The ban is added directly through the backend with this user's session, so the blacklist
        // opens with that user in it.
        app.request(me.getSession_id(), "/user/add_ban", "target_id", red);
        Activity blacklist = app.clickText("黑名单");
        assertTrue(blacklist instanceof BroadcastBlackActivity);
        View row = AppRunner.row(blacklist.findViewById(R.id.rv_black_list), 0);
        assertTrue(AppRunner.texts(row).contains("小红"));
        // The row's button releases the user, which sends their id to del_ban.
        row.findViewById(R.id.tv_btn).performClick();
        app.settle(1000);
        assertEquals(red, app.backend.getLastRequest("/user/del_ban").getParams().get("target_id"));
        // Once the only entry is gone, the empty-list text is shown.
        assertTrue(AppRunner.texts(app.root()).contains("暂无黑名单用户"));
    }

    @Test
    public void cancelAccountThenLogOut() {
        openSettings();
        app.clickText("注销账号");
        // The cancellation has to be confirmed in a second step.
        app.clickText("确定注销");
        assertEquals("申请成功", AppRunner.toast());
        // The cancellation request is sent as a feedback entry with a fixed content.
        assertEquals("申请注销账户", app.backend.getLastRequest("/user/add_feedback").getParams().get("content"));

        // Logging out opens the login screen, closes the settings and clears the stored login
        // info.
        assertTrue(app.clickText("退出登录") instanceof LoginActivity);
        assertEquals(me.getSession_id(), app.backend.getLastRequest("/user/logout").getSessionId());
        assertTrue(system.isFinishing());
        assertNull(UserInfoHelper.getLoginUserInfo(system));
    }
}
