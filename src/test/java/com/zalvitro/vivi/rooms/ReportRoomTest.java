/*
 * Reports the room and then a seated user through the app's report screen, checking the fields the
 * report request carries each time. A second user takes seat 2 through the backend before the app
 * starts, so that user's card can be opened from the seat.
 */
package com.zalvitro.vivi.rooms;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reporting the room from its "more" sheet, and a user on the mic from their card. */
@RunWith(RobolectricTestRunner.class)
public class ReportRoomTest extends RoomTestBase {

    @Test
    public void reportTheRoom() {
        String owner = app.otherUser("13900000002", "小红");
        int id = openRoom(owner, "小红的房间", 1, "");
        String blue = app.otherUser("13900000003", "小蓝");
        // Enters the room and takes seat 2 through the backend; side 0 is the value for taking a
        // seat.
        app.request(blue, "/broadcast/enter", "id", String.valueOf(id));
        app.request(blue, "/broadcast/updown_user", "id", String.valueOf(id), "user_id", String.valueOf(userId(blue)), "no", "2", "side", "0");
        start();
        app.clickText("小红的房间");
        app.settle(2000);

        tap(R.id.iv_room_more);
        app.clickText("举报房间");
        assertTrue(app.current() instanceof ReportActivity);
        app.clickText("垃圾广告");
        app.type(R.id.et_feedback_content, "房间里发广告");
        app.clickText("确定");
        assertEquals("举报成功", AppRunner.toast());
        Map<String, String> sent = app.backend.getLastRequest("/report/add").getParams();
        // A room report goes out as type 0 with the owner's user id as target, not the room id.
        assertEquals("0", sent.get("type"));
        assertEquals(String.valueOf(userId(owner)), sent.get("target_id"));
        assertEquals("垃圾广告", sent.get("reason"));
        assertEquals("房间里发广告", sent.get("memo"));
        assertTrue(room() != null);

        // Tapping seat 2 opens that user's card, and the report made from it targets that user.
        tapSeat(2);
        app.click(R.id.iv_user_more);
        app.clickText("举报");
        assertTrue(app.current() instanceof ReportActivity);
        app.clickText("垃圾广告");
        app.type(R.id.et_feedback_content, "麦上发广告");
        app.clickText("确定");
        assertEquals("举报成功", AppRunner.toast());
        // Only target and memo are checked the second time; type and reason are not.
        sent = app.backend.getLastRequest("/report/add").getParams();
        assertEquals(String.valueOf(userId(blue)), sent.get("target_id"));
        assertEquals("麦上发广告", sent.get("memo"));
    }
}
