/*
 * Drives the red packet flow through the app's screens against the backend, then checks what the
 * backend received and what another RTM client heard. One test sends a packet and checks the send
 * form's guards, the request fields, the room notice and the channel broadcast. The other has the
 * room owner give a packet through the backend before the app starts, then grabs a share and
 * checks the receivers list and the wallet.
 */
package com.zalvitro.vivi.rooms;

import android.widget.TextView;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.RedPacketActivity;
import com.zalvitro.vivi.activity.broadcast.RedPacketGetDetailsActivity;
import com.zalvitro.vivi.activity.broadcast.RedPacketRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sending a red packet into a room, grabbing one, its receivers and my records. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest extends RoomTestBase {

    /**
     * Reads a TextView in whatever activity is in front, so it is only valid once the screen
     * holding that id is showing; an id that screen lacks ends in a null pointer.
     */
    private String text(int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    @Test
    public void sendARedPacketIntoTheRoom() {
        String owner = app.otherUser("13900000002", "小红");
        int id = openRoom(owner, "小红的房间", 1, "");
        // Joins the owner's client to the room's channel before the app enters, so the packet
        // broadcast sent later lands in its list.
        RtmUser red = new RtmUser(userId(owner), id);
        start(100);
        app.clickText("小红的房间");
        app.settle(2000);

        tap(R.id.iv_red_packet);
        assertTrue(app.current() instanceof RedPacketActivity);
        assertEquals("100", text(R.id.tv_diamond_num));
        // Send stays disabled until both the amount and the count hold text.
        assertTrue(!app.current().findViewById(R.id.tv_send).isEnabled());
        app.type(R.id.et_money, "1");
        app.type(R.id.et_red_packet_number, "2");
        assertTrue(app.current().findViewById(R.id.tv_send).isEnabled());
        // 1 diamond over 2 receivers is less than one each, so the app refuses with a toast and
        // sends nothing.
        app.click(R.id.tv_send);
        assertEquals("至少每人1钻石", AppRunner.toast());
        // 200 is more than the 100 bought at start, so the app offers a recharge instead;
        // cancelling must leave no give request on the backend.
        app.type(R.id.et_money, "200");
        app.click(R.id.tv_send);
        assertTrue(AppRunner.texts(app.root()).contains("钻石余额不足，是否前往充值？"));
        app.click(R.id.btn_cancel);
        assertNull(app.backend.getLastRequest("/red_bag/give"));

        app.type(R.id.et_money, "50");
        // The cost shown for 50 diamonds is 56, more than the amount itself; the balance check
        // further down relies on it.
        assertEquals("56", text(R.id.tv_cost));
        app.click(R.id.tv_send);
        Map<String, String> sent = app.backend.getLastRequest("/red_bag/give").getParams();
        assertEquals(String.valueOf(id), sent.get("room_id"));
        assertEquals("50", sent.get("demonds"));
        assertEquals("2", sent.get("count"));
        assertEquals("0", sent.get("delay"));
        assertEquals("0", sent.get("from"));
        assertTrue(room() != null);
        assertTrue(roomTexts().toString(), roomTexts().contains("小明 发出 50钻石红包"));
        // The channel message carries the amount as a JSON number, not a string.
        assertTrue(red.channelMessages.toString(), red.channelMessages.stream().anyMatch(m -> m.contains("\"type\":\"SEN_RED_PACKET\"") && m.contains("\"demonds\":50")));

        tap(R.id.iv_red_packet);
        app.clickText("领取");
        assertTrue(app.current() instanceof RedPacketActivity);
        // The balance left is the 100 bought minus the 56 cost, so 44.
        assertEquals("44", text(R.id.tv_diamond_num));
        app.click(R.id.bar_right_tv);
        assertTrue(app.current() instanceof RedPacketRecordActivity);
        List<String> texts = AppRunner.texts(app.root());
        // Nobody has grabbed yet, so the record still shows the whole 50 left.
        assertTrue(texts.toString(), texts.contains("50钻石") && texts.contains("剩余50钻石"));
    }

    @Test
    public void grabARedPacketAndSeeWhoGotIt() {
        String owner = app.otherUser("13900000002", "小红");
        int id = openRoom(owner, "小红的房间", 1, "");
        app.payDiamonds("13900000002", 100);
        // The owner buys diamonds and gives 30 diamonds in 3 packets through the backend before
        // the app starts, so the packet is already waiting when the user enters.
        app.request(owner, "/red_bag/give", "room_id", String.valueOf(id), "demonds", "30", "count", "3", "delay", "0", "type", "0", "from", "0");
        start();
        app.clickText("小红的房间");
        app.settle(2000);

        tap(R.id.iv_red_packet);
        assertTrue(AppRunner.texts(app.root()).contains("可领取的红包"));
        app.clickText("小红");
        app.click(R.id.btn_get);
        assertEquals("0", app.backend.getLastRequest("/red_bag/receive").getParams().get("from"));
        // The test expects an even share: 30 diamonds over 3 packets gives 10.
        assertEquals("10", ((TextView) app.root().findViewById(R.id.tv_diamond_num)).getText().toString());

        app.click(R.id.tv_get_details);
        assertTrue(app.current() instanceof RedPacketGetDetailsActivity);
        List<String> texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("小明") && texts.contains("小红"));
        app.current().finish();
        app.settle(500);

        // The wallet is read with the session that sent the receive request, and must hold the 10
        // just grabbed.
        assertEquals(10, app.request(app.backend.getLastRequest("/red_bag/receive").getSessionId(), "/user/get_wallet").getAsJsonObject("info").get("demond").getAsInt());
    }
}
