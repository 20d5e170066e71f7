/*
 * Drives the customer's order screens from start to finish against the backend that AppRunner
 * holds. Setup creates 小明 with two approved skills and signs in 小红 with 100 diamonds. 小红 places
 * two orders, and 小明 moves the first one forward through process_order before the app launches.
 * The test then walks the UI from the 我的 tab. It checks each step both on screen and in the last
 * request the backend recorded for that endpoint, and follows the balance from 100 through each
 * charge and the final refund.
 */
package com.zalvitro.vivi.paidan;

import android.view.View;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.message.ConversationFrameActivity;
import com.zalvitro.vivi.activity.partner.MyOrderUserActivity;
import com.zalvitro.vivi.activity.partner.OrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The customer's side of orders: my orders, confirming one done and ordering it again, reminding and cancelling another from its detail. */
@RunWith(RobolectricTestRunner.class)
public class CustomerOrdersTest {

    /**
     * A new runner for each test instance, stopped in tearDown so that no backend or app state
     * reaches the next test.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void finishOneRemindAndCancelAnother() {
        String ming = app.otherUser("13800000001", "小明");
        int kings = Companions.skill(app, ming, "13800000001", 1, "国服打野");
        int chat = Companions.skill(app, ming, "13800000001", 3, "陪你聊天");
        String hong = app.signedIn("13900000002", "小红").getSession_id();
        app.payDiamonds("13900000002", 100);
        int played = Companions.order(app, hong, kings, 2);
        // Statuses 1 and then 3, sent from the companion's session, bring this order to the state
        // that the list shows as 进行中 with a 确认完成 button.
        app.request(ming, "/paidan/order/process_order", "id", String.valueOf(played), "status", "1");
        app.request(ming, "/paidan/order/process_order", "id", String.valueOf(played), "status", "3");
        // Because this order is placed after the first one, it is the newest and sits in row 0,
        // still unaccepted.
        int waiting = Companions.order(app, hong, chat, 1);
        app.launchMain();
        app.clickText("我的");
        assertTrue(app.clickText("我的订单") instanceof MyOrderUserActivity);
        View list = app.current().findViewById(R.id.recyclerview);
        List<String> newest = AppRunner.texts(AppRunner.row(list, 0));
        // Both rows are checked with containsAll and the row's text in the message, so a failure
        // shows what the row actually holds.
        assertTrue(newest.toString(), newest.containsAll(Arrays.asList("已支付", "小明", "#声优聊天", "10钻石/局", "x1")));
        List<String> older = AppRunner.texts(AppRunner.row(list, 1));
        assertTrue(older.toString(), older.containsAll(Arrays.asList("进行中", "#王者荣耀", "x2", "20/局", "确认完成")));

        // the order in progress is confirmed done, then ordered again
        AppRunner.row(list, 1).findViewById(R.id.btn_start).performClick();
        app.settle(1000);
        assertEquals("已完成", AppRunner.toast());
        // finish_order must name the older, in-progress order, not the newest one in row 0.
        assertEquals(String.valueOf(played), app.backend.getLastRequest("/paidan/order/finish_order").getParams().get("id"));
        assertTrue(AppRunner.texts(AppRunner.row(list, 1)).containsAll(Arrays.asList("已完成", "再来一单")));
        // After completion the same button reads 再来一单 and opens the order dialog for the same
        // skill.
        AppRunner.row(list, 1).findViewById(R.id.btn_start).performClick();
        app.settle(500);
        // The 70钻 balance is 100 minus 20 for the two 10-diamond rounds, minus 10 for the chat
        // order.
        assertTrue(AppRunner.texts(app.root()).containsAll(Arrays.asList("王者荣耀", "10/局", "70钻")));
        app.click(R.id.btn_submit);
        assertEquals("下单成功", AppRunner.toast());
        assertEquals(String.valueOf(kings), app.backend.getLastRequest("/paidan/order/create_order").getParams().get("id"));

        // the waiting order: its detail, a reminder, then cancelled and refunded
        AppRunner.row(list, 0).performClick();
        // Tapping row 0 opens the detail of the waiting order. settle returns the activity then in
        // front.
        assertTrue(app.settle(1000) instanceof OrderDetailActivity);
        assertTrue(AppRunner.texts(app.root()).containsAll(Arrays.asList("小明", "待接单", "声优聊天 1*局", "10/局", "取消订单", "提醒接单")));
        assertTrue(app.click(R.id.btn_send_message) instanceof ConversationFrameActivity);
        // The conversation must be opened with 小明's own user id, as his get_info reports it.
        assertEquals(app.request(ming, "/user/get_info").getAsJsonObject("info").get("id").getAsString(),
                app.backend.getLastRequest("/user/is_first_chat").getParams().get("target_id"));
        // Closing the conversation brings the order detail back to the front for its two buttons.
        app.current().finish();
        app.settle(500);
        app.click(R.id.btn_positive);
        assertEquals("已提醒主播接单", AppRunner.toast());
        assertEquals(String.valueOf(waiting), app.backend.getLastRequest("/paidan/order/notice_order").getParams().get("id"));
        // Cancelling leaves the detail and returns to the order list.
        assertTrue(app.click(R.id.btn_negative) instanceof MyOrderUserActivity);
        assertEquals("取消订单成功", AppRunner.toast());
        assertEquals(String.valueOf(waiting), app.backend.getLastRequest("/paidan/order/cancel_order").getParams().get("id"));
        // The balance was 70 before the reorder and 60 after its one 10-diamond round. It is back
        // to 70 once the cancel refunds the waiting order's 10.
        assertEquals(70, app.request(hong, "/user/get_info").getAsJsonObject("info").getAsJsonObject("wallet").get("demond").getAsInt());
    }
}
