/*
 * Tests what the room owner can do to a seated user from that user's card, and what happens to an
 * audience member who is kicked. The first test brings a second user into the owner's room over
 * the backend and seats them. It then opens that seat's card once per action and checks the
 * backend request or peer message each action produces. The second test has another user own the
 * room, and checks that a kick sends this client out and keeps it from coming back.
 */
package com.zalvitro.vivi.rooms;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.BroadcastOnLineUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Acting on a user in the room from their card, and the room's online list. */
@RunWith(RobolectricTestRunner.class)
public class UserActionsTest extends RoomTestBase {

    @Test
    public void ownerActsOnAUser() {
        int id = enterMyRoom("小明的派对", 1);
        String red = app.otherUser("13900000002", "小红");
        String redId = String.valueOf(userId(red));
        // The second user joins and takes seat 2 directly through the backend, so the owner's
        // client only sees them arrive.
        app.request(red, "/broadcast/enter", "id", String.valueOf(id));
        app.request(red, "/broadcast/updown_user", "id", String.valueOf(id), "user_id", redId, "no", "2", "side", "0");
        // The messaging client is created before the settle so it is already listening when the
        // owner sends it peer messages.
        RtmUser redClient = new RtmUser(userId(red), id);
        app.settle(2000);

        // Each action starts from a freshly opened card for seat 2.
        tapSeat(2);
        List<String> card = AppRunner.texts(app.root());
        assertTrue(card.toString(), card.containsAll(List.of("小红", "ID:601002", "抱下麦", "禁言", "踢出房间", "设为管理", "心动TA")));
        app.click(R.id.tv_attention);
        assertEquals("已关注", AppRunner.toast());
        assertEquals(redId, app.backend.getLastRequest("/user/add_fav").getParams().get("target_id"));

        tapSeat(2);
        // Reopening the card shows the follow state kept from the earlier tap.
        assertTrue(AppRunner.texts(app.root()).contains("已关注"));
        app.clickText("心动TA");
        assertEquals(redId, app.backend.getLastRequest("/user/add_like").getParams().get("target_id"));

        tapSeat(2);
        app.click(R.id.tv_add_friend);
        assertEquals("添加成功", AppRunner.toast());
        assertEquals(redId, app.backend.getLastRequest("/friend/add").getParams().get("target_id"));

        tapSeat(2);
        app.clickText("禁言");
        // The ban is checked in the peer messages the seated user received, not in a backend
        // request.
        assertTrue(redClient.peerMessages.toString(), redClient.peerMessages.stream().anyMatch(m -> m.contains("\"type\":\"BANNED_TO_POST\"")));

        tapSeat(2);
        app.clickText("设为管理");
        // Making the user an admin is sent with type "1".
        assertEquals("1", app.backend.getLastRequest("/broadcast/set_room_user_master").getParams().get("type"));
        tapSeat(2);
        // The card now offers the reverse action.
        assertTrue(AppRunner.texts(app.root()).contains("取消管理"));

        // The kick is taken from the card opened just above, without tapping the seat again.
        app.clickText("踢出房间");
        assertEquals("已踢出", AppRunner.toast());
        Map<String, String> kick = app.backend.getLastRequest("/broadcast/kick_user").getParams();
        assertEquals(String.valueOf(id), kick.get("room_id"));
        assertEquals(redId, kick.get("user_id"));
        assertTrue(redClient.peerMessages.stream().anyMatch(m -> m.contains("\"type\":\"KICK_USER\"")));
        // Once the kicked user leaves, the seat falls back to its numbered label.
        assertEquals("2号麦", seatName(2));

        tap(R.id.tv_room_count);
        assertTrue(app.current() instanceof BroadcastOnLineUserActivity);
        List<String> online = AppRunner.texts(app.root());
        // The online list keeps the owner and drops the kicked user.
        assertTrue(online.toString(), online.contains("小明") && !online.contains("小红"));
    }

    @Test
    public void kickedAudienceLeavesAndCannotComeBack() {
        String owner = app.otherUser("13900000002", "小红");
        int id = openRoom(owner, "小红的房间", 1, "");
        RtmUser red = new RtmUser(userId(owner), id);
        start();
        app.clickText("小红的房间");
        app.settle(2000);
        // This client's own user id is read from the parameters of its session login.
        String me = String.valueOf(app.backend.getLastRequest("/user/login_session").getParams().get("id"));

        // The kick is made the same two ways the owner's client does it: the server request first,
        // then the KICK_USER peer message to this user.
        app.request(owner, "/broadcast/kick_user", "room_id", String.valueOf(id), "user_id", me);
        red.client.sendMessageToPeer(me, red.client.createMessage("{\"uid\":" + me + ",\"type\":\"KICK_USER\",\"seat_no\":-1}"), null, null);
        app.settle(2000);
        assertEquals("您已被踢出该房间，1小时内不可进入", AppRunner.toast());
        // Being kicked closes the room screen and reports the exit to the backend.
        assertNull(room());
        assertTrue(app.backend.getLastRequest("/broadcast/exit") != null);

        // Tapping the room again is refused with the same toast, and no room opens.
        app.clickText("小红的房间");
        assertEquals("您已被踢出该房间，1小时内不可进入", AppRunner.toast());
        assertNull(room());
    }
}
