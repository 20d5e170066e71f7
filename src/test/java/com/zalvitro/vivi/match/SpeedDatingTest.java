/*
 * Tests of the speed-dating screen, opened by btn_speed_dating2 on the one-vs-one tab. The @Before
 * method sets the signed-in user's city to 杭州市, creates three other users, launches main and
 * selects the tab, keeping `me` and `blue` sessions in fields. The first test filters to girls of
 * the same city, greets `blue` and sees the free greetings drop from 3 to 2. The second sets free
 * greetings to 0 and the cost to 500 in the catalogue. It then expects a toast when no one is
 * chosen, and a refusal when no diamonds were paid.
 */
package com.zalvitro.vivi.match;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.support.SpeedDatingActivity;
import com.zalvitro.vivi.fragment.FragmentOneVsOne;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Speed dating ("缘分匹配"): recommendations by the filters chosen, a one-key greeting. */
@RunWith(RobolectricTestRunner.class)
public class SpeedDatingTest {

    private final AppRunner app = new AppRunner();
    private String me;
    private String blue;

    /** I live in 杭州; 小兰 (girl, 杭州), 小红 (girl, 宁波) and 小刚 (boy, 杭州) are there to be met. */
    @Before
    public void openSpeedDating() {
        me = app.signedIn("13800000001", "小明").getSession_id();
        app.request(me, "/user/modify_info_json", "json", "{\"city\":\"杭州市\"}");
        Match.user(app, "13900000002", "小红", 1, 22, "宁波市", 29.87, 121.55);
        blue = Match.user(app, "13900000003", "小兰", 1, 24, "杭州市", 30.28, 120.16);
        Match.user(app, "13900000004", "小刚", 0, 30, "杭州市", 30.27, 120.15);
        app.launchMain();
        app.click(R.id.tab_one);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private Activity open() {
        // main is already in front from @Before, so open() uses the current activity rather than
        // launching again.
        Activity main = app.current();
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentOneVsOne) {
                f.getView().findViewById(R.id.btn_speed_dating2).performClick();
            }
        }
        Activity dating = app.settle(1000);
        assertTrue(dating instanceof SpeedDatingActivity);
        // The result of until is returned as the screen, once `blue`'s name has appeared.
        return app.until("the recommendations", () -> AppRunner.texts(app.root()).contains("小兰"));
    }

    @Test
    public void filteredToGirlsOfMyCityAndGreeted() {
        Activity dating = open();
        List<String> texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.containsAll(List.of("小红", "小刚", "剩余免费次数：3次", "注：每日有3次免费一键搭讪的机会，使用完后每次点击消耗10钻石")));
        // The parent of tv_number holds only the free-count line, with no other text.
        assertEquals(List.of("剩余免费次数：3次"), AppRunner.texts((View) dating.findViewById(R.id.tv_number).getParent()));

        app.click(R.id.ll_right);
        View filters = ((ViewGroup) app.root().findViewById(R.id.frame_layout)).getChildAt(0);
        app.clickText(AppRunner.row(filters, "性别"), "女");
        app.clickText(AppRunner.row(filters, "地区"), "同城");
        app.click(R.id.tv_submit);
        Map<String, String> sent = app.backend.getLastRequest("/user_video/list_recommend_user_ex").getParams();
        // Choosing 女 and 同城 sends those two values as sex and city.
        assertEquals("女 同城", sent.get("sex") + " " + sent.get("city"));
        // Waiting for cl2 to hide marks the shorter filtered list; `blue` must then be in the
        // first slot.
        app.until("the filtered recommendations", () -> dating.findViewById(R.id.cl2).getVisibility() != View.VISIBLE);
        assertEquals("小兰", ((TextView) dating.findViewById(R.id.tv_name1)).getText().toString());

        app.click(R.id.tv_btn);
        app.until("the greeting", () -> AppRunner.texts(app.root()).contains("搭讪成功"));
        // The greeting goes to `blue`'s id from the backend.
        assertEquals(String.valueOf(Match.id(app, blue)), app.backend.getLastRequest("/im/chat_to").getParams().get("ids"));
        app.click(R.id.btn_confirm1);
        // One free greeting is used: the count goes from 3 to 2.
        app.until("the free greetings left", () -> AppRunner.texts(app.root()).contains("剩余免费次数：2次"));
    }

    @Test
    public void noOneChosenOrTooFewDiamonds() {
        // The catalogue is changed before open(), so the screen starts with no free greetings and
        // a 500-diamond price.
        app.backend.getCatalogue().getAsJsonObject("strike_up").addProperty("free_count", 0);
        app.backend.getCatalogue().getAsJsonObject("strike_up").addProperty("need_demonds", 500);
        Activity dating = open();
        for (int id : new int[]{R.id.check_choose1, R.id.check_choose2, R.id.check_choose3}) {
            // Clicking each of the three checks leaves none chosen, as the toast below shows.
            dating.findViewById(id).performClick();
        }
        app.click(R.id.tv_btn);
        app.click(R.id.btn_confirm);
        assertEquals("无搭讪对象", AppRunner.toast());

        dating.findViewById(R.id.check_choose1).performClick();
        app.click(R.id.tv_btn);
        // With one user chosen and no free greetings, the prompt must show the 500 set above.
        assertTrue(AppRunner.texts(app.root()).contains("免费次数用完啦，是否使用500钻石搭讪一次？"));
        app.click(R.id.btn_confirm);
        // The user was never paid diamonds, so confirming must end in the refusal toast and no
        // success message.
        app.until("the refusal", () -> "钻石不足，请先充值".equals(AppRunner.toast()));
        assertFalse(AppRunner.texts(app.root()).contains("搭讪成功"));
    }
}
