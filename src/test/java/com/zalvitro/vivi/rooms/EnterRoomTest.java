/*
 * Drives the app through Robolectric to enter another user's room, once by tapping its card on the
 * home list and once from a link into a password-locked room. Each test creates the owner and the
 * room on the fake backend through the base class and then launches the app. It then checks the
 * room's visible texts, the backend requests recorded and the RTM channel the worker thread
 * joined.
 */
package com.zalvitro.vivi.rooms;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.AppClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Entering a room from a room card or a link; a locked room asks for its password. */
@RunWith(RobolectricTestRunner.class)
public class EnterRoomTest extends RoomTestBase {

    @Test
    public void roomCardOpensTheRoom() {
        String owner = app.otherUser("13900000002", "小红");
        // The empty fourth argument is the room password, so tapping the card enters directly; the
        // locked test passes "2468" here.
        int id = openRoom(owner, "小红的房间", 1, "");
        start();
        app.clickText("小红的房间");
        app.settle(2000);

        List<String> texts = roomTexts();
        assertTrue(texts.toString(), texts.contains("小红的房间") && texts.contains("ID: 100001") && texts.contains("小红"));
        assertTrue(texts.toString(), texts.contains("1号麦") && texts.contains("8号麦") && texts.contains("上麦"));
        // The same room id must reach the enter call, the room fetch and the joined RTM channel.
        assertEquals(String.valueOf(id), app.backend.getLastRequest("/broadcast/enter").getParams().get("id"));
        assertEquals(String.valueOf(id), app.backend.getLastRequest("/broadcast/get").getParams().get("id"));
        assertEquals(String.valueOf(id), AppClient.getInstance().getWorkerThread().getRtmChannel().getId());
    }

    @Test
    public void lockedRoomAsksForItsPassword() {
        String owner = app.otherUser("13900000002", "小红");
        int id = openRoom(owner, "小红的密室", 1, "2468");
        startFromLink(id);
        assertTrue(AppRunner.texts(app.root()).contains("房间已上锁"));
        // A wrong password is rejected, so no room screen opens, yet the typed value is still sent
        // with the enter request.
        app.type(R.id.et_dialog_content, "1111");
        app.click(R.id.btn_confirm);

        assertEquals("房间密码错误", AppRunner.toast());
        assertNull(room());
        assertEquals("1111", app.backend.getLastRequest("/broadcast/enter").getParams().get("password"));
    }
}
