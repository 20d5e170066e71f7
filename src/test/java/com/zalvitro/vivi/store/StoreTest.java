/*
 * Runs the dress-up store and the backpack through AppRunner's fake backend. The user is funded
 * with diamonds through payDiamonds, and openStore then reaches the store from the mine tab. The
 * tests check the requests each purchase, gift and wear action sends and the balance label after
 * each one. The first test follows the balance 100 → 70 → 40 and a refused 60-diamond buy. The
 * second buys an item with exactly enough diamonds, then wears it, takes it off and wears it again
 * in the backpack.
 */
package com.zalvitro.vivi.store;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.GiveFriendActivity;
import com.zalvitro.vivi.activity.mine.RucksackActivity;
import com.zalvitro.vivi.activity.mine.StoreActivity;
import com.zalvitro.vivi.model.bean.LoginInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The dress-up store and the backpack, reached from the "mine" tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StoreTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * openStore is shared by both tests and fails with the activity's class name if the tap opens
     * something other than the store.
     */
    private Activity openStore() {
        app.launchMain();
        app.clickText("我的");
        Activity store = app.click(R.id.tv_store);

        assertTrue(store.getClass().getName(), store instanceof StoreActivity);
        return store;
    }

    @Test
    public void buyPreviewAndGiveDressUp() {
        LoginInfoBean.InfoBean me = app.signedIn("13800000001", "小明");
        app.payDiamonds("13800000001", 100);
        int friendId = app.befriend(me.getSession_id(), app.otherUser("13900000002", "小红"));
        Activity store = openStore();
        assertEquals("100", ((TextView) store.findViewById(R.id.tv_zs)).getText().toString());
        // Below the title bar and the preview, the item list has room to show its first item whole.
        View first = AppRunner.row(store.findViewById(R.id.view_pager), "星光头饰");
        Rect shown = new Rect();
        assertTrue(first.getGlobalVisibleRect(shown) && shown.height() == first.getHeight());

        app.clickText("星光头饰");
        app.settle(500);
        assertNotNull("head effect previewed", ((ImageView) store.findViewById(R.id.svga_head)).getDrawable());
        app.click(R.id.tv_buy);
        app.click(R.id.btn_confirm);
        // Confirming the purchase sends item id 201, and the balance drops by 30: 100 − 30 = 70.
        assertEquals("201", app.backend.getLastRequest("/equipment/buy").getParams().get("id"));
        assertEquals("购买成功", AppRunner.toast());
        assertEquals("70", ((TextView) store.findViewById(R.id.tv_zs)).getText().toString());

        // The friend picker returns to the store on its own once a friend is tapped, with no
        // hand-delivered result.
        assertTrue(app.click(R.id.tv_send) instanceof GiveFriendActivity);
        app.clickText("小红");
        assertEquals(store, app.current());
        Map<String, String> give = app.backend.getLastRequest("/friend/give_equipment").getParams();
        assertEquals("201", give.get("equip_id"));
        assertEquals(String.valueOf(friendId), give.get("target_id"));
        assertEquals("赠送成功", AppRunner.toast());
        // Giving the item costs another 30 diamonds: 70 − 30 = 40.
        assertEquals("40", ((TextView) store.findViewById(R.id.tv_zs)).getText().toString());

        // The car (60 diamonds) is previewed as the user entering a room on it; buying it is refused by the balance check.
        app.clickText("座驾");
        app.clickText("炫彩座驾");
        // The preview line is matched exactly, including its padding spaces.
        assertTrue(AppRunner.texts(app.root()).toString(), AppRunner.texts(app.root()).contains("  小明 坐在 炫彩座驾 进入房间       "));
        app.click(R.id.iv_close);
        app.click(R.id.tv_buy);
        app.click(R.id.btn_confirm);
        // 40 diamonds are below the car's 60, so the app refuses. The /equipment/buy count is
        // still 1 because the second purchase never reached the backend.
        assertTrue(AppRunner.texts(app.root()).toString(), AppRunner.texts(app.root()).contains("钻石不足"));
        assertEquals(1, app.backend.getRequests("/equipment/buy").size());
    }

    @Test
    public void wearAndTakeOffFromBackpack() {
        app.signedIn("13800000001", "小明");
        // 20 diamonds exactly cover the 20/7天 price checked below.
        app.payDiamonds("13800000001", 20);
        openStore();
        app.clickText("气泡");
        app.clickText("粉色气泡");
        assertTrue(AppRunner.texts(app.root()).toString(), AppRunner.texts(app.root()).contains("20/7天"));
        app.click(R.id.btn_buy);
        app.click(R.id.btn_confirm);
        assertEquals("203", app.backend.getLastRequest("/equipment/buy").getParams().get("id"));
        // The title bar's right button opens the backpack.
        Activity pack = app.click(R.id.bar_right_btn);
        assertTrue(pack.getClass().getName(), pack instanceof RucksackActivity);
        app.clickText("气泡");
        assertTrue(AppRunner.texts(app.root()).toString(), AppRunner.texts(app.root()).contains("粉色气泡"));

        app.clickText("使用");
        Map<String, String> equip = app.backend.getLastRequest("/equipment/equip").getParams();
        // Wearing sends the bubble category as type 2, the item id, and state 1. Taking it off
        // later sends state 0.
        assertEquals("2", equip.get("type"));
        assertEquals("203", equip.get("id"));
        assertEquals("1", equip.get("state"));
        assertEquals("使用成功", AppRunner.toast());
        assertTrue(AppRunner.texts(app.root()).contains("使用中"));

        // The item's preview offers taking it off.
        AppRunner.row(app.root(), "粉色气泡").findViewById(R.id.iv_img).performClick();
        app.settle(500);
        app.clickText("确认卸载");
        assertEquals("0", app.backend.getLastRequest("/equipment/equip").getParams().get("state"));
        assertEquals("卸载成功", AppRunner.toast());
        assertTrue(AppRunner.texts(app.root()).contains("使用"));

        // Worn again, it comes with my profile as the "mine" tab loads it back in front.
        app.clickText("使用");
        // Finishing the backpack and the store brings the main screen back, and its mine tab
        // refetches the profile through /user/get_info. The reply's equips then list the worn
        // item.
        pack.finish();
        app.current().finish();
        app.settle(1000);
        assertTrue(app.backend.getLastRequest("/user/get_info").getReplyJson().getAsJsonArray("equips").toString().contains("粉色气泡"));
    }
}
