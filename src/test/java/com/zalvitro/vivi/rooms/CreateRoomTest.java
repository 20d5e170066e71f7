/*
 * Creates a room from the home tab, starting from two states. A user the backend marks as
 * real-name verified reaches the create screen. A missing name is refused without an open request;
 * then the name, announcement and picked cover are sent, and the app enters the new room. An
 * unverified user who taps create lands on the verification screen, and the app never asks for
 * that user's room.
 */
package com.zalvitro.vivi.rooms;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.CreateRoomActivity;
import com.zalvitro.vivi.activity.mine.auth.AuthMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Creating my own room from the home tab (after the real-name check), then entering it. */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomTest extends RoomTestBase {

    @Test
    public void verifiedUserCreatesAndEntersTheirRoom() {
        app.signedIn(ME, "小明");
        // The verified state is set on the backend before the app starts, so no verification
        // screen appears.
        app.backend.setRealAuthed(ME);
        startApp();
        app.click(R.id.iv_create);
        assertTrue(app.current() instanceof CreateRoomActivity);

        app.click(R.id.bar_right_btn);
        assertEquals("请输入房间名称", AppRunner.toast());
        assertNull(app.backend.getLastRequest("/broadcast/open"));

        app.type(R.id.et_room_name, "小明的派对");
        app.type(R.id.et_room_announce, "一起聊天");
        app.click(R.id.iv_room_img);
        pickPicture();
        app.click(R.id.bar_right_btn);
        app.settle(2000);

        Map<String, String> sent = app.backend.getLastRequest("/broadcast/open").getParams();
        assertEquals("小明的派对", sent.get("title"));
        assertEquals("一起聊天", sent.get("announce"));
        assertEquals("1", sent.get("cat"));
        // The cover picture is sent inline as a base64 PNG data URL.
        assertTrue(sent.get("thumb").startsWith("data:image/png;base64,"));
        List<String> texts = roomTexts();
        assertTrue(texts.toString(), texts.contains("小明的派对") && texts.contains("小明"));
        assertEquals(android.view.View.VISIBLE, room().findViewById(R.id.iv_room_menu).getVisibility());
        // The enter request names room 1, which the test takes as the id of the room just opened.
        assertEquals("1", app.backend.getLastRequest("/broadcast/enter").getParams().get("id"));
    }

    @Test
    public void unverifiedUserIsSentToVerification() {
        start();
        app.click(R.id.iv_create);
        assertTrue(app.current().getClass().getName(), app.current() instanceof AuthMainActivity);
        assertNull(app.backend.getLastRequest("/broadcast/get_my"));
    }
}
