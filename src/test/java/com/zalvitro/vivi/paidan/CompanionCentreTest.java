/*
 * Robolectric test of the companion's side of orders. 小明 owns two skills, and 小红 is given diamonds
 * and places three orders through the backend. Those orders are then moved by direct requests into
 * accepted, waiting and cancel-requested states before the app starts. The test then works through
 * the companion centre and its order list: it starts the accepted order from its row, accepts the
 * waiting one from its detail, and agrees to the cancel. Last, 小红 finishes the started order, and
 * the centre is expected to show income.
 */
package com.zalvitro.vivi.paidan;

import android.view.View;

import com.google.gson.JsonArray;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.partner.LegendCenterActivity;
import com.zalvitro.vivi.activity.partner.MyOrderActivity;
import com.zalvitro.vivi.activity.partner.OrderDetailActivity;
import com.zalvitro.vivi.fragment.FragmentMyOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The companion's side of orders: the companion centre's statistics, received orders by status, starting, accepting and agreeing to cancel. */
@RunWith(RobolectricTestRunner.class)
public class CompanionCentreTest {

    /**
     * A fresh runner per test method, stopped in tearDown.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void startAcceptAndAgreeToCancel() {
        String me = app.signedIn("13800000001", "小明").getSession_id();
        int kings = Companions.skill(app, me, "13800000001", 1, "国服打野");
        int chat = Companions.skill(app, me, "13800000001", 3, "陪你聊天");
        String hong = app.otherUser("13900000002", "小红");
        app.payDiamonds("13900000002", 100);
        // Order for 2 units; status "1" accepts it as the companion.
        int accepted = Companions.order(app, hong, kings, 2);
        app.request(me, "/paidan/order/process_order", "id", String.valueOf(accepted), "status", "1");
        int waiting = Companions.order(app, hong, chat, 1);
        int cancelling = Companions.order(app, hong, kings, 1);
        app.request(me, "/paidan/order/process_order", "id", String.valueOf(cancelling), "status", "1");
        // Accepted first, then 小红 asks to cancel, leaving it waiting on the companion's answer.
        app.request(hong, "/paidan/order/cancel_order", "id", String.valueOf(cancelling), "cancel_reason", "临时有事");
        app.launchMain();
        app.clickText("我的");
        assertTrue(app.clickText("大神中心") instanceof LegendCenterActivity);
        // Expects 3 orders, no income yet and 2 skills.
        assertTrue(AppRunner.texts(app.root()).containsAll(Arrays.asList("3", "订单数", "0.00", "（共2个技能）")));
        assertTrue(app.click(R.id.cl_my_order) instanceof MyOrderActivity);
        View list = AppRunner.page(app.current(), FragmentMyOrder.class).getView().findViewById(R.id.recyclerview);
        // Rows run newest first: the cancel request, the waiting order, then the accepted one.
        assertTrue(AppRunner.texts(AppRunner.row(list, 0)).containsAll(Arrays.asList("申请取消", "小红", "#王者荣耀", "x1")));
        assertTrue(AppRunner.texts(AppRunner.row(list, 1)).containsAll(Arrays.asList("已支付", "#声优聊天")));
        List<String> acceptedRow = AppRunner.texts(AppRunner.row(list, 2));
        assertTrue(acceptedRow.toString(), acceptedRow.containsAll(Arrays.asList("已接单", "x2", "20/局", "开始")));

        // the accepted order is started from the list
        AppRunner.row(list, 2).findViewById(R.id.btn_start).performClick();
        app.settle(500);
        // Starting asks for confirmation, with a warning that a started order can no longer be
        // cancelled.
        assertTrue(AppRunner.texts(app.root()).contains("开始服务后，不可取消订单。"));
        app.click(R.id.btn_confirm);
        assertTrue(AppRunner.texts(AppRunner.row(list, 2)).contains("进行中"));
        assertEquals(String.valueOf(accepted), app.backend.getLastRequest("/paidan/order/process_order").getParams().get("id"));
        // Starting sends status "3" for the accepted order, and its row then shows 进行中.
        assertEquals("3", app.backend.getLastRequest("/paidan/order/process_order").getParams().get("status"));

        // the waiting one is accepted from its detail
        AppRunner.row(list, 1).performClick();
        assertTrue(app.settle(1000) instanceof OrderDetailActivity);
        assertTrue(AppRunner.texts(app.root()).containsAll(Arrays.asList("小红", "待接单", "声优聊天 1*局", "收入：8.00积分", "拒绝接单", "确认接单")));
        // Confirming from the detail closes it and returns to the order list.
        assertTrue(app.click(R.id.btn_positive) instanceof MyOrderActivity);
        assertEquals("接受订单成功", AppRunner.toast());
        assertEquals(String.valueOf(waiting), app.backend.getLastRequest("/paidan/order/process_order").getParams().get("id"));
        assertEquals("1", app.backend.getLastRequest("/paidan/order/process_order").getParams().get("status"));

        // the customer's cancel request is agreed to; it shows under 已取消
        AppRunner.row(list, 0).performClick();
        assertTrue(app.settle(1000) instanceof OrderDetailActivity);
        assertTrue(AppRunner.texts(app.root()).containsAll(Arrays.asList("取消中", "拒绝", "确认取消")));
        app.click(R.id.btn_positive);
        assertEquals("已确认取消订单", AppRunner.toast());
        // Agreeing to the cancel sends is_accept "1".
        assertEquals("1", app.backend.getLastRequest("/paidan/order/confirm_cancel_order").getParams().get("is_accept"));
        app.clickText("已取消");
        // The 已取消 tab is expected to query with status "6" and to get back only the order just
        // cancelled.
        assertEquals("6", app.backend.getLastRequest("/paidan/order/list_by_anchor").getParams().get("status"));
        JsonArray cancelled = app.backend.getLastRequest("/paidan/order/list_by_anchor").getReplyJson().getAsJsonArray("info");
        assertEquals(1, cancelled.size());
        assertEquals(cancelling, cancelled.get(0).getAsJsonObject().get("id").getAsInt());

        // once the customer confirms the started order done, the centre counts its income
        app.request(hong, "/paidan/order/finish_order", "id", String.valueOf(accepted));
        app.current().finish();
        assertTrue(app.backInFront() instanceof LegendCenterActivity);
        // The expected 16.00 is for the finished two-unit order; the one-unit order's detail
        // showed 8.00.
        assertTrue(AppRunner.texts(app.root()).containsAll(Arrays.asList("16.00", "本月收入", "累计收入")));
    }
}
