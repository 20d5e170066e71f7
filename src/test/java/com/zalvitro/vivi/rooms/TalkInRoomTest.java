/*
 * Sends room chat from the app as plain text, barrage, picture and expression, and checks each
 * against the message the owner's RTM client receives and the backend log requests. say opens the
 * chat bar, optionally switches to barrage, fills the field and taps send; last reads the newest
 * channel message. A second test holds the backend's expression categories reply until the panel
 * has been dismissed.
 */
package com.zalvitro.vivi.rooms;

import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.dialog.broadcast.BroadcastExpressionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Talking in a room: text, barrage, picture, expression; what others say shows too. */
@RunWith(RobolectricTestRunner.class)
public class TalkInRoomTest extends RoomTestBase {

    /**
     * Every step goes through tap, which fails with the view's resource name when the room lacks
     * that view, and then lets the app run for two seconds.
     */
    private void say(String text, boolean barrage) {
        tap(R.id.iv_room_statement);
        app.settle(600);
        if (barrage) {
            tap(R.id.iv_danmu);
        }
        TextView field = room().findViewById(R.id.et_text);
        field.requestFocus();
        field.setText(text);
        tap(R.id.iv_send);
    }

    /**
     * Throws on an empty list, so it is only called after at least one message was expected.
     */
    private static String last(List<String> messages) {
        return messages.get(messages.size() - 1);
    }

    @Test
    public void talkInTheRoom() {
        String owner = app.otherUser("13900000002", "小红");
        int id = openRoom(owner, "小红的房间", 1, "");
        RtmUser red = new RtmUser(userId(owner), id);
        start(100);
        // The signed-in user's session id is taken from the login request, so that user's wallet
        // can be queried later.
        String me = app.backend.getLastRequest("/user/login_session").getSessionId();
        app.clickText("小红的房间");
        app.settle(2000);

        say("大家好", false);
        assertTrue(roomTexts().contains("大家好"));
        assertTrue(last(red.channelMessages), last(red.channelMessages).contains("\"data\":\"大家好\"") && last(red.channelMessages).contains("\"user_name\":\"小明\""));
        assertEquals(String.valueOf(id), app.backend.getLastRequest("/action_log/log_room_chat").getParams().get("room_id"));

        // The word filter masks the word with asterisks, both on screen and in the message sent to
        // the channel.
        say("你滚蛋吧", false);
        assertTrue(roomTexts().toString(), roomTexts().contains("你**吧"));
        assertTrue(last(red.channelMessages), last(red.channelMessages).contains("\"data\":\"你**吧\""));

        // The count is kept so the empty send can be shown to add no channel message.
        int sent = red.channelMessages.size();
        say("", false);
        assertEquals("不能发送空消息", AppRunner.toast());
        assertEquals(sent, red.channelMessages.size());

        say("弹幕来了", true);
        assertEquals(String.valueOf(id), app.backend.getLastRequest("/action_log/pop_room").getParams().get("room_id"));
        assertTrue(last(red.channelMessages), last(red.channelMessages).contains("\"data\":\"弹幕来了\"") && last(red.channelMessages).contains("\"is_danmu\":true"));
        // 100 were bought at start and 90 are left, so the messages so far cost 10 in all.
        assertEquals(90, app.request(me, "/user/get_wallet").getAsJsonObject("info").get("demond").getAsInt());

        // A message from the owner's client in the channel appears in the room's chat.
        red.send("{\"uid\":" + userId(owner) + ",\"type\":\"STATEMENT\",\"data\":\"欢迎小明\",\"user_name\":\"小红\",\"statement_type\":0,\"seat_no\":-1}");
        assertTrue(roomTexts().toString(), roomTexts().contains("欢迎小明"));

        tap(R.id.iv_room_statement);
        app.settle(600);
        room().findViewById(R.id.cl_edit_text).findViewById(R.id.iv_picture).performClick();
        app.settle(500);
        pickPicture();
        // The picture is first uploaded through update_img as a data URI, then sent to the channel
        // as statement_type 4 with the backend's file URL.
        assertTrue(app.backend.getLastRequest("/user/update_img").getParams().get("img").startsWith("data:image/png;base64,"));
        assertTrue(last(red.channelMessages), last(red.channelMessages).contains("\"statement_type\":4") && last(red.channelMessages).contains(app.backend.getUrl() + "/files/img_"));

        tap(R.id.tv_microphone);
        tap(R.id.iv_room_expression);
        app.clickText("摇骰子");
        // An expression sends two messages, a SEND_EXPRESSION and a chat statement of type 7, both
        // carrying its name.
        assertTrue(red.channelMessages.toString(), red.channelMessages.stream().anyMatch(m -> m.contains("\"type\":\"SEND_EXPRESSION\"") && m.contains("\"data\":\"摇骰子\"")));
        assertTrue(last(red.channelMessages), red.channelMessages.stream().anyMatch(m -> m.contains("\"statement_type\":7") && m.contains("\"data\":\"摇骰子\"")));
    }

    /** The expression panel closed before its categories arrive. */
    @Test
    public void expressionPanelClosedBeforeItsCategories() throws Exception {
        String owner = app.otherUser("13900000002", "小红");
        openRoom(owner, "小红的房间", 1, "");
        JsonObject categories = app.request(owner, "/gift/list_cat", "type", "1");
        start();
        app.clickText("小红的房间");
        app.settle(2000);
        // The latch holds the backend's category reply, for up to 5 seconds, until the panel has
        // been closed.
        CountDownLatch closed = new CountDownLatch(1);
        app.backend.on("/gift/list_cat", r -> {
            closed.await(5, TimeUnit.SECONDS);
            return categories;
        });
        room().findViewById(R.id.iv_room_expression).performClick();
        // Idling only the main looper shows the dialog while its categories request is still held
        // on the backend.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppRunner.page(app.current(), BroadcastExpressionDialog.class).dismiss();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Releasing the latch lets the reply arrive after dismissal; the room must still be in
        // front afterwards.
        closed.countDown();
        app.settle(1000);
        assertTrue(roomTexts().contains("小红的房间"));
    }
}
