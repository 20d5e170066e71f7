/*
 * Enters the signed-in user's own rooms and works the owner's menu. In a room made with second
 * argument 1, the menu clears heart values, closes the public chat and locks the room with a
 * password. Each action is checked by the backend request it sends and by the room's UI. In the
 * independent room, made with argument 2, the menu turns on the boss seat and then locks that
 * seat.
 */
package com.zalvitro.vivi.rooms;

import android.view.View;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The owner's room menu (normal and independent room). */
@RunWith(RobolectricTestRunner.class)
public class OwnerMenuTest extends RoomTestBase {

    @Test
    public void ownerChangesRoomSettings() {
        int id = enterMyRoom("小明的派对", 1);
        String red = app.otherUser("13900000002", "小红");
        // 小红's client listens on the channel so the test can see the refresh message sent to
        // others.
        RtmUser redClient = new RtmUser(userId(red), id);

        tap(R.id.iv_room_menu);
        List<String> menu = AppRunner.texts(app.root());
        assertTrue(menu.toString(), menu.contains("关闭公屏") && menu.contains("关闭心动值") && menu.contains("房间上锁") && menu.contains("开启老板位"));

        app.clickText("清空心动值");
        assertEquals("clear_heart", app.backend.getLastRequest("/broadcast/op_room").getParams().get("key"));

        tap(R.id.iv_room_menu);
        app.clickText("关闭公屏");
        Map<String, String> sent = app.backend.getLastRequest("/broadcast/set_room_status").getParams();
        assertEquals(String.valueOf(id), sent.get("room_id"));
        assertEquals("publicchat", sent.get("key"));
        // Status 1 means closed here: afterwards the room shows 公屏消息已关闭 and the menu offers 开启公屏.
        assertEquals("1", sent.get("status"));
        assertTrue(roomTexts().toString(), roomTexts().contains("公屏消息已关闭"));
        assertTrue(redClient.channelMessages.stream().anyMatch(m -> m.contains("REFRESH_BROADCAST_UI")));

        tap(R.id.iv_room_menu);
        assertTrue(AppRunner.texts(app.root()).contains("开启公屏"));
        app.clickText("房间上锁");
        app.type(R.id.et_dialog_content, "1357");
        app.click(R.id.btn_confirm);
        // Locking resends the room through modify with is_private 1, the password and the
        // unchanged title.
        sent = app.backend.getLastRequest("/broadcast/modify").getParams();
        assertEquals("1", sent.get("is_private"));
        assertEquals("1357", sent.get("password"));
        assertEquals("小明的派对", sent.get("title"));
        assertEquals(View.VISIBLE, room().findViewById(R.id.iv_room_lock).getVisibility());
    }

    @Test
    public void independentRoomOwnerOpensTheBossSeat() {
        enterMyRoom("小明的电台", 2);
        assertTrue(roomTexts().toString(), roomTexts().contains("ID: 100001") && roomTexts().contains("小明的电台的公告"));
        // The boss seat starts hidden in this room.
        assertEquals(View.GONE, room().findViewById(R.id.cl_boss_seat).getVisibility());

        tap(R.id.iv_room_menu);
        List<String> menu = AppRunner.texts(app.root());
        assertTrue(menu.toString(), menu.contains("开启连麦") && menu.contains("红包") && menu.contains("管理员") && menu.contains("黑名单"));
        app.clickText("开启连麦");
        Map<String, String> sent = app.backend.getLastRequest("/broadcast/set_room_status").getParams();
        assertEquals("boss_seat_status", sent.get("key"));
        // Opening sends status 0, and the seat area becomes visible.
        assertEquals("0", sent.get("status"));
        assertEquals(View.VISIBLE, room().findViewById(R.id.cl_boss_seat).getVisibility());

        tap(R.id.iv_boss_seat);
        app.clickText("锁麦");
        assertEquals("lock", app.backend.getLastRequest("/broadcast/op_room_seat").getParams().get("key"));
        // Locking the boss seat targets seat number 1.
        assertEquals("1", app.backend.getLastRequest("/broadcast/op_room_seat").getParams().get("seat_no"));
    }
}
