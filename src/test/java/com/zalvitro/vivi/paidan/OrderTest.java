/*
 * Tests ordering from a companion's detail page. openOrderDialog builds the state each test needs:
 * 小明's skill at a chosen price per round, and 小红 with 100 diamonds, some of which may already be
 * spent on an earlier order. It then goes from the 陪练 tab through the first partner row to the
 * order dialog. It also stores the skill id in kings, so it must run before any assertion that
 * reads that field. The tests check the dialog's count and balance, and what create_order receives
 * or whether it is sent at all.
 */
package com.zalvitro.vivi.paidan;

import android.view.View;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.partner.PartnerInfoActivity;
import com.zalvitro.vivi.fragment.FragmentOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Ordering a companion's skill from their detail page, paid from the diamond balance. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private final AppRunner app = new AppRunner();
    /**
     * Set by openOrderDialog; it holds 0 until that method has run.
     */
    private int kings;

    @After
    public void tearDown() {
        app.stop();
    }

    /** 小红, after spending the diamonds spent on earlier orders, opens 小明's skill from the 陪练 page and the order dialog there. */
    private void openOrderDialog(String price, int spent) {
        String ming = app.otherUser("13800000001", "小明");
        kings = Companions.skill(app, ming, "13800000001", 1, "国服打野");
        // price_type 0 is the per-round price, shown as N/局.
        app.request(ming, "/paidan/modify_skill", "id", String.valueOf(kings), "demond", price, "price_type", "0");
        String hong = app.signedIn("13900000002", "小红").getSession_id();
        app.payDiamonds("13900000002", 100);
        if (spent > 0) {
            // Spends the amount as whole rounds. For example, spent 100 at price 50 orders 2
            // rounds, leaving a balance of 0.
            Companions.order(app, hong, kings, spent / Integer.parseInt(price));
        }
        app.launchMain();
        app.clickText("陪练");
        // The partner list lives in the FragmentOrder page of the main activity, so it is reached
        // through that fragment's view.
        View partners = AppRunner.page(app.current(), FragmentOrder.class).getView().findViewById(R.id.rv_partners);
        AppRunner.row(partners, 0).performClick();
        assertTrue(app.settle(1000) instanceof PartnerInfoActivity);
        app.click(R.id.btn_order);
    }

    @Test
    public void orderTwoRounds() {
        openOrderDialog("20", 0);
        // With nothing spent, the dialog starts at count 1 and shows the full 100-diamond balance.
        assertTrue(AppRunner.texts(app.root()).containsAll(Arrays.asList("王者荣耀", "1", "20/局", "100钻")));
        app.click(R.id.btn_plus);
        app.click(R.id.btn_plus);
        // The count goes 1 → 2 → 3 → 2, so 2 rounds are submitted.
        app.click(R.id.btn_minus);
        app.click(R.id.btn_submit);
        assertEquals("下单成功", AppRunner.toast());
        Map<String, String> sent = app.backend.getLastRequest("/paidan/order/create_order").getParams();
        assertEquals(String.valueOf(kings), sent.get("id"));
        assertEquals("2", sent.get("count"));
        // The start date must have the form yyyy-MM-dd HH:mm, the same form that Companions.order
        // sends.
        assertTrue(sent.get("start_date").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // The request's own session_id identifies 小红, whose balance is 100 minus 2 rounds at 20,
        // which is 60.
        assertEquals(60, app.request(sent.get("session_id"), "/user/get_info").getAsJsonObject("info").getAsJsonObject("wallet").get("demond").getAsInt());
    }

    @Test
    public void tooSmallABalanceIsRefused() {
        openOrderDialog("50", 100);
        // Two rounds at 50 in setup took the whole balance.
        assertTrue(AppRunner.texts(app.root()).contains("0钻"));
        app.click(R.id.btn_submit);
        assertEquals("余额不足，请前往充值", AppRunner.toast());
        // The only create_order on record is the one from setup, so the refused submit never
        // reached the backend.
        assertEquals(1, app.backend.getRequests("/paidan/order/create_order").size());
    }
}
