/*
 * Shows a companion's skills on the 技能 tab of their profile, and an order placed from there. 小明
 * has two approved skills, and the chat skill is repriced to 50 per half hour. 小红 signs in with
 * 100 diamonds and opens his profile from the 陪练 list and his detail page. The test checks the
 * tab's request and rows, then opens the order dialog from the first skill. It switches to the
 * second skill in that dialog's chooser, and checks what create_order received and the balance
 * that is left.
 */
package com.zalvitro.vivi.paidan;

import android.view.View;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.PersonalInfoDetailActivity;
import com.zalvitro.vivi.fragment.FragmentOrder;
import com.zalvitro.vivi.fragment.FragmentSkills;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A companion's skills on their profile's 技能 tab, and an order placed from there for another of their skills through the order dialog's skill chooser. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSkillsTest {

    /**
     * A new runner for each test instance, stopped after each test.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void skillsTabAndOrder() {
        String ming = app.otherUser("13800000001", "小明");
        Companions.skill(app, ming, "13800000001", 1, "国服打野");
        int chat = Companions.skill(app, ming, "13800000001", 3, "陪你聊天");
        // price_type 1 with demond 50 is what the tab and the dialog later show as 50/半小时.
        app.request(ming, "/paidan/modify_skill", "id", String.valueOf(chat), "demond", "50", "price_type", "1");
        app.signedIn("13900000002", "小红");
        app.payDiamonds("13900000002", 100);
        app.launchMain();
        app.clickText("陪练");
        AppRunner.row(AppRunner.page(app.current(), FragmentOrder.class).getView().findViewById(R.id.rv_partners), 0).performClick();
        app.settle(1000);
        // The avatar on the partner's detail page leads to their profile.
        assertTrue(app.click(R.id.iv_avatar) instanceof PersonalInfoDetailActivity);
        app.clickText("技能");
        // The tab asks for the skills of the user whose profile this is, which the test expects to
        // be user 1001.
        assertEquals("1001", app.backend.getLastRequest("/paidan/list_anchor_skills").getParams().get("user_id"));
        View list = AppRunner.page(app.current(), FragmentSkills.class).getView().findViewById(R.id.recyclerview);
        // The 8s comes from the sound_length of 8 that Companions.skill sends when it applies for
        // a skill.
        assertTrue(AppRunner.texts(AppRunner.row(list, 0)).containsAll(Arrays.asList("王者荣耀", "10/局", "8s", "下单")));
        List<String> second = AppRunner.texts(AppRunner.row(list, 1));
        assertTrue(second.toString(), second.containsAll(Arrays.asList("声优聊天", "50/半小时", "下单")));

        // ordering 王者荣耀, the user switches to the other skill in the order dialog
        AppRunner.row(list, 0).findViewById(R.id.tv_order).performClick();
        app.settle(500);
        assertTrue(AppRunner.texts(app.root()).containsAll(Arrays.asList("王者荣耀", "10/局", "100钻", "立即下单")));
        // Tapping the skill name opens the chooser; its list's second row is the chat skill.
        app.click(R.id.tv_game_name);
        AppRunner.row(app.root().findViewById(R.id.recyclerview), 1).performClick();
        app.settle(500);
        assertTrue(AppRunner.texts(app.root()).containsAll(Arrays.asList("声优聊天", "50/半小时", "100钻")));
        app.click(R.id.btn_submit);
        assertEquals("下单成功", AppRunner.toast());
        Map<String, String> sent = app.backend.getLastRequest("/paidan/order/create_order").getParams();
        assertEquals(String.valueOf(chat), sent.get("id"));
        // No plus or minus was pressed, so one unit is ordered.
        assertEquals("1", sent.get("count"));
        // One half hour at 50 leaves 100 minus 50, which is 50.
        assertEquals(50, app.request(sent.get("session_id"), "/user/get_info").getAsJsonObject("info").getAsJsonObject("wallet").get("demond").getAsInt());
    }
}
