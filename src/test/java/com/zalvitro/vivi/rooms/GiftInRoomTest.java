/*
 * Covers sending gifts from inside another user's room. Setup puts 小蓝 on mic seat 2 through
 * backend requests, gives the signed-in user 100 diamonds and three backpack items, and then opens
 * the room. The test first hits the not-enough-diamonds dialog, then sends a paid gift to everyone
 * on the mic, then sends the backpack gift to the owner alone. Each step is checked against the
 * backend request, the wallet and the channel messages.
 */
package com.zalvitro.vivi.rooms;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Gifts to everyone on the mic paid in diamonds, or to the owner from the backpack; too few diamonds. */
@RunWith(RobolectricTestRunner.class)
public class GiftInRoomTest extends RoomTestBase {

    @Test
    public void giveGiftsInTheRoom() {
        String owner = app.otherUser("13900000002", "小红");
        int id = openRoom(owner, "小红的房间", 1, "");
        String blue = app.otherUser("13900000003", "小蓝");
        app.request(blue, "/broadcast/enter", "id", String.valueOf(id));
        app.request(blue, "/broadcast/updown_user", "id", String.valueOf(id), "user_id", String.valueOf(userId(blue)), "no", "2", "side", "0");
        RtmUser red = new RtmUser(userId(owner), id);
        app.signedIn(ME, "小明");
        app.payDiamonds(ME, 100);
        // Gift 102 times three goes into the backpack; it shows later as 棒棒糖 x3.
        backend.Payments.gifts(app.backend, ME, 102, 3);
        startApp();
        app.clickText("小红的房间");
        app.settle(2000);

        tap(R.id.iv_gift);
        assertTrue(AppRunner.texts(app.root()).contains("100"));
        app.click(R.id.tv_all_broadcast);
        // The sports car costs more than the 100 diamonds held, so the dialog appears and no
        // give_gift request is made.
        app.clickText("跑车");
        app.click(R.id.tv_give_gift);
        assertTrue(AppRunner.texts(app.root()).contains("钻石不足"));
        assertNull(app.backend.getLastRequest("/user/give_gift"));
        app.click(R.id.btn_cancel);

        app.clickText("玫瑰");
        app.click(R.id.tv_give_gift);
        Map<String, String> sent = app.backend.getLastRequest("/user/give_gift").getParams();
        // Everyone on the mic means the owner plus 小蓝, sent as one comma-joined target list.
        assertEquals(userId(owner) + "," + userId(blue), sent.get("target_id"));
        assertEquals("101", sent.get("gift_id"));
        assertEquals("1", sent.get("count"));
        assertEquals("0", sent.get("from_source"));
        assertEquals("礼物已送出", AppRunner.toast());
        // One rose to two targets takes the wallet from 100 to 98; the balance is read back with
        // the sender's own session.
        assertEquals(98, app.request(app.backend.getLastRequest("/user/give_gift").getSessionId(), "/user/get_wallet").getAsJsonObject("info").get("demond").getAsInt());
        assertEquals("98", ((android.widget.TextView) app.root().findViewById(R.id.tv_diamond_num)).getText().toString());
        assertTrue(AppRunner.texts(app.root()).contains("玫瑰"));
        assertTrue(red.channelMessages.toString(), red.channelMessages.stream().anyMatch(m -> m.contains("\"type\":\"GIVE_GIFT\"") && m.contains("\"title\":\"玫瑰\"") && m.contains("\"target_length\":2")));

        app.click(R.id.tv_all_broadcast);
        app.clickText("房主");
        app.clickText("背包");
        app.clickText("棒棒糖 x3");
        // tv_send_all sends the whole stack, so the channel message carries number 3 and the
        // all-gift call targets only the owner.
        app.click(R.id.tv_send_all);
        assertEquals(String.valueOf(userId(owner)), app.backend.getLastRequest("/broadcast/give_gift_all").getParams().get("target_id"));
        assertTrue(red.channelMessages.toString(), red.channelMessages.stream().anyMatch(m -> m.contains("\"type\":\"GIVE_GIFT\"") && m.contains("\"title\":\"棒棒糖\"") && m.contains("\"number\":3")));
    }
}
