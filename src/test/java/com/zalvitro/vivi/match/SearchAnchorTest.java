/*
 * Tests searching users by name on the screen reached through the ArouteHelper route. A search for
 * "小" must list both other users but not the signed-in user. A narrower keyword must drop `小兰`,
 * and the keyword must be sent to /user_video/search_user. Tapping the remaining row must open a
 * chat whose intent data carries `red`'s id as targetId.
 */
package com.zalvitro.vivi.match;

import android.app.Activity;
import android.view.View;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.support.SearchAnchorActivity;
import com.zalvitro.vivi.aroute.ArouteHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Searching users near me (its route, /user/go_search_anchor, has no caller in the app). */
@RunWith(RobolectricTestRunner.class)
public class SearchAnchorTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void searchByNameThenChat() {
        app.signedIn("13800000001", "小明");
        String red = Match.user(app, "13900000002", "小红", 1, 22, "宁波市", 29.87, 121.55);
        Match.user(app, "13900000003", "小兰", 1, 24, "杭州市", 30.28, 120.16);
        app.launchMain();
        // The screen is reached only by navigating the route directly, after main has launched.
        ArouteHelper.searchNearbyAnchor().navigation();
        Activity search = app.settle(1000);
        assertTrue(search instanceof SearchAnchorActivity);
        View list = search.findViewById(R.id.rv_list);

        app.type(R.id.edit, "小");
        app.click(R.id.btn_search);
        app.until("the users", () -> AppRunner.row(list, "小兰") != null);
        assertNotNull(AppRunner.row(list, "小红"));
        // The signed-in user also matches "小" but must not be listed.
        assertNull(AppRunner.row(list, "小明"));

        app.type(R.id.edit, "红");
        app.click(R.id.btn_search);
        app.until("the one user", () -> AppRunner.row(list, "小兰") == null);
        assertEquals("红", app.backend.getLastRequest("/user_video/search_user").getParams().get("keyword"));
        AppRunner.row(list, "小红").findViewById(R.id.cl_layout).performClick();
        Activity chat = app.settle(1000);
        // The chat is identified by the targetId query parameter of the intent's data URI,
        // compared with `red`'s id from the backend.
        assertEquals(String.valueOf(Match.id(app, red)), chat.getIntent().getData().getQueryParameter("targetId"));
    }
}
