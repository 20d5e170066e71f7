/*
 * Launches the app from the splash screen against the fake backend and checks where each start
 * leads. A fresh install goes to login after showing the server's splash banner. A minimum version
 * above the app's brings an update prompt that cannot be dismissed. A replaced session goes to
 * login with the stored user cleared, and a view link with a room_id goes to the main screen
 * carrying that id. Each test may first change the backend's catalogue or saved session, then
 * calls launch and inspects the screen it returns.
 */
package com.zalvitro.vivi.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.activity.login.LoginActivity;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.activity.other.SplashActivity;
import com.zalvitro.vivi.model.bean.BannerBean;
import com.zalvitro.vivi.user.UserInfoHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The splash screen (banner, version check, session restore, deep link). */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void splashShowsTheServersBannerThenLogin() {
        Activity screen = app.launch();
        assertTrue(screen instanceof LoginActivity);
        // The splash activity is fetched from the runner after it has handed over to login, so the
        // banner it showed can still be read.
        SplashActivity splash = app.created(SplashActivity.class);
        BannerBean.InfoBean.BannersBean banner = (BannerBean.InfoBean.BannersBean) splash.banner.getAdapter().getRealData(0);
        assertEquals(app.backend.getUrl() + "/files/splash_1.png", banner.getImg());
        // The version check names the platform as android in its name parameter.
        assertEquals("android", app.backend.getLastRequest("/get_version").getParams().get("name"));
    }

    @Test
    public void aMinVersionAboveTheAppsForcesTheUpdate() {
        // min_version is raised in the catalogue's android entry so the installed version falls
        // below it, and version_name is the number the prompt shows.
        JsonObject version = app.backend.getCatalogue().getAsJsonObject("version").getAsJsonObject("android");
        version.addProperty("min_version", 27);
        version.addProperty("version_name", "1.3.0");
        Activity screen = app.launch();
        assertTrue(screen instanceof SplashActivity);
        List<String> prompt = AppRunner.texts(app.root());
        // The prompt pairs the installed v1.2.5 with the catalogue's 1.3.0.
        assertTrue(prompt.toString(), prompt.contains("发现新版本") && prompt.contains("当前版本：v1.2.5\n最新版本：v1.3.0\n是否立即更新？"));
        ShadowDialog.getLatestDialog().onBackPressed();
        // Back is ignored, so the dialog stays up and only its buttons can close it.
        assertTrue("the prompt can only be answered", ShadowDialog.getLatestDialog().isShowing());
        // Choosing exit shows the too-old toast and kills the app's own process.
        app.clickText("退出");
        assertEquals("由于您当前的版本太低，更新失败，无法继续使用，即将关闭程序！", AppRunner.toast());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void aSessionReplacedSinceIsRefusedAndLeadsToLogin() {
        app.signedIn("13800000001", "小明");
        // Logging in again outside the app with a fresh code replaces the saved session before the
        // app ever starts, so the splash restore is refused.
        app.request(null, "/user/get_authcode", "mobile", "13800000001");
        app.request(null, "/user/login", "mobile", "13800000001", "authcode", app.backend.getSmsCode("13800000001"));
        Activity screen = app.launch();
        assertTrue(screen instanceof LoginActivity);
        assertEquals("登录已过期，请重新登录", AppRunner.toast());
        assertNull(UserInfoHelper.getLoginUserInfo(screen));
    }

    @Test
    public void aDeepLinkHandsTheRoomIdToMain() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.signedIn("13800000001", "小明");
        // The room id reaches the app only through the room_id query of the openvivi link.
        Activity screen = app.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("openvivi://open?room_id=321")));
        assertTrue(screen instanceof MainActivity);
        // Main receives the id as a long extra under KEY_ROOM_ID, while the backend is asked for
        // that room's info with the id sent as the string 321.
        assertEquals(321L, screen.getIntent().getLongExtra(SplashActivity.KEY_ROOM_ID, -1));
        assertEquals("321", app.backend.getLastRequest("/broadcast/get_info").getParams().get("id"));
    }
}
