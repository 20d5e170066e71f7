/*
 * Checks seat handling in voice rooms from both sides. Covered are an audience member taking and
 * leaving a seat, the owner's seat menu, and the boss seat of a category 2 room. Room state is set
 * up through backend requests first. What the app sends is read back from the backend's last
 * request on each path, or from the lists of another user's RTM client. The last test calls the
 * seat comparison helper directly on two seat lists parsed from JSON.
 */
package com.zalvitro.vivi.rooms;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.BroadcastUserActivity;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.util.agutil.ListUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Taking and leaving seats; the owner locks, clears and moves users on and off seats. */
@RunWith(RobolectricTestRunner.class)
public class SeatTest extends RoomTestBase {

    @Test
    public void audienceTakesAndLeavesASeat() {
        String owner = app.otherUser("13900000002", "小红");
        int id = openRoom(owner, "小红的房间", 1, "");
        // Seat 8 is locked on the backend before the app loads the room, so the app already knows
        // it is locked.
        app.request(owner, "/broadcast/op_room_seat", "room_id", String.valueOf(id), "seat_no", "8", "key", "lock");
        RtmUser red = new RtmUser(userId(owner), id);
        start();
        app.clickText("小红的房间");
        app.settle(2000);

        tapSeat(8);
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        assertEquals("该位置已上锁", ((android.widget.TextView) toast.getView()).getText().toString());
        // A locked seat refuses with a toast and sends no seat request at all.
        assertNull(app.backend.getLastRequest("/broadcast/updown_user"));

        // An empty, unlocked seat is taken at once with side 0, with no confirmation step.
        tapSeat(3);
        Map<String, String> sent = app.backend.getLastRequest("/broadcast/updown_user").getParams();
        assertEquals(String.valueOf(id), sent.get("id"));
        assertEquals("3", sent.get("no"));
        assertEquals("0", sent.get("side"));
        assertEquals("小明", seatName(3));
        // Taking the seat hides tv_microphone and sets the engine's client role to 1; leaving the
        // seat brings both back, visible and role 2.
        assertEquals(View.GONE, room().findViewById(R.id.tv_microphone).getVisibility());
        assertEquals(1, AppClient.getInstance().getWorkerThread().getEngineConfig().mClientRole);
        // Other members are told through the channel to refresh the room.
        assertTrue(red.channelMessages.toString(), red.channelMessages.stream().anyMatch(m -> m.contains("REFRESH_BROADCAST_UI")));

        // Tapping one's own seat again opens a menu whose 抱下麦 leaves the seat with side 1, and the
        // seat falls back to its numbered label.
        tapSeat(3);
        app.clickText("抱下麦");
        assertEquals("1", app.backend.getLastRequest("/broadcast/updown_user").getParams().get("side"));
        assertEquals("3号麦", seatName(3));
        assertEquals(View.VISIBLE, room().findViewById(R.id.tv_microphone).getVisibility());
        assertEquals(2, AppClient.getInstance().getWorkerThread().getEngineConfig().mClientRole);
    }

    @Test
    public void ownerManagesSeats() {
        // The signed-in user owns this room; 小红 enters and takes seat 2 through the backend while
        // the app is in the room, and the settle lets the app show her there.
        int id = enterMyRoom("小明的派对", 1);
        String red = app.otherUser("13900000002", "小红");
        int redId = userId(red);
        app.request(red, "/broadcast/enter", "id", String.valueOf(id));
        app.request(red, "/broadcast/updown_user", "id", String.valueOf(id), "user_id", String.valueOf(redId), "no", "2", "side", "0");
        RtmUser redClient = new RtmUser(redId, id);
        app.settle(2000);
        assertEquals("小红", seatName(2));

        tapSeat(1);
        // Each entry of the owner's seat menu sends op_room_seat with the seat number and a key:
        // lock, unlock or clear_heart.
        app.clickText("锁麦");
        assertEquals("lock", app.backend.getLastRequest("/broadcast/op_room_seat").getParams().get("key"));
        assertEquals("1", app.backend.getLastRequest("/broadcast/op_room_seat").getParams().get("seat_no"));
        tapSeat(1);
        app.clickText("解锁");
        assertEquals("unlock", app.backend.getLastRequest("/broadcast/op_room_seat").getParams().get("key"));

        tapSeat(2);
        app.clickText("清空心动值");
        assertEquals("clear_heart", app.backend.getLastRequest("/broadcast/op_room_seat").getParams().get("key"));
        assertEquals("2", app.backend.getLastRequest("/broadcast/op_room_seat").getParams().get("seat_no"));

        // The seat's microphone icon bans the mic through a channel message whose data names the
        // seat as NO2; no backend request is checked for it.
        seat(2).findViewById(R.id.iv_seat_microphone).performClick();
        app.settle(1000);
        assertTrue(redClient.channelMessages.toString(), redClient.channelMessages.stream().anyMatch(m -> m.contains("\"type\":\"SEAT_BANNED_MICROPHONE\"") && m.contains("\"data\":\"NO2\"")));

        tapSeat(2);
        app.clickText("抱下麦");
        // Moving 小红 down names her by user_id, because the owner moves someone else, and she is
        // told by a peer message rather than in the channel.
        Map<String, String> sent = app.backend.getLastRequest("/broadcast/updown_user").getParams();
        assertEquals(String.valueOf(redId), sent.get("user_id"));
        assertEquals("1", sent.get("side"));
        assertEquals("2号麦", seatName(2));
        assertTrue(redClient.peerMessages.toString(), redClient.peerMessages.stream().anyMatch(m -> m.contains("\"type\":\"CHANGE_TO_AUDIENCE\"")));

        // Putting a user on a seat goes through the user list, and the peer message carries the
        // chosen seat 4 as a number.
        tapSeat(4);
        app.clickText("抱上麦");
        assertTrue(app.current() instanceof BroadcastUserActivity);
        tapInRow("小红", R.id.tv_btn);
        assertTrue(redClient.peerMessages.toString(), redClient.peerMessages.stream().anyMatch(m -> m.contains("\"type\":\"CHANGE_TO_BROADCAST\"") && m.contains("\"seat_no\":4")));
    }

    @Test
    public void audienceTakesTheBossSeatOfAnIndependentRoom() {
        String owner = app.otherUser("13900000002", "小红");
        // A category 2 room is listed under the 电台 tab, hence the tab click before the room.
        int id = openRoom(owner, "小红的电台", 2, "");
        // boss_seat_status is set to 0 before start, so the app loads the room with that status.
        app.request(owner, "/broadcast/set_room_status", "room_id", String.valueOf(id), "key", "boss_seat_status", "status", "0");
        start();
        app.clickText("电台");
        app.settle(1000);
        app.clickText("小红的电台");
        app.settle(2000);

        tap(R.id.tv_room_notice);
        // The notice shows the announcement that openRoom builds from the title.
        assertTrue(AppRunner.texts(app.root()).contains("小红的电台的公告"));
        app.root().findViewById(R.id.cl).performClick();
        tap(R.id.iv_house_owner);
        assertTrue(AppRunner.texts(app.root()).contains("小红"));
        app.click(R.id.tv_attention);
        // Following from the owner's card sends add_fav with the owner's user id.
        assertEquals(String.valueOf(userId(owner)), app.backend.getLastRequest("/user/add_fav").getParams().get("target_id"));

        // Unlike a plain seat, the boss seat asks for confirmation, and the request names it as
        // seat no 1.
        tap(R.id.iv_boss_seat);
        assertTrue(AppRunner.texts(app.root()).contains("是否确认上麦？"));
        app.click(R.id.btn_confirm);
        Map<String, String> sent = app.backend.getLastRequest("/broadcast/updown_user").getParams();
        assertEquals("1", sent.get("no"));
        assertEquals("0", sent.get("side"));
        // The seated name shows in tv_boss_seat_name rather than in one of the numbered SeatViews.
        assertEquals("小明", ((android.widget.TextView) room().findViewById(R.id.tv_boss_seat_name)).getText().toString());
        assertEquals(1, AppClient.getInstance().getWorkerThread().getEngineConfig().mClientRole);
    }

    /** The seats that a room refresh redraws: a gift effect that changed on a seat, and a seat whose texts were empty. */
    @Test
    public void changedSeatsOfARefresh() {
        Type seats = new TypeToken<List<SeatsBean>>() {
        }.getType();
        List<SeatsBean> before = new Gson().fromJson("[{\"no\":1,\"equips\":[{\"effect\":\"rose.svga\"}]},{\"no\":2}]", seats);
        List<SeatsBean> after = new Gson().fromJson("[{\"no\":1,\"equips\":[{\"effect\":\"car.svga\"}]},"
                + "{\"no\":2,\"mobile\":\"13800000001\",\"user_nicename\":\"小明\",\"avatar\":\"a.png\"}]", seats);
        // Worked example: index 0 (seat 1) changed its equip effect from rose.svga to car.svga.
        // Index 1 (seat 2) went from no user fields to a full user. So both 0-based indexes come
        // back, each followed by a comma.
        assertEquals("0,1,", ListUtils.changedSeatIndexes(before, after));
    }
}
