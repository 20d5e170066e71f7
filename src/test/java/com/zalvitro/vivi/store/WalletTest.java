/*
 * Runs the wallet screens through AppRunner's fake backend. signedInWithScore seeds a new user's
 * score in the backend catalogue, signs in and opens the mine tab, so it must run before any other
 * step of a test. The tests check the requests behind buying diamonds, exchanging score for gold,
 * binding payout accounts and cashing out. They also check the balances and records the screens
 * show afterwards. Score counts hundredths, so 1000 shows as ￥10.0 and a 500 exchange is recorded
 * as -5.0.
 */
package com.zalvitro.vivi.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.BindPayActivity;
import com.zalvitro.vivi.activity.mine.ExchangeDetailActivity;
import com.zalvitro.vivi.activity.mine.IntegrationActivity;
import com.zalvitro.vivi.activity.mine.MyResourceActivity;
import com.zalvitro.vivi.activity.mine.ResourceExplainActivity;
import com.zalvitro.vivi.activity.mine.change.CashoutActivity;
import com.zalvitro.vivi.fragment.BindBankPayFragment;
import com.zalvitro.vivi.model.bean.wx.WxUserInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The wallet and its history, cash-out and the accounts it pays to,
 * reached from the "mine" tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class WalletTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    private List<String> texts() {
        return AppRunner.texts(app.root());
    }

    /**
     * Reads from whichever activity is in front, so the same id gives different texts as screens
     * change.
     */
    private String text(int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    /**
     * Taps the row holding text and waits 2 s for the dialog or request it starts.
     */
    private void tapRow(String text) {
        AppRunner.row(app.root(), text).performClick();
        app.settle(2000);
    }

    /** A new user whose wallet starts with this score (hundredths, as cash-out counts it). */
    private void signedInWithScore(int score) {
        // The catalogue entry is changed before signedIn, because the user is created, with this
        // wallet, at sign-in.
        app.backend.getCatalogue().getAsJsonObject("new_user_wallet").addProperty("score", score);
        app.signedIn("13800000001", "小明");
        app.launchMain();
        app.clickText("我的");
    }

    @Test
    public void diamondPackEndsUnpaidAndLeavesNoRecord() {
        signedInWithScore(0);
        Activity wallet = app.click(R.id.cl_diamond);
        assertTrue(wallet.getClass().getName(), wallet instanceof MyResourceActivity);
        assertEquals("我的钻石", text(R.id.tv_center));
        assertEquals("0", text(R.id.tv_resource_num));

        // The 300-diamond pack orders id 2 at ¥30.00. The failed WeChat payment leaves the balance
        // at 0.
        tapRow("300");
        assertEquals("2", app.backend.getLastRequest("/exchange_demond/buy").getParams().get("id"));
        assertTrue(texts().toString(), texts().contains("¥30.00"));
        app.click(R.id.tv_buy);
        assertEquals("请先安装微信", AppRunner.toast());
        assertEquals("0", text(R.id.tv_resource_num));

        Activity detail = app.click(R.id.tv_detail);
        assertTrue(detail.getClass().getName(), detail instanceof ExchangeDetailActivity);
        assertEquals("钻石明细", text(R.id.tv_center));
        // The diamond history asks for its first page at offset 0 and, with no paid order, shows
        // its empty text.
        assertEquals("0", app.backend.getLastRequest("/exchange_demond/list_logs").getParams().get("first"));
        assertTrue(texts().toString(), texts().contains("暂无记录"));

        // "My points" has no caller: opened as its code allows, it shows its own page.
        detail.startActivity(new Intent(detail, IntegrationActivity.class));
        assertEquals("我的积分", ((TextView) app.settle(500).findViewById(R.id.tv_center)).getText().toString());
    }

    @Test
    public void exchangeScoreForGoldAndSeeRecords() {
        signedInWithScore(900);
        app.click(R.id.cl_resource);
        assertEquals("我的金币", text(R.id.tv_center));
        assertEquals("0", text(R.id.tv_resource_num));

        tapRow("100");
        assertTrue(texts().toString(), texts().contains("确定用100积分兑换10金币吗？"));
        app.click(R.id.btn_confirm);
        // Exchanging 100 score sends id 1 and yields 10 gold. The next 500 yields 60 more, so 10 +
        // 60 = 70, and 900 − 100 − 500 = 300 score remains.
        assertEquals("1", app.backend.getLastRequest("/exchange/exchange_score").getParams().get("id"));
        assertEquals("兑换成功", AppRunner.toast());
        assertEquals("10", text(R.id.tv_resource_num));
        tapRow("500");
        app.click(R.id.btn_confirm);
        assertEquals("70", text(R.id.tv_resource_num));
        // 300 score left: too little for another 500.
        tapRow("500");
        app.click(R.id.btn_confirm);
        assertEquals("积分不足", AppRunner.toast());
        // The refused exchange leaves gold at 70.
        assertEquals("70", text(R.id.tv_resource_num));

        assertTrue(app.click(R.id.tv_explain) instanceof ResourceExplainActivity);
        assertEquals("说明", text(R.id.tv_center));
        app.current().finish();
        app.settle(200);
        app.click(R.id.tv_detail);
        assertEquals("金币明细", text(R.id.tv_center));
        List<String> records = texts();
        // Each exchange is recorded with the score spent in hundredths: 500 → -5.0, 100 → -1.0.
        assertTrue(records.toString(), records.containsAll(List.of("兑换60金币", "-5.0", "兑换10金币", "-1.0")));
        // Records list newest first, so the 60-gold exchange comes before the 10-gold one.
        assertTrue(records.indexOf("兑换60金币") < records.indexOf("兑换10金币"));
    }

    @Test
    public void bindAccountsAndCashOut() {
        signedInWithScore(1000);
        app.click(R.id.cl_resource);
        Activity cashout = app.click(R.id.tv_cash_out);
        assertTrue(cashout.getClass().getName(), cashout instanceof CashoutActivity);
        // A score of 1000 hundredths shows as ￥10.0 available.
        assertEquals("￥10.0", text(R.id.tv_allow_cash_num));
        app.type(R.id.edt_fun, "5");
        app.click(R.id.btn_submit);
        assertEquals("请先绑定微信号", AppRunner.toast());
        // With no WeChat account bound, submitting stops at a toast and no cash-out request is
        // sent.
        assertNull(app.backend.getLastRequest("/drawcash/apply_by_score"));

        Activity bind = app.click(R.id.btn_bind_alipay);
        assertTrue(bind.getClass().getName(), bind instanceof BindPayActivity);
        app.type(R.id.edt_bank_card, "xiaoming@example.com");
        // Submit stays disabled until the name is filled in as well.
        assertFalse(app.root().findViewById(R.id.btn_submit).isEnabled());
        app.type(R.id.edt_name, "王小明");
        app.click(R.id.btn_submit);
        Map<String, String> ali = app.backend.getLastRequest("/user_bank/bind_bank").getParams();
        // The Alipay binding is sent as type 1 with the account and real name. The bank binding
        // below is type 0 with the bank name.
        assertEquals("1", ali.get("type"));
        assertEquals("xiaoming@example.com", ali.get("cardno"));
        assertEquals("王小明", ali.get("truename"));
        assertEquals("绑定成功", AppRunner.toast());
        assertEquals(cashout, app.current());
        assertEquals("已绑定", text(R.id.btn_bind_alipay));

        app.click(R.id.btn_bind_bank);
        View bank = null;
        // The bank form lives in a fragment of the current activity. Its view is taken from the
        // fragment manager, and its fields are set directly.
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof BindBankPayFragment) {
                bank = f.getView();
            }
        }
        ((TextView) bank.findViewById(R.id.edt_name)).setText("王小明");
        ((TextView) bank.findViewById(R.id.edt_bank)).setText("招商银行");
        ((TextView) bank.findViewById(R.id.edt_bank_card)).setText("6225880112345678");
        bank.findViewById(R.id.btn_submit).performClick();
        app.settle(2000);
        Map<String, String> card = app.backend.getLastRequest("/user_bank/bind_bank").getParams();
        assertEquals("0", card.get("type"));
        assertEquals("招商银行", card.get("bank_name"));
        assertEquals("6225880112345678", card.get("cardno"));
        assertEquals("已绑定", text(R.id.btn_bind_bank));

        // WeChat (not on this device) leaves the bound account's profile where WXEntryActivity keeps it.
        UserInfoHelper.saveWXInfo(cashout, new Gson().fromJson("{\"openid\":\"wx-openid-1001\",\"nickname\":\"小明的微信\"}", WxUserInfoBean.class));
        // Cash-out is reopened from the wallet so that it reads the saved WeChat profile and shows
        // it as bound.
        cashout.finish();
        app.settle(500);
        app.click(R.id.tv_cash_out);
        assertTrue(texts().toString(), texts().containsAll(List.of("小明的微信", "已绑定")));
        app.type(R.id.edt_fun, "20");
        app.click(R.id.btn_submit);
        // 20 is more than the ￥10.0 available, so it is refused.
        assertEquals("积分不足", AppRunner.toast());
        app.type(R.id.edt_fun, "5");
        app.click(R.id.btn_submit);
        Map<String, String> draw = app.backend.getLastRequest("/drawcash/apply_by_score").getParams();
        // The amount is sent as typed, with the bound WeChat openid, and the available cash drops
        // from ￥10.0 to ￥5.0.
        assertEquals("5", draw.get("score"));
        assertEquals("wx-openid-1001", draw.get("openid"));
        assertEquals("提现成功", AppRunner.toast());
        assertEquals("￥5.0", text(R.id.tv_allow_cash_num));
    }
}
