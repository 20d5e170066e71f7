/*
 * Sends a city broadcast from the one-vs-one tab, starting with a balance of 100 diamonds set by
 * start(100). The screen shows a cost of 20 and the balance. An empty send is refused without a
 * request. A real send posts the content, lowers the balance by the cost and clears the input.
 */
package com.zalvitro.vivi.rooms;

import android.widget.TextView;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.BroadcastSameCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A city-wide broadcast from the one-vs-one tab; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
public class CityBroadcastTest extends RoomTestBase {

    @Test
    public void sendACityBroadcast() {
        start(100);
        app.clickText("一对一");
        app.clickText("同城广播");
        app.settle(1000);
        assertTrue(app.current() instanceof BroadcastSameCityActivity);
        assertEquals("20", ((TextView) app.current().findViewById(R.id.tv_cost_diamond)).getText().toString());
        assertEquals("100", ((TextView) app.current().findViewById(R.id.tv_own_diamond)).getText().toString());

        app.click(R.id.btn_send_broadcast);
        assertEquals("不能发送空消息", AppRunner.toast());
        assertNull(app.backend.getLastRequest("/broadcast/broadcast_to_city"));

        app.type(R.id.edt_broadcast_content, "今晚八点开黑");
        app.click(R.id.btn_send_broadcast);
        assertEquals("发送成功", AppRunner.toast());
        assertEquals("今晚八点开黑", app.backend.getLastRequest("/broadcast/broadcast_to_city").getParams().get("content"));
        // 100 minus the cost of 20 leaves 80.
        assertEquals("80", ((TextView) app.current().findViewById(R.id.tv_own_diamond)).getText().toString());
        assertEquals("", ((TextView) app.current().findViewById(R.id.edt_broadcast_content)).getText().toString());
    }
}
