/*
 * The room owner opens the administrator screen from the room menu. The owner then grants the role
 * to an online user from the user list and to another user found by search, and revokes the first
 * from the administrators list. Room entry, the tap helpers and RtmUser come from RoomTestBase.
 * Each change is checked through the set_room_user_master request, whose type is 1 to grant and 0
 * to revoke, and through the administrator count in the header.
 */
package com.zalvitro.vivi.rooms;

import android.view.View;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.BroadcastAdministratorActivity;
import com.zalvitro.vivi.activity.broadcast.BroadcastAdministratorSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The owner grants and revokes room administrators, from the room's users and a search. */
@RunWith(RobolectricTestRunner.class)
public class AdministratorTest extends RoomTestBase {

    @Test
    public void ownerManagesAdministrators() {
        // enterMyRoom returns the room id that the other user's enter request uses.
        int id = enterMyRoom("小明的派对", 1);
        String red = app.otherUser("13900000002", "小红");
        String gang = app.otherUser("13900000003", "小刚");
        int redId = userId(red);
        app.request(red, "/broadcast/enter", "id", String.valueOf(id));
        // A client for the second user joins the room, so the test can read the peer messages it
        // receives.
        RtmUser redClient = new RtmUser(redId, id);
        app.settle(1000);

        tap(R.id.iv_room_menu);
        app.clickText("设置管理员");
        assertTrue(app.current() instanceof BroadcastAdministratorActivity);
        // The online count of 2 covers the owner and the second user.
        assertTrue(AppRunner.texts(app.root()).toString(), AppRunner.texts(app.root()).containsAll(List.of("在线用户（2）", "管理员（0）", "小红")));

        tapInRow(app.current().findViewById(R.id.rv_user_list), "小红", R.id.tv_btn);
        Map<String, String> sent = app.backend.getLastRequest("/broadcast/set_room_user_master").getParams();
        assertEquals(String.valueOf(redId), sent.get("user_id"));
        assertEquals("1", sent.get("type"));
        assertTrue(AppRunner.texts(app.root()).contains("管理员（1）"));
        // Granting the role also sends that user a peer message that tells their client to
        // refresh.
        assertTrue(redClient.peerMessages.stream().anyMatch(m -> m.contains("REFRESH_BROADCAST_UI")));

        app.click(R.id.iv_search);
        assertTrue(app.current() instanceof BroadcastAdministratorSearchActivity);
        // An empty search is refused with a toast, and no search request is sent.
        app.click(R.id.bar_right_btn);
        assertEquals("请输入搜索内容", AppRunner.toast());
        assertNull(app.backend.getLastRequest("/broadcast/search_user"));
        app.type(R.id.edit, "小刚");
        app.click(R.id.bar_right_btn);
        assertEquals("小刚", app.backend.getLastRequest("/broadcast/search_user").getParams().get("keywords"));
        tapInRow("小刚", R.id.tv_btn);
        assertEquals(String.valueOf(userId(gang)), app.backend.getLastRequest("/broadcast/set_room_user_master").getParams().get("user_id"));
        // Going back leads to the administrator screen, whose list now shows both users who were
        // granted the role.
        app.click(R.id.bar_left_img);

        assertTrue(app.current() instanceof BroadcastAdministratorActivity);
        View admins = app.current().findViewById(R.id.rv_administrator_list);
        assertTrue(AppRunner.texts(admins).toString(), AppRunner.texts(admins).containsAll(List.of("小红", "小刚")));
        tapInRow(admins, "小红", R.id.tv_btn);
        // The revoke sends type 0, and the count drops back to 1.
        assertEquals("0", app.backend.getLastRequest("/broadcast/set_room_user_master").getParams().get("type"));
        assertTrue(AppRunner.texts(app.root()).contains("管理员（1）"));
    }
}
