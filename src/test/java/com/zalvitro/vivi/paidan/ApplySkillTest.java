/*
 * Robolectric test of applying for a skill. It goes from the Me tab through choosing a category, a
 * photo step, a summary step and a voice-intro step, to the submitted-for-review screen. Each step
 * is first tried empty so that its refusal toast is checked, then filled in. The submitted request
 * is compared with what the screens collected. Finally the test checks that the same category
 * cannot be applied for again while under review.
 */
package com.zalvitro.vivi.paidan;

import android.app.Activity;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.apply.ChooseTalentActivity;
import com.zalvitro.vivi.activity.mine.apply.FillPackingActivity;
import com.zalvitro.vivi.activity.mine.apply.SubmitApprovalActivity;
import com.zalvitro.vivi.activity.mine.apply.TalentAuthActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Applying for a skill from the Me tab: category, photo, summary and voice intro, submitted for review. */
@RunWith(RobolectricTestRunner.class)
public class ApplySkillTest {

    /**
     * A fresh runner per test method, stopped in tearDown.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void applyForASkillStepByStep() {
        app.signedIn("13800000001", "小明");
        app.launchMain();
        app.clickText("我的");
        // click returns the activity in front after the tap, which lets the screen change be
        // checked inline.
        assertTrue(app.click(R.id.rl_apply_order) instanceof ChooseTalentActivity);
        assertTrue(AppRunner.texts(app.root()).containsAll(java.util.Arrays.asList("手游", "王者荣耀", "和平精英", "娱乐", "声优聊天")));
        Activity auth = app.clickText("和平精英");
        assertTrue(auth instanceof TalentAuthActivity);
        // Choosing 和平精英 is expected to load its sample with cat_id "2", the same id later sent
        // with the skill.
        assertEquals("2", app.backend.getLastRequest("/paidan/get_skill_sample").getParams().get("cat_id"));

        // a photo first, then a summary, then a voice intro
        app.click(R.id.btn_next);
        assertEquals("请上传照片再点击下一步", AppRunner.toast());
        app.click(R.id.iv_take_photo);
        Companions.pickPhoto(auth);
        app.settle(500);
        assertTrue(app.click(R.id.btn_next) instanceof FillPackingActivity);
        app.click(R.id.btn_next);
        assertEquals("技能简介不能为空", AppRunner.toast());
        app.type(R.id.edt_summary, "刚枪带飞");
        app.click(R.id.btn_next);
        assertEquals("语音介绍不能为空", AppRunner.toast());
        // The voice intro is made here. Its length must reach at least 5, as checked against
        // sound_length below.
        Companions.record(app, 7000);
        app.click(R.id.btn_next);
        // Waits because the skill request is not sent at once when next is tapped.
        app.until("the skill is sent", () -> app.backend.getLastRequest("/paidan/add_skill") != null);
        app.settle(500);

        assertTrue(app.current() instanceof SubmitApprovalActivity);
        assertTrue(AppRunner.texts(app.root()).contains("提交成功，请耐心等待审核"));
        Map<String, String> sent = app.backend.getLastRequest("/paidan/add_skill").getParams();
        assertEquals("2", sent.get("cat_id"));
        assertEquals("刚枪带飞", sent.get("memo"));
        // The photo goes out inline as a PNG data URL in the base64 parameter.
        assertTrue(sent.get("base64").startsWith("data:image/png;base64,"));
        // The voice is uploaded through /user/update_sound first, and the value that reply
        // returned is what the skill carries as sound.
        assertEquals(app.backend.getLastRequest("/user/update_sound").getReplyJson().get("info").getAsString(), sent.get("sound"));
        assertTrue(Integer.parseInt(sent.get("sound_length")) >= 5);

        // back on the list of categories, this one now waits for review
        assertTrue(app.click(R.id.btn_next) instanceof ChooseTalentActivity);
        app.backInFront();
        app.clickText("和平精英");
        assertEquals("您已提交审核，无需再申请", AppRunner.toast());
        // A second tap on a category under review only shows a toast and does not leave the list.
        assertTrue(app.current() instanceof ChooseTalentActivity);
    }
}
