/*
 * Drives the app end to end under Robolectric through an AppRunner that owns a fake backend, the
 * signed-in user and the running activities. Each test signs in, launches the main screen and
 * moves through it by clicking texts or view ids. It then reads the backend's last request for a
 * path to check what the membership centre, the beginner offer and the recharge popup sent. Every
 * payment attempted here ends in a toast, and the first test also checks that the VIP level is
 * still 0 afterwards. tearDown stops the runner after every test so that no state leaks into the
 * next one.
 */
package com.zalvitro.vivi.store;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.member.MemberCentreActivity;
import com.zalvitro.vivi.activity.mine.member.MemberDiscountsActivity;
import com.zalvitro.vivi.activity.mine.member.MemberGiveActivity;
import com.zalvitro.vivi.dialog.InvestDialog;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.widget.VipView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Membership, the recharge popup and paying their orders with WeChat Pay or
 * Alipay: neither payment app is on this device, so every order ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MemberTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own runner, backend
     * and user.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the runner is always stopped.
        app.stop();
    }

    /** Hands a finished activity's result to the one that started it for a result, as Android does. */
    static void returnResult(Activity caller, Activity finished) {
        // A destroyed activity delivers nothing. Otherwise the caller receives the finished
        // activity's start intent, result code and result intent through its Robolectric shadow,
        // in place of the system's onActivityResult dispatch.
        if (!finished.isDestroyed()) {
            Shadows.shadowOf(caller).receiveResult(finished.getIntent(), Shadows.shadowOf(finished).getResultCode(),
                    Shadows.shadowOf(finished).getResultIntent());
        }
    }

    private List<String> texts() {
        return AppRunner.texts(app.root());
    }

    @Test
    public void buyAndGiveMembershipEndUnpaid() {
        // The signed-in user's session id is used to befriend a second user, and the returned
        // friend id is checked later as the give request's target_id.
        LoginInfoBean.InfoBean me = app.signedIn("13800000001", "小明");
        int friendId = app.befriend(me.getSession_id(), app.otherUser("13900000002", "小红"));
        app.launchMain();
        app.clickText("我的");
        Activity centre = app.click(R.id.tv_member);
        assertTrue(centre.getClass().getName(), centre instanceof MemberCentreActivity);
        assertTrue(texts().toString(), texts().containsAll(List.of("月卡", "季卡", "专属标识", "首月开通30/月,赠送300钻石", "开通会员")));
        // The card's icon loads asynchronously, so the test polls until a drawable is present
        // before it reads the rights.
        app.until("the card's icon", () -> ((ImageView) app.root().findViewById(R.id.iv_member_icon)).getDrawable() != null);
        // The rights' pictures show, each in a colour of its own; 创建群聊, not on 月卡, shows its "off" one until 季卡.
        Set<Integer> colours = new HashSet<>();
        // Each right's picture is awaited on its own before its top-left pixel is read. Seven
        // distinct colours in the set then show that every right got its own picture.
        for (String right : List.of("专属标识", "会员勋章", "彩色发言", "查看访客", "已读回执", "隐身访问", "创建群聊")) {
            app.until(right + "'s picture", () -> rightColour(right) != null);
            colours.add(rightColour(right));
        }
        assertEquals(7, colours.size());
        // The colour of 创建群聊 on the first card is kept so that the switch to 季卡 can be detected as
        // a change from it.
        int off = rightColour("创建群聊");

        app.clickText("季卡");
        // The check waits for a picture with a different colour, not just any picture, because the
        // 季卡 page may still show the old one for a moment.
        app.until("创建群聊's picture on 季卡", () -> rightColour("创建群聊") != null && rightColour("创建群聊") != off);
        assertTrue(texts().toString(), texts().contains("首月开通80/月,赠送800钻石"));
        // Opening the second card sends buy_member_card with id 2. The order number comes from the
        // backend's reply and must come back as order_sn in the WeChat Pay request.
        app.click(R.id.tv_open);
        assertEquals("2", app.backend.getLastRequest("/member_card/buy_member_card").getParams().get("id"));
        String order = app.backend.getLastRequest("/member_card/buy_member_card").getReplyJson().getAsJsonObject("info").get("order_sn").getAsString();
        // The payment sheet's price ¥80.00 matches the 80/月 first-month price shown on the 季卡
        // card.
        assertTrue(texts().toString(), texts().contains("¥80.00"));
        app.click(R.id.tv_buy);
        assertEquals(order, app.backend.getLastRequest("/bfb/wx").getParams().get("order_sn"));
        assertEquals("请先安装微信", AppRunner.toast());

        // The second attempt on the same card switches the sheet to Alipay. The backend replies
        // ret:true to /bfb/ali, yet the app still reports Alipay as unavailable.
        app.click(R.id.tv_open);
        app.click(R.id.pay_ali);
        app.click(R.id.tv_buy);
        assertTrue(app.backend.getLastRequest("/bfb/ali").getReply().contains("\"ret\":true"));
        assertEquals("支付宝支付暂不可用", AppRunner.toast());

        // Giving opens a friend picker. Its result is handed back by hand through returnResult,
        // and settle lets the give request go out.
        Activity pick = app.click(R.id.tv_give);
        assertTrue(pick.getClass().getName(), pick instanceof MemberGiveActivity);
        app.clickText("小红");
        returnResult(centre, pick);
        app.settle(1000);
        Map<String, String> give = app.backend.getLastRequest("/member_card/give_member_card").getParams();
        // The give order is for the same 季卡 (id 2), addressed to the befriended user.
        assertEquals("2", give.get("id"));
        assertEquals(String.valueOf(friendId), give.get("target_id"));
        app.click(R.id.pay_wechat);
        app.click(R.id.tv_buy);
        assertEquals("请先安装微信", AppRunner.toast());
        // After three unpaid orders (two purchases and one gift), the user's VIP level on the
        // backend is still 0.
        assertEquals(0, app.request(me.getSession_id(), "/member/get_my_vip").getAsJsonObject("info").get("level").getAsInt());
    }

    @Test
    public void youthModeBlocksBuyingMembership() {
        String session = app.signedIn("13800000001", "小明").getSession_id();
        // Youth mode is switched on server-side, with a password, before the main screen launches,
        // so the app loads it when it starts.
        app.request(session, "/user/modify_info", "key", "mode", "value", "1", "password", "1234");
        app.launchMain();
        app.clickText("我的");
        app.click(R.id.tv_member);
        app.click(R.id.tv_open);
        assertEquals("青年模式已开启", AppRunner.toast());
        app.click(R.id.tv_give);
        assertEquals("青年模式已开启", AppRunner.toast());
        // Both buttons are refused by toast only: the centre stays in front and no buy request
        // reaches the backend.
        assertTrue(app.current() instanceof MemberCentreActivity);
        assertNull(app.backend.getLastRequest("/member_card/buy_member_card"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void beginnerOfferEndsUnpaid() {
        app.signedIn("13800000001", "小明");
        Activity main = app.launchMain();
        // The offer's badge counts down over the 动态 tab, clear of its 发布 button, and opens the offer.
        app.clickText("动态");
        ViewGroup content = main.findViewById(android.R.id.content);
        // The badge is the last child added to the activity's content view, so it is the topmost
        // view there.
        View badge = content.getChildAt(content.getChildCount() - 1);
        assertTrue(badge instanceof VipView && badge.isShown());
        Rect shown = new Rect();
        Rect publish = new Rect();
        assertTrue(badge.getGlobalVisibleRect(shown) && main.findViewById(R.id.tv_release).getGlobalVisibleRect(publish));
        assertFalse(shown + " over " + publish, Rect.intersects(shown, publish));
        badge.performClick();
        // settle returns the activity in front once the app is idle, here the offer screen the
        // badge opened.
        Activity offer = app.settle(1500);
        assertTrue(offer.getClass().getName(), offer instanceof MemberDiscountsActivity);
        assertTrue(texts().toString(), texts().containsAll(List.of("6元", "原价30元", "新人专享", "玫瑰", "棒棒糖")));
        // Only the prefix is checked because the remaining time after it keeps changing.
        assertTrue(texts().toString(), texts().stream().anyMatch(t -> t.startsWith("福利限时 ")));
        app.click(R.id.ll_open);
        // The beginner offer orders card id 3, priced ¥6.00 in the payment sheet.
        assertEquals("3", app.backend.getLastRequest("/member_card/buy_member_card").getParams().get("id"));
        assertTrue(texts().toString(), texts().contains("¥6.00"));
        app.click(R.id.tv_buy);
        assertEquals("请先安装微信", AppRunner.toast());
        // A failed payment leaves the offer screen open.
        assertFalse(offer.isFinishing());
    }

    /** The colour of the picture loaded beside a member right's title on the card shown, or null while there is none. */
    private Integer rightColour(String right) {
        // The card in view is found through the pager's adapter by its current index. Its row
        // holding the right's title is then searched for the icon. A drawable that is not a
        // bitmap, such as a placeholder or none at all, yields null, so callers keep polling.
        ViewPager cards = app.root().findViewById(R.id.view_pager);
        View card = ((FragmentPagerAdapter) cards.getAdapter()).getItem(cards.getCurrentItem()).getView();
        Drawable picture = ((ImageView) AppRunner.row(card, right).findViewById(R.id.iv_member_rights_icon)).getDrawable();
        return picture instanceof BitmapDrawable ? ((BitmapDrawable) picture).getBitmap().getPixel(0, 0) : null;
    }

    /** Taps the view showing text inside root (or its nearest clickable parent). */
    private void tap(View root, String text) {
        // The assertion's message lists every text under root, so a missing row shows what was on
        // screen instead.
        View view = AppRunner.row(root, text);
        assertTrue(text + " in " + AppRunner.texts(root), view != null);
        view.performClick();
        // Each tap waits 1.5 s so that requests, toasts and dialogs it starts have finished before
        // the next check.
        app.settle(1500);
    }

    private void tap(View root, int id) {
        root.findViewById(id).performClick();
        app.settle(1500);
    }

    @Test
    public void rechargePopupOrdersDiamondsOrMembership() {
        app.signedIn("13800000001", "小明");
        Activity main = app.launchMain();
        InvestDialog dialog = new InvestDialog(main);
        dialog.show();
        app.settle(1500);
        // The popup's views live in the dialog's own window, not in the activity's root, so every
        // lookup goes through its decor view.
        View popup = dialog.getWindow().getDecorView();
        RecyclerView list = popup.findViewById(R.id.rv_invest);
        assertTrue(AppRunner.texts(popup).toString(), AppRunner.texts(popup).containsAll(List.of("月卡", "30.0元", "加送300钻石")));
        // Paying with no item selected only raises a toast.
        tap(popup, R.id.btn_invest);
        assertEquals("请选择会员", AppRunner.toast());

        // RecyclerView binds only rows near the viewport, so position 2 is scrolled in before its
        // 60-diamond row can be found. Buying it sends exchange_demond/buy with id 1.
        list.scrollToPosition(2);
        app.settle(200);
        assertTrue(AppRunner.texts(popup).toString(), AppRunner.texts(popup).containsAll(List.of("60钻石", "6.0元")));
        tap(popup, "60钻石");
        tap(popup, R.id.btn_invest);
        assertEquals("1", app.backend.getLastRequest("/exchange_demond/buy").getParams().get("id"));
        assertEquals("请先安装微信", AppRunner.toast());

        // Scrolling back to the first row selects the monthly card and switches to Alipay, which
        // orders member card id 1.
        list.scrollToPosition(0);
        app.settle(200);
        tap(popup, "月卡");
        tap(popup, R.id.cl_ali_pay);
        tap(popup, R.id.btn_invest);
        assertEquals("1", app.backend.getLastRequest("/member_card/buy_member_card").getParams().get("id"));
        assertEquals("支付宝支付暂不可用", AppRunner.toast());
        // The wallet is read with the session sent to /bfb/ali, which is the signed-in user's, and
        // still holds 0 diamonds.
        assertEquals(0, app.request(app.backend.getLastRequest("/bfb/ali").getSessionId(), "/user/get_wallet")
                .getAsJsonObject("info").get("demond").getAsInt());
    }
}
