/*
 * These Robolectric tests cover the screen for a user's own union, reached from the 我的 (Mine) tab.
 * Each test first sets up the backend through AppRunner: one user is made president of union 301
 * and another is admitted through apply and pass_apply. It then opens the screen with openMyUnion,
 * checks the member list and drives a quit or a kick through its confirmation dialog. Results are
 * checked four ways: the toast, the parameters of the last request the backend recorded, which
 * activities are finishing, and the account read back from /user/get_info.
 */
package com.zalvitro.vivi.union;

import android.app.Activity;
import android.view.View;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.union.AllUnionActivity;
import com.zalvitro.vivi.activity.mine.union.MyUnionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My union from "me": its members; a member quits, the president kicks a member. */
@RunWith(RobolectricTestRunner.class)
public class MyUnionTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    private static String id(AppRunner app, String session) {
        // Reads the session user's own id from the info object of /user/get_info. The tests pass
        // this id to pass_apply and kick to name the applicant or member.
        return app.request(session, "/user/get_info").getAsJsonObject("info").get("id").getAsString();
    }

    private Activity openMyUnion() {
        app.launchMain();
        app.clickText("我的");
        // In these tests, tapping rl_union opens MyUnionActivity only for a user who is already in
        // a union. UnionTest shows the same row opening other screens for everyone else.
        Activity mine = app.click(R.id.rl_union);
        assertTrue(mine instanceof MyUnionActivity);
        // Confirms the screen loaded union 301 by id, so the later list checks are about the union
        // the test set up.
        assertEquals("301", app.backend.getLastRequest("/union_apply/get_union").getParams().get("id"));
        return mine;
    }

    @Test
    public void memberSeesTheUnionAndQuits() {
        String red = app.otherUser("13900000002", "小红");
        app.backend.appointPresident("13900000002", 301);
        String me = UnionTest.verified(app, "13800000001", "小明");
        app.request(me, "/union_apply/apply", "union_id", "301");
        // The president accepts the new member's application (is_accept 1), so the member is in
        // the union before the screen opens.
        app.request(red, "/union_apply/pass_apply", "id", id(app, me), "is_accept", "1");

        Activity mine = openMyUnion();
        List<String> texts = AppRunner.texts(mine.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("星光公会"));
        // 2人 counts two people: the president plus the admitted member.
        assertTrue(texts.toString(), texts.contains("2人"));
        assertTrue(texts.toString(), texts.contains("消费值 2.50W"));
        View list = mine.findViewById(R.id.rv_union);
        assertTrue(AppRunner.texts(AppRunner.row(list, "小红")).contains("会长"));
        assertFalse(AppRunner.texts(AppRunner.row(list, "小明")).contains("会长"));
        // A plain member gets no 踢出 (kick) control, even on the president's row.
        assertFalse(AppRunner.texts(AppRunner.row(list, "小红")).contains("踢出"));

        app.clickText("退出公会");
        assertTrue(AppRunner.texts(app.root()).contains("确定要退出公会吗？"));
        Activity after = app.click(R.id.btn_confirm);
        assertEquals("退出成功", AppRunner.toast());
        assertEquals("301", app.backend.getLastRequest("/union_apply/quit").getParams().get("union_id"));
        // Confirming the quit must finish MyUnionActivity and land on the all-unions list.
        assertTrue(mine.isFinishing());
        assertTrue(after instanceof AllUnionActivity);
        // A null union in get_info shows the quit reached the server, not just the screen.
        assertTrue(app.request(me, "/user/get_info").get("union").isJsonNull());
    }

    @Test
    public void presidentKicksAMember() {
        String red = app.otherUser("13900000002", "小红");
        // The member's id is read up front so the kick request's id can be compared with it.
        String redId = id(app, red);
        String me = UnionTest.verified(app, "13800000001", "小明");
        app.backend.appointPresident("13800000001", 301);
        app.request(red, "/union_apply/apply", "union_id", "301");
        app.request(me, "/union_apply/pass_apply", "id", redId, "is_accept", "1");

        Activity mine = openMyUnion();
        // Only the president is expected to see the 设置 (settings) entry.
        assertTrue(AppRunner.texts(mine.getWindow().getDecorView()).contains("设置"));
        View list = mine.findViewById(R.id.rv_union);
        assertFalse(AppRunner.texts(AppRunner.row(list, "小明")).contains("踢出"));
        app.clickText(AppRunner.row(list, "小红"), "踢出");
        assertTrue(AppRunner.texts(app.root()).contains("是否将小红移除公会？"));
        app.click(R.id.btn_confirm);
        assertEquals("踢出成功", AppRunner.toast());
        Map<String, String> sent = app.backend.getLastRequest("/union_apply/kick").getParams();
        assertEquals("301", sent.get("union_id"));
        assertEquals(redId, sent.get("id"));
        // The kicked row disappears from the same list view without the screen being reopened.
        assertNull(AppRunner.row(list, "小红"));
        assertTrue(app.request(red, "/user/get_info").get("union").isJsonNull());
    }
}
