/*
 * Drives the app from a cold launch through AppRunner and checks which screen it lands on. With
 * nothing stored it reaches the login screen. With a signed-in user stored beforehand it reaches
 * the main screen, resumes the stored session on the backend, shows the five tab labels and hides
 * the live tab.
 */
package com.zalvitro.vivi;

import android.app.Activity;
import android.view.View;

import com.zalvitro.vivi.activity.login.LoginActivity;
import com.zalvitro.vivi.activity.other.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's start from its launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own runner and
     * backend.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so the next test starts from a stopped app.
        app.stop();
    }

    @Test
    public void newInstallReachesLogin() {
        Activity screen = app.launch();
        assertTrue(screen.getClass().getName(), screen instanceof LoginActivity);
    }

    @Test
    public void savedSessionReachesMainWithFiveTabs() {
        // Must come before launch so the start finds a saved user; its session id is what the
        // launch should send back.
        String session = app.signedIn("13800000001", "小明").getSession_id();
        Activity screen = app.launch();
        assertTrue(screen.getClass().getName(), screen instanceof MainActivity);
        assertEquals(session, app.backend.getLastRequest("/user/login_session").getSessionId());
        // Texts are collected from the window's root view, so a label anywhere on the screen
        // counts.
        List<String> texts = AppRunner.texts(screen.findViewById(R.id.tab_home).getRootView());
        for (String tab : new String[]{"首页", "一对一", "动态", "消息", "我的"}) {
            assertTrue(tab + " in " + texts, texts.contains(tab));
        }
        // The live tab is in the layout but must stay hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tab_live).getVisibility());
    }
}
