/*
 * Tests sending feedback from the settings with text, a contact and two gallery pictures. The test
 * reaches the feedback screen through the "me" tab and the settings. A helper taps the add-picture
 * cell and answers the gallery intent that cell started with a result carrying the chosen files.
 * The pictures are uploaded as they are picked, and the test checks that the feedback request
 * carries the upload's reply.
 */
package com.zalvitro.vivi.settings;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.MyFeedBackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Feedback from the settings, with a text, a contact and two pictures from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own app runner.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    /** The user taps "add a picture" and picks these photos in the gallery that opens. */
    private void pickPhotos(Activity feedback, String... names) throws IOException {
        RecyclerView grid = feedback.findViewById(R.id.rv_publish_img);
        // The add-picture cell is the grid's last row.
        AppRunner.row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.upImg).performClick();
        ClipData clip = null;
        for (String name : names) {
            File file = AppRunner.photo(name);
            // ClipData can only be made with a first item, so the first file creates it and each
            // later file is added as another item.
            if (clip == null) {
                clip = ClipData.newRawUri(null, Uri.fromFile(file));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        ShadowActivity shadow = Shadows.shadowOf(feedback);
        // The gallery intent started by the tap is taken from the shadow and answered with
        // RESULT_OK, as if the user had picked the files.
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        // Leaves time for the pictures to upload after they are picked.
        app.settle(1000);
    }

    @Test
    public void feedbackWithTwoPictures() throws IOException {
        app.signedIn("13800000001", "小明");
        // Read permission for external storage is granted before the feedback screen opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        app.launchMain();
        app.clickText("我的");
        app.click(R.id.rl_setting);
        Activity feedback = app.clickText("意见反馈");
        assertTrue(feedback instanceof MyFeedBackActivity);

        app.type(R.id.et_feedback_content, "房间里听不到声音");
        // The counter shows the characters typed over the limit; the eight-character text gives
        // "8/300".
        assertEquals("8/300", ((TextView) feedback.findViewById(R.id.tv_count)).getText().toString());
        app.type(R.id.et_contact, "qq 12345");
        pickPhotos(feedback, "shot1", "shot2");
        // The upload reply's info array holds one entry per picture.
        JsonArray uploaded = app.backend.getLastRequest("/user/update_imgs").getReplyJson().getAsJsonArray("info");
        assertEquals(2, uploaded.size());

        app.clickText("提交");
        assertEquals("反馈成功", AppRunner.toast());
        assertTrue(feedback.isFinishing());
        Map<String, String> sent = app.backend.getLastRequest("/user/add_feedback").getParams();
        assertEquals("房间里听不到声音", sent.get("content"));
        // The contact is sent under the mobile parameter.
        assertEquals("qq 12345", sent.get("mobile"));
        // The smeta parameter is compared as parsed JSON, so only its structure has to match the
        // upload reply.
        assertEquals(uploaded, JsonParser.parseString(sent.get("smeta")));
    }
}
