/*
 * Drives the publish page reached from the 动态 tab. Setup makes the two users friends through
 * backend requests, grants storage and location permissions, and opens the page. Each test fills
 * the page and taps the right bar button, then checks the /issue/publish parameters and the new
 * row in the feed. Media go through addMedia, which taps the grid's first cell and hands the files
 * back with PostScreens.pick. For videos, video() registers the decoder's duration and first frame
 * for a file, so the app's length check and thumbnail read chosen values.
 */
package com.zalvitro.vivi.posts;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.dynamic.FriendActivity;
import com.zalvitro.vivi.activity.dynamic.PublishActivity;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.fragment.FragmentDynamic;
import com.zalvitro.vivi.fragment.FragmentDynamicAll;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Publishing a post: text, pictures or a video, topics, a mentioned friend, the place. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /**
     * A fresh runner per test instance, stopped in tearDown.
     */
    private final AppRunner app = new AppRunner();
    /**
     * Session of the other user, kept so the mention test can read that user's messages.
     */
    private String hong;
    /**
     * The main screen, used after publishing to reach the feed fragment.
     */
    private Activity main;

    /** 小红 is my friend; I open the posts tab's publish page, having allowed photos and location. */
    @Before
    public void openPublish() {
        hong = app.otherUser("13900000002", "小红");
        String me = app.signedIn("13800000001", "小明").getSession_id();
        // Friendship needs both sides. The signed-in user asks, then the other user takes the
        // first entry of its type-1 message list and accepts it by that entry's id.
        app.request(me, "/friend/add", "target_id", "1001");
        JsonObject request = app.request(hong, "/message/list", "type", "1").getAsJsonArray("info").get(0).getAsJsonObject();
        app.request(hong, "/friend/answer_add", "id", request.get("id").getAsString(), "accept", "1");
        // Granted on the application before launch, so the page's runtime checks find the
        // permissions already allowed.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        main = app.launchMain();
        app.clickText("动态");
        // The 发布 label is searched only inside FragmentDynamic's view.
        app.clickText(AppRunner.page(main, FragmentDynamic.class).getView(), "发布");
        assertTrue(app.current() instanceof PublishActivity);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * The grid's first child holds the add button. After the tap settles, the files come back to
     * the publish activity as the picker's result.
     */
    private void addMedia(Activity publish, File... files) {
        ((ViewGroup) publish.findViewById(R.id.rv_publish_img)).getChildAt(0).findViewById(R.id.upImg).performClick();
        app.settle(300);
        PostScreens.pick(app, publish, files);
    }

    /** Text, two pictures (uploaded through Qiniu's API), a topic and the place. */
    @Test
    public void publishesTextPicturesTopicAndPlace() throws Exception {
        PublishActivity publish = (PublishActivity) app.current();
        // On an empty page the send button starts disabled.
        assertFalse(publish.findViewById(R.id.bar_right_btn).isEnabled());
        app.type(R.id.edit, "周末去爬山");
        // tv_topic opens the topic list; the topic is picked by its label and confirmed with
        // btn_add.
        app.click(R.id.tv_topic);
        app.until("the topics", () -> AppRunner.texts(app.root()).contains("# 今日穿搭 #"));
        app.clickText("# 今日穿搭 #");
        app.click(R.id.btn_add);
        app.click(R.id.ll_location);
        // A GPS fix is handed straight to the page's location listener. Its city, province and
        // coordinates must reappear in the publish request.
        AMapLocation fix = new AMapLocation("gps");
        fix.setCity("杭州市");
        fix.setProvince("浙江省");
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        publish.mLocationListener.onLocationChanged(fix);
        addMedia(publish, AppRunner.photo("a"), AppRunner.photo("b"));
        androidx.recyclerview.widget.RecyclerView pictures = publish.findViewById(R.id.rv_publish_img);
        // Three items means the two pictures plus one more cell, the add cell that addMedia taps.
        app.until("two uploads", () -> pictures.getAdapter().getItemCount() == 3);
        assertEquals("杭州市", ((android.widget.TextView) publish.findViewById(R.id.tv_location)).getText().toString());
        // Uploads go to the root path, so two pictures must make exactly two requests there.
        assertEquals(2, app.backend.getRequests("/").size());

        app.click(R.id.bar_right_btn);
        app.until("the feed", () -> app.current() instanceof MainActivity);
        assertEquals("发布成功", AppRunner.toast());
        Map<String, String> sent = app.backend.getLastRequest("/issue/publish").getParams();
        // A picture post is sent as type 2, while the video test expects 3. The fields are joined
        // so one failure shows them all.
        assertEquals("2 今日穿搭 周末去爬山 杭州市 浙江省 30.27 120.15", sent.get("type") + " " + sent.get("title") + " "
                + sent.get("descript") + " " + sent.get("city") + " " + sent.get("province") + " " + sent.get("lat") + " " + sent.get("lng"));
        // The address from the last /finish_upload reply must appear in smeta, the JSON that
        // PostScreens.publish sends with an empty url list when there is no media.
        String url = app.backend.getLastRequest("/finish_upload").getReplyJson().get("info").getAsString();
        assertTrue(sent.get("smeta"), sent.get("smeta").contains(url));
        View all = AppRunner.page(main, FragmentDynamicAll.class).getView().findViewById(R.id.rv_all);
        app.until("the new post", () -> AppRunner.row(all, "周末去爬山") != null);
        // The feed row must show both the place and the topic.
        assertTrue(AppRunner.texts(AppRunner.row(all, "周末去爬山")).containsAll(java.util.Arrays.asList("杭州市", "今日穿搭")));
    }

    /** A video over 15 s is refused; a shorter one is uploaded and published with its first frame. */
    @Test
    public void publishesAVideoOfAtMostFifteenSeconds() throws Exception {
        PublishActivity publish = (PublishActivity) app.current();
        app.type(R.id.edit, "看我的新视频");
        // 20000 ms is over the 15-second limit, so the app must refuse the video with a toast
        // before asking for an upload token.
        File tooLong = video(publish, "long.mp4", "20000");
        addMedia(publish, tooLong);
        assertEquals("只能上传15秒以内的视频", AppRunner.toast());
        assertTrue(app.backend.getRequests("/get_upload_token").isEmpty());

        // 9000 ms is within the limit, so this video is uploaded.
        addMedia(publish, video(publish, "trip.mp4", "9000"));
        app.until("the upload", () -> app.backend.getLastRequest("/finish_upload") != null);
        // The send tap is repeated until the page stops answering with its still-uploading toast.
        // The toast is reset before each try, so an earlier one is not read again.
        app.until("the video's address", () -> {
            ShadowToast.reset();
            publish.findViewById(R.id.bar_right_btn).performClick();
            app.settle(600);
            return !"视频上传中，请稍等".equals(AppRunner.toast());
        });
        app.until("the feed", () -> app.current() instanceof MainActivity);
        Map<String, String> sent = app.backend.getLastRequest("/issue/publish").getParams();
        // A video post is sent as type 3, and video_url must be the address from the upload's
        // reply.
        assertEquals("3", sent.get("type"));
        assertEquals(app.backend.getLastRequest("/finish_upload").getReplyJson().get("info").getAsString(), sent.get("video_url"));
        // The base64 field must be a PNG data URI, built from the first frame that video()
        // registered.
        assertTrue(sent.get("base64").startsWith("data:image/png;base64,iVBOR"));
        View all = AppRunner.page(main, FragmentDynamicAll.class).getView().findViewById(R.id.rv_all);
        app.until("the video post", () -> AppRunner.row(all, "看我的新视频") != null);
        // In the feed, a video post's row shows its frame view.
        assertEquals(View.VISIBLE, AppRunner.row(all, "看我的新视频").findViewById(R.id.frame).getVisibility());
    }

    /** A video file on the device, with the length and first frame that the device's decoder reads. */
    private static File video(Activity screen, String name, String millis) throws Exception {
        // The bytes only make the file exist. The app reads the duration and frame from
        // ShadowMediaMetadataRetriever, keyed by the FileProvider content URI, so the app must
        // open the file through that same authority for the values to match. The frame is
        // registered at time 1.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), ("video " + name).getBytes());
        DataSource source = DataSource.toDataSource(screen, FileProvider.getUriForFile(screen, "com.zalvitro.vivi.FileProvider", file));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
        ShadowMediaMetadataRetriever.addFrame(source, 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        return file;
    }

    /** The friend picker lists my friends; the ticked one is mentioned and told of the post. */
    @Test
    public void mentionsAFriendPickedFromTheList() {
        // The trailing space matters: the expected text is the typed text, then @name, then
        // another space.
        app.type(R.id.edit, "一起去看海 ");
        app.click(R.id.tv_friend);
        Activity friends = app.until("the friend list", () -> app.current() instanceof FriendActivity);
        app.until("friends", () -> AppRunner.row(friends.findViewById(R.id.rv_online), "小红") != null);
        // Ticking the checkbox in the friend's row of rv_online selects that friend; the right bar
        // button then confirms and returns.
        AppRunner.row(friends.findViewById(R.id.rv_online), "小红").findViewById(R.id.checkbox).performClick();
        app.click(R.id.bar_right_btn);
        app.until("the publish page", () -> app.current() instanceof PublishActivity);
        assertTrue(AppRunner.texts(app.root()).contains("一起去看海 @小红 "));

        app.click(R.id.bar_right_btn);
        app.until("the feed", () -> app.current() instanceof MainActivity);
        // target_user_id must carry the picked friend's id.
        assertEquals("1001", app.backend.getLastRequest("/issue/publish").getParams().get("target_user_id"));
        // The first entry in the friend's type-5 message list must be the mention, naming the
        // sender and holding the post text.
        JsonObject mention = app.request(hong, "/message/list", "type", "5").getAsJsonArray("info").get(0).getAsJsonObject();
        assertEquals("小明 一起去看海 @小红", mention.get("sender_name").getAsString() + " " + mention.get("content").getAsString());
    }
}
