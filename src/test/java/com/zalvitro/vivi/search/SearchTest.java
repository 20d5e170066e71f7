/*
 * Tests searching from the home tab. A shared setup signs in, has two other users open rooms in
 * different categories, and opens the search screen. One test checks that a keyword is sent to
 * both the room search and the user search and filters the rooms, and that a category chip filters
 * the rooms by its label. The other checks that an empty query never reaches the server.
 */
package com.zalvitro.vivi.search;

import android.app.Activity;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Search from the home tab: rooms and users by keyword, rooms by a tapped category. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * JUnit makes a new instance for each test, so each test runs on its own app runner.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        // Runs after every test, including failed ones.
        app.stop();
    }

    /** 小明 signed in with 小红's and 小兰's rooms open; the search screen reached from the home tab. */
    private Activity openSearch() {
        app.signedIn("13800000001", "小明");
        String red = app.otherUser("13900000002", "小红");
        String blue = app.otherUser("13900000003", "小兰");
        String cover = app.backend.getUrl() + "/files/cover.png";
        // The two rooms get different categories and titles so that a keyword and a category can
        // each tell them apart.
        app.request(red, "/broadcast/open", "title", "小红的交友房", "cat", "1", "thumb", cover);
        app.request(blue, "/broadcast/open", "title", "小兰电台", "cat", "2", "thumb", cover);
        app.launchMain();
        return app.click(R.id.btn_search);
    }

    @Test
    public void searchRoomsAndUsersThenByCategory() {
        Activity search = openSearch();
        assertTrue(search instanceof SearchActivity);
        List<String> texts = AppRunner.texts(app.root());
        // The three category chips are on the screen before anything is typed.
        assertTrue(texts.toString(), texts.contains("交友") && texts.contains("电台") && texts.contains("游戏"));

        app.type(R.id.edit, "小红");
        app.click(R.id.bar_right_btn);
        // A single submit sends the same keyword to the room list and to the user search.
        assertEquals("小红", app.backend.getLastRequest("/broadcast/list").getParams().get("keywords"));
        assertEquals("小红", app.backend.getLastRequest("/broadcast/search_user").getParams().get("keywords"));
        texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("小红的交友房"));
        assertFalse(texts.contains("小兰电台"));
        app.clickText("用户");
        assertTrue(AppRunner.texts(app.root()).contains("小红"));

        // The room tab is brought back and the query cleared before a category is tapped.
        app.clickText("房间");
        app.click(R.id.iv_clear);
        app.clickText("电台");
        // A tapped category sends its label as the keyword to the same room list request.
        assertEquals("电台", app.backend.getLastRequest("/broadcast/list").getParams().get("keywords"));
        texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("小兰电台") && !texts.contains("小红的交友房"));
    }

    @Test
    public void emptySearchIsRefused() {
        openSearch();
        app.click(R.id.bar_right_btn);
        assertEquals("请输入搜索内容", AppRunner.toast());
        // An empty query is stopped in the app, so no user search request is made.
        assertNull(app.backend.getLastRequest("/broadcast/search_user"));
    }
}
