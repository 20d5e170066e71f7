/*
 * Robolectric tests that drive the main screen's one-vs-one, message and me tabs through an
 * AppRunner, each signing in with the Start helpers first. Tabs are switched by clicking their
 * ids. Each test then checks one of three things: which activity a tap brings to the front, what
 * the runner's backend recorded or returns, or which texts are in the current view tree. Every
 * helper call that opens a screen finishes it again, so the next tap starts from the main
 * activity.
 */
package com.zalvitro.vivi.main;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.activity.other.SearchActivity;
import com.zalvitro.vivi.fragment.FragmentOneVsOne;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The one-vs-one, message and me tabs. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own runner, and
     * tearDown stops it.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    /** Taps the view with this id on the one-vs-one tab; returns the screen it opens, then goes back. */
    private String openFromOneVsOne(Activity main, int id) {
        // Only fragments that are FragmentOneVsOne get the click. If none is attached, nothing is
        // tapped and the name returned is that of whatever activity settle hands back.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentOneVsOne) {
                f.getView().findViewById(id).performClick();
            }
        }
        // The activity returned by settle is taken as the screen the tap opened; only its simple
        // class name is kept.
        Activity opened = app.settle(2000);
        String name = opened.getClass().getSimpleName();
        // Finishing it and settling again returns the app to the main activity, so consecutive
        // calls each tap from the same tab.
        opened.finish();
        app.settle(200);
        return name;
    }

    @Test
    public void oneVsOneShortcuts() {
        Start.signIn(app);
        Activity main = Start.main(app);
        // Selecting the tab first puts the one-vs-one fragment in place before the helper looks it
        // up.
        app.click(R.id.tab_one);
        // Only SearchActivity is compared by class; the other screens are compared by their simple
        // names as strings.
        assertEquals(SearchActivity.class.getSimpleName(), openFromOneVsOne(main, R.id.btn_search));
        assertEquals("BroadcastSameCityActivity", openFromOneVsOne(main, R.id.btn_city_broadcast));
        assertEquals("MatchingActivity", openFromOneVsOne(main, R.id.btn_speed_dating));
        assertEquals("SpeedDatingActivity", openFromOneVsOne(main, R.id.btn_speed_dating2));
        assertEquals("ChatSquareActivity", openFromOneVsOne(main, R.id.btn_chat_room));
    }

    @Test
    public void messagesMarkedReadAndFriends() {
        String me = Start.signIn(app);
        String blue = Start.other(app, "13900000003", "小兰");
        // The `blue` user is made a friend directly; the `red` user below only sends an add
        // request to target 1001, so the friends list should show `blue`.
        app.befriend(me, blue);
        String red = Start.other(app, "13900000002", "小红");
        app.request(red, "/friend/add", "target_id", "1001");
        Start.main(app);
        app.click(R.id.tab_message);
        app.click(R.id.rl_more);
        app.click(R.id.ll_all_read);
        assertNotNull(app.backend.getLastRequest("/message/read_all"));
        // The unread count of type1 is read from the backend itself, not from the screen, so this
        // checks the effect of the read-all request.
        assertEquals(0, app.request(me, "/message/stat_unread_count").getAsJsonObject("info").get("type1").getAsInt());

        app.clickText("好友");
        List<String> texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("小兰"));
    }

    @Test
    public void meTabProfileCopyIdAndShortcuts() {
        Start.signIn(app);
        String red = Start.other(app, "13900000002", "小红");
        app.request(red, "/user/add_fav", "target_id", "1001");
        Activity main = Start.main(app);
        app.click(R.id.tab_mine);
        List<String> texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("小明") && texts.contains("ID：601001"));
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_fans_count)).getText().toString());
        // The profile request must ask for id 1001, while the screen shows "ID：601001"; both
        // values are checked as they stand.
        assertEquals("1001", app.backend.getLastRequest("/user/get_info").getParams().get("id"));

        app.click(R.id.iv_copy);
        assertEquals("复制成功", AppRunner.toast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets only the digits of the displayed ID, without its label.
        assertEquals("601001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // `shortcuts` and `screens` are parallel arrays: entry i of one is the tap and entry i of
        // the other is the expected screen, so they must stay the same length.
        int[] shortcuts = {R.id.tv_store, R.id.tv_task, R.id.rl_setting, R.id.ll_fans};
        String[] screens = {"StoreActivity", "TaskCenterActivity", "SystemActivity", "AttentionActivity"};
        for (int i = 0; i < shortcuts.length; i++) {
            Activity opened = app.click(shortcuts[i]);
            assertEquals(screens[i], opened.getClass().getSimpleName());
            opened.finish();
            // Each opened screen is finished and MainActivity must be in front again before the
            // next shortcut is clicked.
            assertTrue(app.settle(200) instanceof MainActivity);
        }
    }
}
