/*
 * Robolectric tests of browsing companions. Other users are first given skills and prices through
 * the backend, then a different user opens the home tab's 陪练 page. The first test walks the page's
 * category lists, sorting and category switching, then all categories, one game's companions with
 * a sex filter, and a companion's detail with follow. The second stubs /paidan/get_info, first
 * with a detail without photos and then with a failure, and checks that tapping the photo opens
 * nothing in either case.
 */
package com.zalvitro.vivi.paidan;

import android.app.Activity;
import android.view.View;

import backend.Backend;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.apply.GameCatogoryActivity;
import com.zalvitro.vivi.activity.partner.PartnerInfoActivity;
import com.zalvitro.vivi.activity.partner.SearchPartnerActivity;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.fragment.FragmentOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Companions by game on the home tab's 陪练 page, all categories, one game's companions, a companion's detail and follow. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * A fresh runner per test method, stopped in tearDown.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void companionsByGameAndOneCompanion() {
        String ming = app.otherUser("13800000001", "小明");
        Companions.skill(app, ming, "13800000001", 1, "国服打野");
        String gang = app.otherUser("13800000003", "小刚");
        // Two companions in category 1 and 小美 in category 3. The list is viewed later by 小红, who
        // owns no skill.
        int gangKings = Companions.skill(app, gang, "13800000003", 1, "巅峰赛");
        // Only 小刚's skill is repriced, so his row shows "50/半小时" while 小明 keeps "10/局".
        app.request(gang, "/paidan/modify_skill", "id", String.valueOf(gangKings), "demond", "50", "price_type", "1");
        // This is what the sex filter later tells apart: 只看男 keeps 小刚's row and drops 小明's.
        app.request(gang, "/user/modify_info_json", "json", "{\"sex\":0}");
        String mei = app.otherUser("13800000004", "小美");
        Companions.skill(app, mei, "13800000004", 3, "温柔陪聊");
        app.signedIn("13900000002", "小红");
        app.launchMain();
        app.clickText("陪练");

        // recommended games, all categories, and the first category's companions
        View page = AppRunner.page(app.current(), FragmentOrder.class).getView();
        View partners = page.findViewById(R.id.rv_partners);
        assertTrue(AppRunner.texts(AppRunner.row(page.findViewById(R.id.rv_support), 1)).contains("和平精英"));
        assertTrue(AppRunner.texts(AppRunner.row(page.findViewById(R.id.rv_all_cat), 2)).contains("声优聊天"));
        // By default 小明's "10/局" row comes before 小刚's.
        assertEquals("10/局", AppRunner.row(partners, 0).<android.widget.TextView>findViewById(R.id.tv_cost).getText().toString());
        assertEquals("50/半小时", AppRunner.row(partners, 1).<android.widget.TextView>findViewById(R.id.tv_cost).getText().toString());
        page.findViewById(R.id.ll_sort).performClick();
        app.settle(500);
        Companions.choose(app, "价格从高到低");
        assertEquals("50/半小时", AppRunner.row(partners, 0).<android.widget.TextView>findViewById(R.id.tv_cost).getText().toString());
        Map<String, String> sent = app.backend.getLastRequest("/paidan/list_anchors").getParams();
        assertEquals("1", sent.get("cat_id"));
        // Sorting by price, high to low, puts 小刚 first and is expected to send order_type "2" for
        // category 1.
        assertEquals("2", sent.get("order_type"));
        AppRunner.row(page.findViewById(R.id.rv_all_cat), 2).performClick();
        app.settle(1000);
        assertEquals("3", app.backend.getLastRequest("/paidan/list_anchors").getParams().get("cat_id"));
        // Category 3 holds only 小美's skill, so the list shrinks to one row.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) partners).getAdapter().getItemCount());

        // all categories → one game's companions → one companion
        page.findViewById(R.id.btn_other_games).performClick();
        assertTrue(app.settle(1000) instanceof GameCatogoryActivity);
        assertTrue(AppRunner.texts(app.root()).containsAll(Arrays.asList("手游", "王者荣耀", "和平精英", "娱乐", "声优聊天")));
        assertTrue(app.clickText("王者荣耀") instanceof SearchPartnerActivity);
        // Opening 王者荣耀 from all categories loads cat_id "1", the category both first companions
        // were given.
        assertEquals("1", app.backend.getLastRequest("/paidan/list_anchors").getParams().get("cat_id"));
        app.click(R.id.ll_sex);
        Companions.choose(app, "只看男");
        List<String> boys = AppRunner.texts(app.current().findViewById(R.id.rv_partners));
        assertTrue(boys.toString(), boys.contains("50/半小时") && !boys.contains("10/局"));
        AppRunner.row(app.current().findViewById(R.id.rv_partners), "50/半小时").performClick();
        assertTrue(app.settle(1000) instanceof PartnerInfoActivity);
        // The detail is loaded by skill id, not by user id.
        assertEquals(String.valueOf(gangKings), app.backend.getLastRequest("/paidan/get_info").getParams().get("id"));
        assertTrue(AppRunner.texts(app.root()).containsAll(Arrays.asList("王者荣耀", "小刚", "关注", "50/半小时", "巅峰赛", "8s", "10/局")));
        app.click(R.id.tv_fav);
        assertTrue(AppRunner.texts(app.root()).contains("已关注"));
        // The follow targets the user_id from the detail reply, not the skill id.
        assertEquals(app.backend.getLastRequest("/paidan/get_info").getReplyJson().getAsJsonObject("info").get("user_id").getAsString(),
                app.backend.getLastRequest("/user/add_fav").getParams().get("target_id"));
    }

    /** A companion's detail without photos, and one that the server refuses: a tap on the photo does nothing. */
    @Test
    public void companionDetailWithoutPhoto() {
        String gang = app.otherUser("13800000003", "小刚");
        int skill = Companions.skill(app, gang, "13800000003", 1, "巅峰赛");
        JsonObject detail = app.request(gang, "/paidan/get_info", "id", String.valueOf(skill));
        // The detail is fetched once for real, then its shows array is emptied and served by the
        // stub for every later /paidan/get_info.
        detail.getAsJsonObject("info").add("shows", new JsonArray());
        int userId = detail.getAsJsonObject("info").get("user_id").getAsInt();
        app.backend.on("/paidan/get_info", r -> detail);
        app.signedIn("13900000002", "小红");
        app.launchMain();
        // Opens the detail directly by route rather than through the lists.
        ArouteHelper.goPartnerDetail(skill, userId, "王者荣耀").navigation();
        Activity shown = app.until("the detail", () -> AppRunner.texts(app.root()).contains("巅峰赛"));
        // The same activity stays in front, so tapping a photo with no shows opens nothing.
        assertSame(shown, app.click(R.id.iv_photo));

        app.backend.on("/paidan/get_info", r -> {
            // From here every /paidan/get_info fails with CODE_FAIL, so the next detail screen
            // gets no data.
            throw new Backend.Fail(Backend.CODE_FAIL, "已下架");
        });
        ArouteHelper.goPartnerDetail(skill, userId, "王者荣耀").navigation();
        // Waits for a new detail screen, distinct from the first one, before tapping.
        Activity refused = app.until("the refused detail", () -> app.current() != shown && app.current() instanceof PartnerInfoActivity);
        app.settle(500);
        assertSame(refused, app.click(R.id.iv_photo));
    }
}
