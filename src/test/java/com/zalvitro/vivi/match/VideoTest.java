package com.zalvitro.vivi.match;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.PersonalInfoDetailActivity;
import com.zalvitro.vivi.activity.video.VideoActivity;
import com.zalvitro.vivi.activity.video.VideoPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 123-125: the videos on a profile, uploading one, watching them full screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    /** A video file on the device, with the length and first frame that the device's decoder reads. */
    private static File video(Activity screen, String name, String millis) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), ("video " + name).getBytes());
        DataSource source = DataSource.toDataSource(screen, FileProvider.getUriForFile(screen, "com.zalvitro.vivi.FileProvider", file));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
        ShadowMediaMetadataRetriever.addFrame(source, 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        return file;
    }

    /** Taps the add tile and picks this file in the system picker. */
    private void pick(Activity screen, File file) {
        app.click(R.id.rl_add);
        Intent request = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("video/*");
        Intent result = new Intent();
        result.setClipData(ClipData.newRawUri("", Uri.fromFile(file)));
        Shadows.shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);
        app.settle(300);
    }

    /** My own profile from the me tab, on its videos page; returns the page's list. */
    private RecyclerView myVideos() {
        app.launchMain();
        app.clickText("我的");
        app.click(R.id.circle_view);
        assertTrue(app.settle(1000) instanceof PersonalInfoDetailActivity);
        app.clickText("视频");
        return app.current().findViewById(R.id.rv_list);
    }

    @Test
    public void uploadedVideoShowsOnMyProfile() throws Exception {
        app.signedIn("13800000001", "小明");
        RecyclerView list = myVideos();
        app.until("the video list", () -> app.backend.getLastRequest("/user_video/list") != null && list.getChildCount() == 1);
        assertEquals("1001", app.backend.getLastRequest("/user_video/list").getParams().get("user_id"));
        list.getChildAt(0).findViewById(R.id.rl).performClick();
        Activity upload = app.settle(1000);
        assertTrue(upload instanceof VideoActivity);

        app.type(R.id.edit_title, "海边日落");
        app.click(R.id.bar_right_btn);
        assertEquals("请选择视频", AppRunner.toast());
        pick(upload, video(upload, "long.mp4", "20000"));
        assertEquals("只能上传15秒以内的视频", AppRunner.toast());
        pick(upload, video(upload, "sunset.mp4", "9000"));
        assertEquals(View.VISIBLE, upload.findViewById(R.id.iv_img).getVisibility());
        app.click(R.id.bar_right_btn);

        app.until("the published video", () -> app.backend.getLastRequest("/user_video/publish") != null);
        assertTrue(upload.isFinishing());
        assertEquals("mp4", app.backend.getLastRequest("/get_upload_token").getParams().get("ext"));
        Map<String, String> sent = app.backend.getLastRequest("/user_video/publish").getParams();
        assertEquals(app.backend.getLastRequest("/upload").getReplyJson().get("info").getAsString(), sent.get("key"));
        assertEquals("海边日落", com.zalvitro.vivi.util.CharsetUtil.unicodeToString(sent.get("descript")));
        assertTrue(sent.get("thumb").startsWith("data:image/png;base64,"));
        app.until("the new video on my profile", () -> list.getChildCount() == 2);
        assertEquals("0", ((TextView) AppRunner.row(list, "0").findViewById(R.id.tv_like_amount)).getText().toString());
    }
}
