/*
 * Robolectric tests of the videos on a profile: uploading one from my own profile, then watching
 * an anchor's videos and my own in the full-screen player. video() makes a file whose duration and
 * first frame the shadowed MediaMetadataRetriever reports, and pick() hands that file back to the
 * upload screen as a picker result. myVideos() walks to my profile's video list, page() finds a
 * player page by its text and playing() finds which page holds the video view. Each test seeds
 * data through AppRunner and Match, drives the screens, then checks both the views and the last
 * request the backend recorded.
 */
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

/** The videos on a profile, uploading one, watching them full screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    /** A video file on the device, with the length and first frame that the device's decoder reads. */
    private static File video(Activity screen, String name, String millis) throws Exception {
        // The bytes are only a label; the shadowed decoder never reads them and answers only from
        // the metadata registered below.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), ("video " + name).getBytes());
        // Metadata is keyed by this DataSource, built from the FileProvider content Uri with the
        // app's authority, so it matches when the app opens the video through that same Uri.
        DataSource source = DataSource.toDataSource(screen, FileProvider.getUriForFile(screen, "com.zalvitro.vivi.FileProvider", file));
        // Duration goes in as milliseconds in a string: "20000" is 20 s, which the upload screen
        // refuses as over its 15-second limit, while "9000" passes.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
        // A 4×4 frame at time 1 gives the app a first frame to preview and to send as the base64
        // PNG thumb.
        ShadowMediaMetadataRetriever.addFrame(source, 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        return file;
    }

    /** Taps the add tile and picks this file in the system picker. */
    private void pick(Activity screen, File file) {
        app.click(R.id.rl_add);
        // ShadowActivity.receiveResult finds the pending request by an equal intent, so action,
        // category and type must be the ones the screen started for its result.
        Intent request = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("video/*");
        Intent result = new Intent();
        // The chosen file comes back in ClipData, with an empty label, rather than as the intent's
        // data.
        result.setClipData(ClipData.newRawUri("", Uri.fromFile(file)));
        Shadows.shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);
        // Gives the screen time to read the metadata and show its toast or preview before the
        // caller asserts.
        app.settle(300);
    }

    /** My own profile from the me tab, on its videos page; returns the page's list. */
    private RecyclerView myVideos() {
        app.launchMain();
        app.clickText("我的");
        app.click(R.id.circle_view);
        // Tapping the avatar on the me tab must open my detail page; the 视频 tab there holds the
        // list returned.
        assertTrue(app.settle(1000) instanceof PersonalInfoDetailActivity);
        app.clickText("视频");
        return app.current().findViewById(R.id.rv_list);
    }

    @Test
    public void uploadedVideoShowsOnMyProfile() throws Exception {
        app.signedIn("13800000001", "小明");
        RecyclerView list = myVideos();
        // The single child at first is the add tile; the wait also needs the list request, which
        // must name user 1001, the account signed in first.
        app.until("the video list", () -> app.backend.getLastRequest("/user_video/list") != null && list.getChildCount() == 1);
        assertEquals("1001", app.backend.getLastRequest("/user_video/list").getParams().get("user_id"));
        list.getChildAt(0).findViewById(R.id.rl).performClick();
        Activity upload = app.settle(1000);
        assertTrue(upload instanceof VideoActivity);

        app.type(R.id.edit_title, "海边日落");
        // Publishing before any video is picked only shows a toast.
        app.click(R.id.bar_right_btn);
        assertEquals("请选择视频", AppRunner.toast());
        pick(upload, video(upload, "long.mp4", "20000"));
        assertEquals("只能上传15秒以内的视频", AppRunner.toast());
        pick(upload, video(upload, "sunset.mp4", "9000"));
        assertEquals(View.VISIBLE, upload.findViewById(R.id.iv_img).getVisibility());
        app.click(R.id.bar_right_btn);

        // Publishing fetches an upload token for the mp4 extension, uploads, then publishes and
        // closes the upload screen.
        app.until("the published video", () -> app.backend.getLastRequest("/user_video/publish") != null);
        assertTrue(upload.isFinishing());
        assertEquals("mp4", app.backend.getLastRequest("/get_upload_token").getParams().get("ext"));
        Map<String, String> sent = app.backend.getLastRequest("/user_video/publish").getParams();
        // The publish key must equal what the upload reply returned, so publishing has to follow a
        // finished upload.
        assertEquals(app.backend.getLastRequest("/upload").getReplyJson().get("info").getAsString(), sent.get("key"));
        // The description is sent unicode-escaped; CharsetUtil turns it back into the typed title
        // for comparison.
        assertEquals("海边日落", com.zalvitro.vivi.util.CharsetUtil.unicodeToString(sent.get("descript")));
        assertTrue(sent.get("thumb").startsWith("data:image/png;base64,"));
        // The list grows from the add tile alone to two rows; the new video's row is found by its
        // like count, which starts at "0".
        app.until("the new video on my profile", () -> list.getChildCount() == 2);
        assertEquals("0", ((TextView) AppRunner.row(list, "0").findViewById(R.id.tv_like_amount)).getText().toString());
    }

    /** The page of the full-screen player that shows text. */
    private static View page(Activity player, String text) {
        // Child 0 of a ViewPager2 is its inner RecyclerView; row() then returns the page showing
        // the text, or null when no bound page does.
        View pager = ((ViewGroup) player.findViewById(R.id.view_pager)).getChildAt(0);
        return AppRunner.row(pager, text);
    }

    @Test
    public void anchorsVideoLikedFollowedCommentedAndSwiped() {
        int me = app.signedIn("13800000001", "小明").getId();
        String red = Match.user(app, "13900000002", "小红", 1, 22, "宁波市", 29.87, 121.55);
        Match.video(app, red, "唱首歌");
        Match.video(app, red, "跳个舞");
        Activity main = app.launchMain();
        app.click(R.id.tab_one);
        View list = AppRunner.page(main, com.zalvitro.vivi.fragment.FragmentSupport.class).getView().findViewById(R.id.rv_support_video);
        app.until("the support videos", () -> AppRunner.row(list, "跳个舞") != null);
        // Opens the full-screen player from the support list, starting at 跳个舞.
        AppRunner.row(list, "跳个舞").findViewById(R.id.constant).performClick();
        Activity player = app.settle(1000);
        assertTrue(player instanceof VideoPlayerActivity);
        app.until("the videos", () -> page(player, "跳个舞") != null);
        View dance = page(player, "跳个舞");
        assertTrue(AppRunner.texts(dance).contains("@小红"));
        // The more button stays hidden on someone else's video; on my own it is visible.
        assertEquals(View.GONE, player.findViewById(R.id.iv_more).getVisibility());

        dance.findViewById(R.id.iv_love).performClick();
        app.until("the like", () -> "1".equals(((TextView) dance.findViewById(R.id.tv_love)).getText().toString()));
        // The liked video's id is read from the like request and reused below to check the comment
        // target and the detail request.
        int danceId = Integer.parseInt(app.backend.getLastRequest("/user_video/add_thumb").getParams().get("target_id"));
        dance.findViewById(R.id.tv_fav).performClick();
        app.until("the follow", () -> "关注成功".equals(AppRunner.toast()));
        // Following from the page targets the video's owner, 小红.
        assertEquals(String.valueOf(Match.id(app, red)), app.backend.getLastRequest("/user/add_fav").getParams().get("target_id"));

        dance.findViewById(R.id.tv_message).performClick();
        app.settle(500);
        app.clickText("发送");
        // An empty comment is refused with a toast before any request.
        assertEquals("请输入内容", AppRunner.toast());
        ((com.zalvitro.vivi.widget.emoji.KJChatKeyboard) app.root().findViewById(R.id.kjchat)).getEditTextBox().setText("好看");
        app.clickText("发送");
        app.until("the comment", () -> AppRunner.texts(app.root()).contains("共1条评论"));
        Map<String, String> sent = app.backend.getLastRequest("/user_video/add_comment").getParams();
        // Joins both values into one string so a single assertion checks the target video and a
        // parent_id of 0.
        assertEquals(danceId + " 0", sent.get("target_id") + " " + sent.get("parent_id"));
        assertTrue(AppRunner.texts(app.root()).contains("好看"));
        assertEquals("1", ((TextView) dance.findViewById(R.id.tv_message)).getText().toString());

        ((androidx.viewpager2.widget.ViewPager2) player.findViewById(R.id.view_pager)).setCurrentItem(1);
        app.until("the next video playing", () -> playing(page(player, "唱首歌")));
        // The video view has moved out of the first page, so only one page plays at a time.
        assertFalse(playing(page(player, "跳个舞")));
        assertEquals(String.valueOf(danceId), app.backend.getLastRequest("/user_video/get").getParams().get("id"));
    }

    /** Whether the player sits in this page. */
    private static boolean playing(View page) {
        // Depth-first search: true when this view or any descendant is a VideoView; a null page or
        // a plain leaf view gives false.
        if (page instanceof com.dueeeke.videoplayer.player.VideoView) {
            return true;
        }
        if (page instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) page).getChildCount(); i++) {
                if (playing(((ViewGroup) page).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void ownVideoOpenedFromMyProfilePinnedAndDeleted() {
        String me = app.signedIn("13800000001", "小明").getSession_id();
        // My own videos are added with my session id, so they belong to user 1001.
        Match.video(app, me, "我的第一条");
        Match.video(app, me, "我的第二条");
        RecyclerView list = myVideos();
        // Three children: the add tile plus my two videos; child 1, the first after the tile,
        // opens 我的第二条, as the wait below checks.
        app.until("my videos", () -> list.getChildCount() == 3);
        list.getChildAt(1).findViewById(R.id.constant).performClick();
        Activity player = app.settle(1000);
        assertTrue(player instanceof VideoPlayerActivity);
        app.until("the video tapped", () -> page(player, "我的第二条") != null && playing(page(player, "我的第二条")));
        // On my own video the more button is shown, which gives the pin and delete actions.
        assertEquals(View.VISIBLE, player.findViewById(R.id.iv_more).getVisibility());

        app.click(R.id.iv_more);
        app.clickText("置顶");
        app.until("the pin", () -> "置顶成功".equals(AppRunner.toast()));
        // The id pinned is kept to check that the delete acts on the same video.
        String second = app.backend.getLastRequest("/user_video/set_top").getParams().get("id");
        app.click(R.id.iv_more);
        app.clickText("删除");
        app.until("the deletion", () -> "删除成功".equals(AppRunner.toast()));
        assertEquals(second, app.backend.getLastRequest("/user_video/del_video").getParams().get("id"));
        // After the delete the player must switch to my remaining video, and no page may show the
        // deleted one.
        app.until("the other video playing", () -> page(player, "我的第一条") != null && playing(page(player, "我的第一条")));
        assertEquals(null, page(player, "我的第二条"));
        // The backend now lists a single video for user 1001.
        assertEquals(1, app.request(me, "/user_video/list", "user_id", "1001").getAsJsonArray("info").size());
    }
}
