/*
 * Tests sharing the invite page opened from a banner on the 1v1 tab. A helper finds the banner
 * inside the FragmentSupport child fragment and taps one of its pages. The test checks that QQ
 * sharing is not open and that WeChat sharing fails until a WeChat package is installed. The
 * WeChat share is then counted: the after_share request is made with the user's session, and the
 * daily share task's progress becomes complete.
 */
package com.zalvitro.vivi.share;

import android.app.Activity;
import android.content.pm.PackageInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.youth.banner.Banner;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.WebViewAliActivity;
import com.zalvitro.vivi.fragment.FragmentSupport;
import com.zalvitro.vivi.main.HomeTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sharing the invite page of the 1v1 tab's banner to WeChat, counted for the daily share task. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own app runner.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    /** The 1v1 tab's 陪玩 page, its banner swiped to page index and tapped. */
    private Activity tapSupportBanner(Activity main, int index) {
        app.click(R.id.tab_one);
        Banner<?, ?> banner = null;
        // Looks through the child fragments of every top-level fragment; the last FragmentSupport
        // found supplies the banner, and it stays null if none is found.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof FragmentSupport) {
                    banner = child.getView().findViewById(R.id.banner);
                }
            }
        }
        return HomeTest.tapBanner(app, banner, index);
    }

    /**
     * Returns the progress text of the daily task with the given name, failing the test if no such
     * task exists.
     */
    private String shareTask(String session) {
        for (JsonElement task : app.request(session, "/task/get_tasks").getAsJsonObject("info").getAsJsonArray("daily_tasks")) {
            if (task.getAsJsonObject().get("name").getAsString().equals("分享一次房间")) {
                return task.getAsJsonObject().get("progress_desc").getAsString();
            }
        }
        throw new AssertionError("no share task");
    }

    @Test
    public void sharingTheInvitePageNeedsWeChatAndCountsForTheTask() {
        String session = app.signedIn("13800000001", "小明").getSession_id();
        // The banner page at index 2 opens the invite page.
        Activity page = tapSupportBanner(app.launchMain(), 2);
        assertTrue(page instanceof WebViewAliActivity);

        app.click(R.id.bar_right_img);
        app.click(R.id.tv_share_qq);
        // QQ sharing only shows that it is not open yet.
        assertEquals("暂未开放", AppRunner.toast());
        app.click(R.id.bar_right_img);
        app.click(R.id.tv_share_wx);
        assertEquals("授权失败", AppRunner.toast());
        // Without WeChat installed the share fails and nothing is counted.
        assertNull(app.backend.getLastRequest("/after_share"));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package under WeChat's name in Robolectric's package manager makes the app
        // treat WeChat as present.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        app.click(R.id.bar_right_img);
        app.click(R.id.tv_share_wx_friends);
        // The share is counted asynchronously, so the test waits for the request and then settles
        // so the toast can appear.
        app.until("the share is counted", () -> app.backend.getLastRequest("/after_share") != null);
        app.settle(300);
        assertEquals("分享成功", AppRunner.toast());
        Request counted = app.backend.getLastRequest("/after_share");
        assertEquals(session, counted.getSessionId());
        assertTrue(counted.getReplyJson().get("ret").getAsBoolean());
        // One share completes the task, shown as "1/1".
        assertEquals("1/1", shareTask(session));
    }
}
