/*
 * Exercises the home tab of the main screen against the fake backend, reached through Start's
 * sign-in and start-up taps. Tests seed the backend with other users' rooms and videos through
 * direct requests before Start.main, so the first load already sees them. They then check the
 * texts on screen and the parameters of the last recorded requests. tapBanner taps a chosen banner
 * page the way a user would and returns the screen that opens.
 */
package com.zalvitro.vivi.main;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.google.gson.JsonArray;
import com.youth.banner.Banner;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.activity.other.SearchActivity;
import com.zalvitro.vivi.activity.support.MoreHQSupportActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Home tab: banner, search, ranking, my room; the party hall's anchors and room lists; more anchors. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    /** Taps banner page index (0 = first) the way a user swipes to it and taps it. */
    static Activity tapBanner(AppRunner app, int index) {
        // The banner is looked up on the current screen, so the home tab must be showing when this
        // is called.
        return tapBanner(app, app.current().findViewById(R.id.banner), index);
    }

    /**
     * Stops the banner's own turning, jumps to the page and settles, then clicks the laid-out page
     * whose adapter position equals ViewPager2's current item. It returns the screen after two
     * seconds of settling, and throws if no attached page matches.
     */
    public static Activity tapBanner(AppRunner app, Banner<?, ?> banner, int index) {
        banner.stop(); // a finger on the banner holds its turning; the turn's timing follows the server's replies
        // Page index is taken to sit at item index + 1, so index 1 selects item 2; false jumps
        // there without a smooth scroll.
        banner.setCurrentItem(index + 1, false);
        // A short settle lets the pager lay out the new page before its children are searched.
        app.settle(100);
        // ViewPager2's first child is its internal RecyclerView, whose children are the pages
        // currently attached.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            // Neighbouring pages may also be attached, so only the child at the current adapter
            // position is clicked.
            if (pages.getChildAdapterPosition(page) == banner.getViewPager2().getCurrentItem()) {
                page.performClick();
                return app.settle(2000);
            }
        }
        throw new AssertionError("banner page " + index + " not shown");
    }

    @Test
    public void homeBannerSearchRankingAndMyRoom() {
        Start.signIn(app);
        Activity main = Start.main(app);
        assertEquals("3", app.backend.getLastRequest("/banner/get_banners").getParams().get("cat_id"));
        assertEquals(3, ((Banner<?, ?>) main.findViewById(R.id.banner)).getRealCount());

        // The second banner page (index 1) opens MyResourceActivity. Each opened screen is
        // finished before the next tap so that the home tab is current again.
        assertEquals("MyResourceActivity", tapBanner(app, 1).getClass().getSimpleName());
        app.current().finish();
        assertTrue(app.click(R.id.btn_search) instanceof SearchActivity);
        app.current().finish();
        assertEquals("PopularityActivity", app.click(R.id.iv_rank).getClass().getSimpleName());
        app.current().finish();
        org.robolectric.Shadows.shadowOf(main.getApplication()).grantPermissions(
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals("AuthMainActivity", app.click(R.id.iv_create).getClass().getSimpleName());
    }

    @Test
    public void partyHallAnchorsAndRoomsByCategory() {
        Start.signIn(app);
        String red = Start.other(app, "13900000002", "小红");
        String blue = Start.other(app, "13900000003", "小兰");
        String cover = app.backend.getUrl() + "/files/cover.png";
        // Rooms of category 1 and 2 are opened by two different users. Only the category 1 room is
        // expected on the default list, until the 电台 category is chosen.
        app.request(red, "/broadcast/open", "title", "小红的交友房", "cat", "1", "thumb", cover);
        app.request(blue, "/broadcast/open", "title", "小兰电台", "cat", "2", "thumb", cover);
        app.request(red, "/user_video/publish", "key", app.backend.getUrl() + "/files/v.mp4", "descript", "唱首歌", "thumb", cover);
        // Launching only after seeding means the first load of the party hall already sees both
        // rooms.
        Start.main(app);

        List<String> texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("小红") && texts.contains("小红的交友房") && texts.contains("【房主】小红"));
        assertFalse(texts.contains("小兰电台"));
        app.clickText("电台");
        texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("小兰电台"));
        // Choosing the category reloads the room list with that category's cat_id.
        assertEquals("2", app.backend.getLastRequest("/broadcast/list").getParams().get("cat_id"));
    }

    /** With no room categories served, the home tab with the party hall still opens. */
    @Test
    public void partyHallWithoutCategories() {
        // The backend answers the category call with an empty array, and the home tab must still
        // open.
        app.backend.on("/broadcast/list_cats", r -> Backend.ok(new JsonArray()));
        Start.signIn(app);
        assertTrue(Start.main(app) instanceof MainActivity);
        // The category call was actually made, so the empty reply was exercised.
        assertFalse(app.backend.getRequests("/broadcast/list_cats").isEmpty());
    }

    @Test
    public void moreRecommendedAnchors() {
        Start.signIn(app);
        String red = Start.other(app, "13900000002", "小红");
        app.request(red, "/user_video/publish", "key", app.backend.getUrl() + "/files/v.mp4", "descript", "唱首歌", "thumb", "");
        Start.main(app);
        Activity more = app.click(R.id.btn_more);
        assertTrue(more instanceof MoreHQSupportActivity);
        List<String> texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("优质推荐") && texts.contains("小红") && texts.contains("唱首歌"));
        // The recommendations page is requested from offset 0 with a page size of 10.
        Map<String, String> sent = app.backend.getLastRequest("/user_video/list_full_recommends").getParams();
        assertEquals("0", sent.get("first"));
        assertEquals("10", sent.get("limit"));
    }
}
