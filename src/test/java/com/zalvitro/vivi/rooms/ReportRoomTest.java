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

/** Job 72: reporting the room from its "more" sheet. */
@RunWith(RobolectricTestRunner.class)
public class ReportRoomTest extends RoomTestBase {

    @Test
    public void reportTheRoom() {
        String owner = app.otherUser("13900000002", "小红");
        openRoom(owner, "小红的房间", 1, "");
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
        assertEquals("0", sent.get("type"));
        assertEquals(String.valueOf(userId(owner)), sent.get("target_id"));
        assertEquals("垃圾广告", sent.get("reason"));
        assertEquals("房间里发广告", sent.get("memo"));
        assertTrue(room() != null);
    }
}
