/*
 * Drives the app from the Me tab through three of the user's own lists: follows and fans,
 * visitors, and levels. Each test first seeds the backend through direct requests made with each
 * user's session, then launches the main screen and reads what the screens render. Each test
 * instance gets its own AppRunner, and tearDown stops it after every test. The two static helpers
 * read a row's title and find the list inside a tabbed page, so assertions can compare row order
 * and counts with the seeded data.
 */
package com.zalvitro.vivi.profile;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.AttentionActivity;
import com.zalvitro.vivi.activity.mine.LevelActivity;
import com.zalvitro.vivi.activity.mine.VisitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the Me tab: my follows and fans, who visited me, my level. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    /**
     * JUnit builds a new instance for each test method, so every test starts with its own runner
     * and backend.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * The casts assume the row at this adapter position holds a TextView with id tv_title.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) AppRunner.row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Searches the screen's attached support fragments for the first instance of the page class
     * and returns its list. Both pages use the same list id, so only the class tells them apart.
     * Throws AssertionError when no fragment of that class is attached.
     */
    private static RecyclerView list(Activity screen, Class<?> page) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.rv_fans);
            }
        }
        throw new AssertionError("no page " + page);
    }

    @Test
    public void followsAndFans() {
        // Only the session id is kept. The other users act through the session strings that
        // otherUser returns.
        String me = app.signedIn("13800000001", "小明").getSession_id();
        app.otherUser("13900000002", "小红");
        String gang = app.otherUser("13900000003", "小刚");
        // The current user follows two users and one of them follows back, so the test expects two
        // follows and one fan.
        app.request(me, "/user/add_fav", "target_id", "1002");
        app.request(me, "/user/add_fav", "target_id", "1003");
        app.request(gang, "/user/add_fav", "target_id", "1001");
        app.launchMain();
        app.clickText("我的");
        Activity lists = app.click(R.id.ll_attention);
        assertTrue(lists instanceof AttentionActivity);

        RecyclerView favs = list(lists, com.zalvitro.vivi.fragment.FragmentFavs.class);
        assertEquals(2, favs.getAdapter().getItemCount());
        // Row 0 holds the user followed last (1003), so the test expects the follows list newest
        // first.
        assertEquals("小刚", name(favs, 0));
        assertEquals("小红", name(favs, 1));
        app.clickText("我的粉丝");
        RecyclerView fans = list(lists, com.zalvitro.vivi.fragment.FragmentFans.class);
        assertEquals(1, fans.getAdapter().getItemCount());
        assertEquals("小刚", name(fans, 0));
        // The fans list must be requested from offset 0, the start of the list.
        assertEquals("0", app.backend.getLastRequest("/user/list_my_fans").getParams().get("first"));
    }

    @Test
    public void visitorsBeyondFiveAreSummedUpForNonMembers() {
        app.signedIn("13800000001", "小明");
        for (int i = 0; i < 7; i++) {
            // Seven users each fetch the current user's info, and the Me tab counts each fetch as
            // a visit.
            app.request(app.otherUser("1390000001" + i, "客" + i), "/user/get_info", "id", "1001");
        }
        app.launchMain();
        app.clickText("我的");
        assertTrue(AppRunner.texts(app.root()).contains("7"));
        Activity visits = app.click(R.id.ll_visit);
        assertTrue(visits instanceof VisitActivity);

        RecyclerView list = visits.findViewById(R.id.rv_visit);
        // Only five of the seven visitors are listed, with the last one (index 6) at row 0. The
        // bottom bar shows the rest: 7 - 5 = 2.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("客6", name(list, 0));
        assertEquals(View.VISIBLE, visits.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("2", ((TextView) visits.findViewById(R.id.tv_bottom_text)).getText().toString());
    }

    @Test
    public void levelShowsWealthAndCharmSteps() {
        app.signedIn("13800000001", "小明");
        // Two sports cars from 小红 (1040 diamonds) reach the top charm level of the catalogue's table.
        String red = app.otherUser("13900000002", "小红");
        app.payDiamonds("13900000002", 1040);
        app.request(red, "/friend/give_gift", "target_id", "1001", "gift_id", "103", "count", "2");
        app.launchMain();
        app.clickText("我的");
        Activity level = app.click(R.id.tv_class);
        assertTrue(level instanceof LevelActivity);
        // The texts of the whole window are only used as the failure message of the last
        // assertion.
        List<String> texts = AppRunner.texts(level.getWindow().getDecorView());
        // The current user has given nothing, so wealth is Lv 0 and Lv 1 is shown as the next
        // step. On the charm side, the current and the next label both read Lv 1.
        assertEquals("Lv 0", ((TextView) level.findViewById(R.id.tv_wealth_level)).getText().toString());
        assertEquals("Lv 1", ((TextView) level.findViewById(R.id.tv_wealth_level_up)).getText().toString());
        assertEquals("财富等级", ((TextView) level.findViewById(R.id.tv_wealth_up)).getText().toString());
        assertEquals("魅力等级", ((TextView) level.findViewById(R.id.tv_charm_up)).getText().toString());
        assertEquals("Lv 1", ((TextView) level.findViewById(R.id.tv_charm_level)).getText().toString());
        assertEquals("Lv 1", ((TextView) level.findViewById(R.id.tv_charm_level_up)).getText().toString());
        assertTrue(texts.toString(), texts.contains("Lv 1"));
    }
}
