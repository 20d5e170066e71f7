/*
 * Reports a fan from their profile. Before each test the user gets a follower, opens that
 * follower's profile from the fans list and reaches the report screen through the more menu; that
 * screen is kept in report. addScreenshots attaches pictures through the picker and waits for
 * their upload. The tests check the submitted report fields, a picture the server's reply leaves
 * out, and the four-picture limit.
 */
package com.zalvitro.vivi.profile;

import android.Manifest;
import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.google.gson.JsonParser;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.ReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reporting a user from their profile, with a reason, a text and a screenshot. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private final AppRunner app = new AppRunner();
    /**
     * Set by openReportOfAFan before each test. The tests and addScreenshots read from it.
     */
    private Activity report;

    @Before
    public void openReportOfAFan() {
        int me = app.signedIn("13800000001", "小明").getId();
        app.request(app.otherUser("13900000002", "小红"), "/user/add_fav", "target_id", String.valueOf(me));
        Device.allow(Manifest.permission.READ_EXTERNAL_STORAGE);
        app.launchMain();
        app.clickText("我的");
        app.click(R.id.ll_fans);
        AppRunner.row(app.current().findViewById(R.id.rv_fans), 0).findViewById(R.id.circle_view).performClick();
        app.settle(3000).findViewById(R.id.iv_more).performClick();
        Device.popup().findViewById(R.id.photo_tv).performClick();
        report = app.settle(1000);
        assertTrue(report instanceof ReportActivity);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private void addScreenshots(int count) {
        RecyclerView pictures = report.findViewById(R.id.rv_publish_img);
        // The last row of the picture list is taken as the add tile, and its upImg view opens the
        // picker.
        AppRunner.row(pictures, pictures.getAdapter().getItemCount() - 1).findViewById(R.id.upImg).performClick();
        java.io.File[] files = new java.io.File[count];
        for (int i = 0; i < count; i++) {
            files[i] = AppRunner.photo("shot" + i);
        }
        // All files come back from a single pick, so a count over the limit arrives all at once.
        Device.pick(report, files);
        app.settle(1000);
    }

    @Test
    public void reportWithReasonTextAndScreenshot() {
        app.clickText("垃圾广告");
        app.type(R.id.et_feedback_content, "一直发广告");
        addScreenshots(1);
        // The report must carry the URL the server returned for the uploaded screenshot.
        String url = app.backend.getLastRequest("/user/update_imgs").getReplyJson().getAsJsonArray("info").get(0).getAsString();

        app.clickText("确定");
        assertEquals("举报成功", AppRunner.toast());
        assertTrue(report.isFinishing());
        Map<String, String> sent = app.backend.getLastRequest("/report/add").getParams();
        // The report is sent with type 0, the fan's id, the chosen reason and the typed text.
        // smeta is a JSON array whose first item is the uploaded URL.
        assertEquals("0", sent.get("type"));
        assertEquals("1002", sent.get("target_id"));
        assertEquals("垃圾广告", sent.get("reason"));
        assertEquals("一直发广告", sent.get("memo"));
        assertEquals(url, JsonParser.parseString(sent.get("smeta")).getAsJsonArray().get(0).getAsString());
    }

    /** Two screenshots of which the server keeps one: the second can still be taken out. */
    @Test
    public void screenshotTheServerDidNotKeepIsTakenOut() {
        // The upload handler is replaced so its reply lists only the first of the two screenshots.
        app.backend.on("/user/update_imgs", r -> Backend.ok(Collections.singletonList(app.backend.getUrl() + "/files/shot0.png")));
        addScreenshots(2);
        RecyclerView pictures = report.findViewById(R.id.rv_publish_img);
        AppRunner.row(pictures, 1).findViewById(R.id.deleteImg).performClick();
        app.settle(500);
        assertEquals(2, pictures.getAdapter().getItemCount());
    }

    @Test
    public void moreThanFourScreenshotsAreRefused() {
        addScreenshots(5);
        assertEquals("请不要超过4张图片", AppRunner.toast());
        // Five pictures are refused before any upload request reaches the backend.
        assertEquals(null, app.backend.getLastRequest("/user/update_imgs"));
    }
}
