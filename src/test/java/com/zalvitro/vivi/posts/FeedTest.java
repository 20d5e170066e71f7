/*
 * Exercises the posts tab and a profile's post list against the backend. Each test publishes posts
 * as other users, signs in, launches the main activity and opens 动态. Server and UI work finish
 * asynchronously, so the tests wait with app.until on a described condition rather than on a fixed
 * settle. Rows in a feed are found by the text of their post, and each action is checked against
 * the parameters of the backend's last request for its endpoint.
 */
package com.zalvitro.vivi.posts;

import android.app.Activity;
import android.view.View;

import com.dueeeke.videoplayer.player.VideoView;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.PersonalInfoDetailActivity;
import com.zalvitro.vivi.activity.other.FullScreenActivity;
import com.zalvitro.vivi.activity.other.ReportActivity;
import com.zalvitro.vivi.fragment.FragmentDynamic;
import com.zalvitro.vivi.fragment.FragmentDynamicAll;
import com.zalvitro.vivi.fragment.FragmentDynamicAttention;
import com.zalvitro.vivi.fragment.FragmentDynamicFav;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The posts tab's feeds, a post's video full screen, and one user's posts on their profile. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * A new runner for each test instance, stopped after each test.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    /** All / following / favourites; like, follow the author, report, delete my own post. */
    @Test
    public void feedsLikeFollowReportAndDelete() {
        String hong = app.otherUser("13900000002", "小红");
        int sunny = PostScreens.publish(app, hong, "今天天气真好", "日常分享");
        int rank = PostScreens.publish(app, hong, "排位上分", "游戏开黑");
        String me = app.signedIn("13800000001", "小明").getSession_id();
        // My own post, so that its menu offers deletion.
        int mine = PostScreens.publish(app, me, "我的第一条动态", "");
        // Only the 排位上分 post goes into my favourites; the favourites check at the end relies on
        // this.
        app.request(me, "/issue/add_fav", "target_id", String.valueOf(rank));
        Activity main = app.launchMain();
        app.clickText("动态");
        View all = AppRunner.page(main, FragmentDynamicAll.class).getView().findViewById(R.id.rv_all);
        app.until("the feed", () -> AppRunner.row(all, "今天天气真好") != null);

        AppRunner.row(all, "今天天气真好").findViewById(R.id.iv_love).performClick();
        // The like count in the row goes from nothing to 1.
        app.until("the like", () -> AppRunner.texts(AppRunner.row(all, "今天天气真好")).contains("1"));
        assertEquals(String.valueOf(sunny), app.backend.getLastRequest("/issue/add_thumb").getParams().get("target_id"));

        AppRunner.row(all, "今天天气真好").findViewById(R.id.iv_more).performClick();
        app.settle(300);
        app.click(R.id.tv_attention);
        app.until("the follow", () -> "关注成功".equals(AppRunner.toast()));
        // Following from the menu targets the post's author, 小红, whose id the test expects to be
        // 1001.
        assertEquals("1001", app.backend.getLastRequest("/user/add_fav").getParams().get("target_id"));
        AppRunner.row(all, "今天天气真好").findViewById(R.id.iv_more).performClick();
        app.settle(300);
        // Reopening the same post's menu now offers 取消关注, so the follow state has reached the
        // menu.
        assertTrue(AppRunner.texts(app.root()).contains("取消关注"));
        app.click(R.id.tv_report);
        assertTrue(app.current() instanceof ReportActivity);
        app.clickText("垃圾广告");
        app.type(R.id.et_feedback_content, "一直发广告");
        app.click(R.id.bar_right_btn);
        // Submitting the report closes ReportActivity and returns to the main activity.
        app.until("the report", () -> app.current() == main);
        Map<String, String> report = app.backend.getLastRequest("/report/add").getParams();
        // The four report fields are joined into one string, so one assertion checks them all.
        // Type 1 marks a post, then come the post id, the chosen reason and the typed text.
        assertEquals("1 " + sunny + " 垃圾广告 一直发广告", report.get("type") + " " + report.get("target_id") + " "
                + report.get("reason") + " " + report.get("memo"));
        assertEquals("举报成功", AppRunner.toast());

        AppRunner.row(all, "我的第一条动态").findViewById(R.id.iv_more).performClick();
        app.settle(300);
        app.click(R.id.tv_del);
        app.click(R.id.btn_confirm);
        // Waits until the deleted post's row is gone from the feed.
        app.until("the deletion", () -> AppRunner.row(all, "我的第一条动态") == null);
        assertEquals(String.valueOf(mine), app.backend.getLastRequest("/issue/del").getParams().get("target_id"));

        // The sub-tabs are clicked inside FragmentDynamic's view, so that 关注 and 收藏 cannot match
        // text elsewhere on screen.
        View tabs = AppRunner.page(main, FragmentDynamic.class).getView();
        app.clickText(tabs, "关注");
        View following = AppRunner.page(main, FragmentDynamicAttention.class).getView().findViewById(R.id.rv_attention);
        app.until("the following feed", () -> AppRunner.row(following, "排位上分") != null);
        assertNotNull(AppRunner.row(following, "今天天气真好"));
        app.clickText(tabs, "收藏");
        View favs = AppRunner.page(main, FragmentDynamicFav.class).getView().findViewById(R.id.rv_attention);
        app.until("the favourites", () -> AppRunner.row(favs, "排位上分") != null);
        // The favourites feed holds the post added with add_fav, but not the other one.
        assertNull(AppRunner.row(favs, "今天天气真好"));
    }

    /** A video post's player opens full screen and plays the post's video. */
    @Test
    public void videoPlaysFullScreen() {
        String hong = app.otherUser("13900000002", "小红");
        String url = app.backend.getUrl() + "/files/trip.mp4";
        // Type 3 with an empty image list and a video_url publishes a video post.
        app.request(hong, "/issue/publish", "descript", "海边的日落", "type", "3", "title", "",
                "smeta", "{\"url\":{\"url\":[]}}", "video_url", url);
        // Registers the URL with Robolectric's media player shadow, with a 9000 ms duration and no
        // preparation delay, so that the player can prepare and start on this source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(9000, 0));
        app.signedIn("13800000001", "小明");
        Activity main = app.launchMain();
        app.clickText("动态");
        View all = AppRunner.page(main, FragmentDynamicAll.class).getView().findViewById(R.id.rv_all);
        app.until("the feed", () -> AppRunner.row(all, "海边的日落") != null);

        AppRunner.row(all, "海边的日落").findViewById(R.id.frame).performClick();
        Activity full = app.until("the player", () -> app.current() instanceof FullScreenActivity);
        // The full-screen player is taken as the first child of the activity's content view.
        VideoView<?> player = (VideoView<?>) ((android.view.ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0);
        app.until("playback", player::isPlaying);
        // The full-screen activity must receive the post's own video URL.
        assertEquals(url, full.getIntent().getStringExtra("url"));
    }

    /** A user's profile lists that user's posts only, and a like there reaches the server. */
    @Test
    public void profileListsTheUsersPosts() {
        String hong = app.otherUser("13900000002", "小红");
        int rank = PostScreens.publish(app, hong, "排位上分", "游戏开黑");
        String me = app.signedIn("13800000001", "小明").getSession_id();
        PostScreens.publish(app, me, "我的第一条动态", "");
        Activity main = app.launchMain();
        app.clickText("动态");
        View all = AppRunner.page(main, FragmentDynamicAll.class).getView().findViewById(R.id.rv_all);
        app.until("the feed", () -> AppRunner.row(all, "排位上分") != null);

        AppRunner.row(all, "排位上分").findViewById(R.id.circle_view).performClick();
        // Waits both for the profile and for its 动态 tab to appear, since the tab is clicked right
        // after.
        Activity profile = app.until("the profile", () -> app.current() instanceof PersonalInfoDetailActivity && AppRunner.texts(app.root()).contains("动态"));
        app.clickText("动态");
        View list = profile.findViewById(R.id.rv_all);
        app.until("the profile's posts", () -> AppRunner.row(list, "排位上分") != null);
        // My own post must not appear, so the list is filtered to the profile's user and is not
        // the whole feed.
        assertNull(AppRunner.row(list, "我的第一条动态"));
        assertEquals("1001", app.backend.getLastRequest("/issue/list").getParams().get("user_id"));

        AppRunner.row(list, "排位上分").findViewById(R.id.iv_love).performClick();
        app.until("the like", () -> AppRunner.texts(AppRunner.row(list, "排位上分")).contains("1"));
        // The like from the profile names the same post as its id.
        assertEquals(String.valueOf(rank), app.backend.getLastRequest("/issue/add_thumb").getParams().get("target_id"));
    }
}
