package com.zalvitro.vivi.posts;

import android.app.Activity;
import android.view.View;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.dynamic.DynamicDetailActivity;
import com.zalvitro.vivi.activity.dynamic.DynamicGiftListActivity;
import com.zalvitro.vivi.fragment.FragmentDynamicAll;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Gifts to a post: from the wallet or the whole backpack, and the list of who gave. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    /**
     * A new runner for each test instance, stopped after each test.
     */
    private final AppRunner app = new AppRunner();
    private int post;
    private String me;
    /**
     * The root view of the gift panel, captured when it opens. Later clicks and text checks go to
     * it, not to whatever is in front.
     */
    private View gifts;

    /** 小红 posted; I hold 100 diamonds and two lollipops in my backpack, and open her post's gift panel. */
    @Before
    public void openGifts() {
        String hong = app.otherUser("13900000002", "小红");
        post = PostScreens.publish(app, hong, "今天天气真好", "日常分享");
        me = app.signedIn("13800000001", "小明").getSession_id();
        app.payDiamonds("13800000001", 100);
        // The two backpack items of gift 102 that the comment calls lollipops.
        backend.Payments.gifts(app.backend, "13800000001", 102, 2);
        Activity main = app.launchMain();
        app.clickText("动态");
        View all = AppRunner.page(main, FragmentDynamicAll.class).getView().findViewById(R.id.rv_all);
        app.until("the feed", () -> AppRunner.row(all, "今天天气真好") != null);
        AppRunner.row(all, "今天天气真好").findViewById(R.id.constant).performClick();
        app.until("the post", () -> app.current() instanceof DynamicDetailActivity
                && AppRunner.texts(app.current().findViewById(R.id.tv_content)).contains("今天天气真好"));
        app.click(R.id.iv_give_gift);
        gifts = app.root();
        // Waits until the panel lists the rose and shows the 100-diamond balance.
        app.until("the gifts", () -> AppRunner.texts(gifts).containsAll(Arrays.asList("玫瑰", "100")));
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** A rose from the wallet, then the whole backpack at once; too dear a gift is refused. */
    @Test
    public void givesFromTheWalletAndTheWholeBackpack() {
        app.clickText(gifts, "跑车");
        gifts.findViewById(R.id.tv_give_gift).performClick();
        app.settle(500);
        // The sports car costs more than the balance, so a 钻石不足 dialog shows and no give_gift
        // request is sent; btn_cancel closes that dialog.
        assertTrue(AppRunner.texts(app.root()).contains("钻石不足"));
        assertNull(app.backend.getLastRequest("/issue/give_gift"));
        app.click(R.id.btn_cancel);

        app.clickText(gifts, "玫瑰");
        gifts.findViewById(R.id.tv_give_gift).performClick();
        // The balance drops from 100 to 99, so a rose costs 1 diamond.
        app.until("the gift", () -> AppRunner.texts(gifts).contains("99"));
        assertEquals("赠送成功", AppRunner.toast());
        Map<String, String> sent = app.backend.getLastRequest("/issue/give_gift").getParams();
        // Gift 101 is the rose, sent once to the post, with from_source 0 for the wallet.
        assertEquals("101 " + post + " 1 0", sent.get("gift_id") + " " + sent.get("target_id") + " " + sent.get("count") + " " + sent.get("from_source"));

        app.clickText(gifts, "背包");
        app.until("the backpack", () -> AppRunner.texts(gifts).contains("棒棒糖 x2"));
        gifts.findViewById(R.id.tv_send_all).performClick();
        // Giving the whole backpack calls give_gift_all; the wait also needs its success toast.
        app.until("the backpack given", () -> app.backend.getLastRequest("/issue/give_gift_all") != null && "赠送成功".equals(AppRunner.toast()));
        assertEquals(String.valueOf(post), app.backend.getLastRequest("/issue/give_gift_all").getParams().get("target_id"));
        // The post's heat is 21: 1 for the rose plus 20 for two of gift 102, which is 10 heat
        // each.
        assertEquals(21, app.request(me, "/issue/list_give_rank", "issue_id", String.valueOf(post))
                .getAsJsonObject("info").get("heat").getAsInt());
        // The gift list with cat_id 4 is expected to be empty once the backpack has been given
        // away.
        assertEquals(0, app.request(me, "/gift/list", "cat_id", "4").getAsJsonObject("info").getAsJsonArray("gifts").size());
    }

    /** The givers' list, opened from the post's gift heading, ranks them by heat. */
    @Test
    public void listsWhoGaveGifts() {
        String lan = app.otherUser("13900000003", "小兰");
        app.payDiamonds("13900000003", 100);
        // 小兰 gives 3 of gift 102 from the wallet, which is 30 heat.
        app.request(lan, "/issue/give_gift", "gift_id", "102", "target_id", String.valueOf(post), "count", "3", "from_source", "0");
        app.clickText(gifts, "玫瑰");
        gifts.findViewById(R.id.tv_give_gift).performClick();
        app.until("the gift", () -> "赠送成功".equals(AppRunner.toast()));
        // Closing the post returns to the feed, and reopening the post below fetches its heat
        // again.
        app.current().finish();
        app.settle(300);

        View all = AppRunner.page(app.current(), FragmentDynamicAll.class).getView().findViewById(R.id.rv_all);
        AppRunner.row(all, "今天天气真好").findViewById(R.id.constant).performClick();
        app.until("the post's gifts", () -> app.current() instanceof DynamicDetailActivity
                && AppRunner.texts(app.current().findViewById(R.id.tv_hot)).contains("31"));
        app.click(R.id.cl_gift_head);
        Activity list = app.until("the givers", () -> app.current() instanceof DynamicGiftListActivity
                && AppRunner.texts(app.root()).contains("小兰"));
        // The whole screen's text is compared in order: the heading, then the givers ranked by
        // heat, 小兰 at 30 above 小明 at 1.
        assertEquals(Arrays.asList("礼物榜", "共收到2人送礼，累计31热度值", "小兰", "30 热度值", "小明", "1 热度值"), AppRunner.texts(list.getWindow().getDecorView()));
        assertEquals(String.valueOf(post), app.backend.getLastRequest("/issue/list_give_rank").getParams().get("issue_id"));
    }
}
