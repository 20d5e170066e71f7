/*
 * The owner opens their room, and a second user enters and takes seat 2 through backend requests.
 * The owner then blacklists that user from the seat's user card. The room menu's blacklist screen
 * lists the user, and removing them sends del_ban and leaves the list empty, with the hint shown
 * in its place.
 */
package com.zalvitro.vivi.rooms;

import android.view.View;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.BroadcastBlackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Blacklisting a user from their card in my room, then taking them off the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class BlacklistTest extends RoomTestBase {

    @Test
    public void blacklistAndRemove() {
        int id = enterMyRoom("小明的派对", 1);
        String red = app.otherUser("13900000002", "小红");
        String redId = String.valueOf(userId(red));
        app.request(red, "/broadcast/enter", "id", String.valueOf(id));
        // Seat number 2 is the seat that tapSeat(2) opens below.
        app.request(red, "/broadcast/updown_user", "id", String.valueOf(id), "user_id", redId, "no", "2", "side", "0");
        // The client joins the room but is not kept, because no messages are checked here.
        new RtmUser(userId(red), id);
        app.settle(2000);

        tapSeat(2);
        app.click(R.id.iv_user_more);
        app.clickText("拉黑");
        assertEquals("已拉黑", AppRunner.toast());
        assertEquals(redId, app.backend.getLastRequest("/user/add_ban").getParams().get("target_id"));

        tap(R.id.iv_room_menu);
        app.clickText("黑名单");
        assertTrue(app.current() instanceof BroadcastBlackActivity);
        assertTrue(AppRunner.texts(app.root()).contains("小红"));
        tapInRow("小红", R.id.tv_btn);
        assertEquals(redId, app.backend.getLastRequest("/user/del_ban").getParams().get("target_id"));
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.tv_hint).getVisibility());
        assertEquals(View.GONE, app.current().findViewById(R.id.rv_black_list).getVisibility());
    }
}
