/*
 * Runs a full PK round as the room owner. It opens PK mode, lets a gift to a seated user move the
 * score on the room's next poll, and changes the mode and duration in the settings screen. It then
 * settles early. Each step checks the backend request, the ready and score bars, and the PK_OPEN
 * and PK_CLOSE messages seen by 小红's client.
 */
package com.zalvitro.vivi.rooms;

import android.view.View;
import android.widget.TextView;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.SettingPKModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The owner opens PK mode, sets it up and settles it early. */
@RunWith(RobolectricTestRunner.class)
public class PkTest extends RoomTestBase {

    @Test
    public void ownerRunsAPk() {
        int id = enterMyRoom("小明的派对", 1);
        String red = app.otherUser("13900000002", "小红");
        RtmUser redClient = new RtmUser(userId(red), id);

        tap(R.id.iv_room_menu);
        app.clickText("PK模式");
        Map<String, String> sent = app.backend.getLastRequest("/broadcast/open_pk").getParams();
        assertEquals(String.valueOf(id), sent.get("room_id"));
        // Status 1 opens a PK; settling early later sends status 3 to the same call.
        assertEquals("1", sent.get("status"));
        assertEquals("PK开始", AppRunner.toast());
        // Opening shows the ready bar; it and the score bar are hidden again after settling.
        assertEquals(View.VISIBLE, room().findViewById(R.id.cl_ready_bar).getVisibility());
        assertTrue(redClient.channelMessages.toString(), redClient.channelMessages.stream().anyMatch(m -> m.contains("\"type\":\"PK_OPEN\"")));
        // 小红 on seat 3 (the right half) gets a lollipop: the room's next poll moves the PK score.
        app.request(red, "/broadcast/enter", "id", String.valueOf(id));
        app.request(red, "/broadcast/updown_user", "id", String.valueOf(id), "user_id", String.valueOf(userId(red)), "no", "3", "side", "0");
        app.payDiamonds(ME, 10);
        // The gift is sent with the owner's session, taken from the open_pk request's params.
        app.request(sent.get("session_id"), "/user/give_gift", "target_id", String.valueOf(userId(red)), "gift_id", "102", "count", "1");
        // A minute of simulated time lets the room's polling pick up the new score: one gift 102
        // is worth 10.
        app.settle(60000);
        assertEquals("10", ((TextView) room().findViewById(R.id.tv_right_score)).getText().toString());
        assertEquals(View.VISIBLE, room().findViewById(R.id.cl_score).getVisibility());

        tap(R.id.btn_setting);
        assertTrue(app.current() instanceof SettingPKModeActivity);
        assertEquals("麦位PK", ((TextView) app.current().findViewById(R.id.tv_pk_mode)).getText().toString());
        app.click(R.id.cl_pk_mode);
        // Dialog items count from zero: item 1 gives pk_mode_type 1, and item 9 below gives 10
        // minutes.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        app.click(R.id.cl_pk_time);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(9);
        app.click(R.id.btn_confirm);
        sent = app.backend.getLastRequest("/broadcast/modify_pk").getParams();
        assertEquals("1", sent.get("pk_mode_type"));
        assertEquals("10", sent.get("minutes"));
        // Confirming the settings returns to the room.
        assertTrue(room() != null);

        tap(R.id.btn_end);
        assertTrue(AppRunner.texts(app.root()).contains("是否提前结算PK？"));
        app.click(R.id.btn_confirm);
        sent = app.backend.getLastRequest("/broadcast/open_pk").getParams();
        assertEquals("3", sent.get("status"));
        // The settle request repeats the mode and minutes just saved.
        assertEquals("1", sent.get("pk_mode_type"));
        assertEquals("10", sent.get("minutes"));
        assertEquals(View.GONE, room().findViewById(R.id.cl_ready_bar).getVisibility());
        assertEquals(View.GONE, room().findViewById(R.id.cl_score).getVisibility());
        // The settled result is announced in the room's text.
        assertTrue(AppRunner.texts(app.root()).toString(), AppRunner.texts(app.root()).contains("恭喜蓝队获得胜利"));
        assertTrue(redClient.channelMessages.toString(), redClient.channelMessages.stream().anyMatch(m -> m.contains("\"type\":\"PK_CLOSE\"")));
    }
}
