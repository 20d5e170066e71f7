/*
 * Covers the companion's own skill management. 小明 signs in with two approved skills, then reaches
 * his skill list through the 大神中心. The test switches one skill off, edits its summary and its
 * price on the modify screen, and removes it. Each action is checked in the list or toast and in
 * the parameters of the backend's last request for that endpoint. The list view captured at the
 * start is checked again after removal, once MyTalentActivity is back in front.
 */
package com.zalvitro.vivi.paidan;

import android.view.View;
import android.widget.CompoundButton;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.apply.ModifyTalentActivity;
import com.zalvitro.vivi.activity.partner.LegendCenterActivity;
import com.zalvitro.vivi.activity.partner.MyTalentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My skills, from the companion centre: switch one off, change its summary and price, remove it. */
@RunWith(RobolectricTestRunner.class)
public class MySkillsTest {

    /**
     * A new runner for each test instance, stopped after each test.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void switchOffEditAndRemove() {
        String me = app.signedIn("13800000001", "小明").getSession_id();
        int kings = Companions.skill(app, me, "13800000001", 1, "国服打野");
        Companions.skill(app, me, "13800000001", 3, "陪你聊天");
        app.launchMain();
        app.clickText("我的");
        assertTrue(app.clickText("大神中心") instanceof LegendCenterActivity);
        // Two skills were approved in setup, so the centre reports 2.
        assertTrue(AppRunner.texts(app.root()).contains("（共2个技能）"));
        assertTrue(app.click(R.id.cl_my_talent) instanceof MyTalentActivity);
        View list = app.current().findViewById(R.id.recyclerview);
        // Both skills show the price of 10 per round, which the backend gives them in setup.
        assertTrue(AppRunner.texts(list).containsAll(java.util.Arrays.asList("王者荣耀", "声优聊天", "10/局")));

        // Rows are found by their text, so the check does not depend on the order of skills in the
        // list.
        CompoundButton open = AppRunner.row(list, "王者荣耀").findViewById(R.id.switch_talent);
        assertTrue(open.isChecked());
        open.performClick();
        app.settle(1000);
        // The row is looked up again after the settle, in case the list was redrawn once the
        // switch was toggled.
        assertFalse(((CompoundButton) AppRunner.row(list, "王者荣耀").findViewById(R.id.switch_talent)).isChecked());
        Map<String, String> sent = app.backend.getLastRequest("/paidan/open_skill").getParams();
        assertEquals(String.valueOf(kings), sent.get("id"));
        // Status 0 means the switch turned the skill off.
        assertEquals("0", sent.get("status"));

        AppRunner.row(list, "王者荣耀").performClick();
        assertTrue(app.settle(1000) instanceof ModifyTalentActivity);
        assertTrue(AppRunner.texts(app.root()).containsAll(java.util.Arrays.asList("王者荣耀", "国服打野", "10/局")));
        // The summary is edited on its own screen; btn_next saves it and returns to the modify
        // screen.
        assertTrue(app.click(R.id.cl_summary) instanceof com.zalvitro.vivi.activity.mine.apply.FillPackingActivity);
        app.type(R.id.edt_summary, "国服第一打野");
        assertTrue(app.click(R.id.btn_next) instanceof ModifyTalentActivity);
        assertEquals("修改成功", AppRunner.toast());
        assertEquals("国服第一打野", app.backend.getLastRequest("/paidan/modify_skill").getParams().get("memo"));
        app.click(R.id.cl_price);
        Companions.choose(app, "20/半小时");
        assertEquals("修改成功", AppRunner.toast());
        assertTrue(AppRunner.texts(app.root()).contains("20/半小时"));
        sent = app.backend.getLastRequest("/paidan/modify_skill").getParams();
        assertEquals("20", sent.get("demond"));
        // Choosing 20/半小时 sends demond 20 with price_type 1. ProfileSkillsTest shows the same
        // pair, 50 with type 1, as 50/半小时.
        assertEquals("1", sent.get("price_type"));
        // The price change sends only the price fields and leaves memo out.
        assertNull(sent.get("memo"));

        app.click(R.id.btn_remove);
        // Removal waits for the confirmation dialog's 确定.
        app.clickText("确定");
        assertEquals("该技能已移除", AppRunner.toast());
        assertTrue(app.backInFront() instanceof MyTalentActivity);
        assertEquals(String.valueOf(kings), app.backend.getLastRequest("/paidan/remove_skill").getParams().get("id"));
        // The remaining skill still shows in the list captured before the edits, which has been
        // refreshed without the removed one.
        assertTrue(AppRunner.texts(list).contains("声优聊天"));
        assertFalse(AppRunner.texts(list).contains("王者荣耀"));
    }
}
