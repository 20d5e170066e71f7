/*
 * Runs the task centre and the gift records through AppRunner's fake backend. Setup requests go
 * straight to the backend with a session id: a daily sign-in, and a gift and a post between two
 * users. The app is then launched so that its screens load that state. The tests check which task
 * ids are claimed and the coin total that follows. They also check the paging parameters the gift
 * list sends for each of its two tabs.
 */
package com.zalvitro.vivi.store;

import android.app.Activity;
import android.widget.TextView;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.MyGiftActivity;
import com.zalvitro.vivi.activity.mine.MyResourceActivity;
import com.zalvitro.vivi.activity.mine.TaskCenterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The task centre and my gift records, reached from the "mine" tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class TaskGiftTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void claimTaskRewardsAndJumpToRecharge() {
        String session = app.signedIn("13800000001", "小明").getSession_id();
        // Signing in through the backend before launch makes the task centre show a one-day streak
        // and the daily task as 1/1.
        app.request(session, "/action_log/sign");
        app.launchMain();
        app.clickText("我的");
        Activity tasks = app.click(R.id.tv_task);
        assertTrue(tasks.getClass().getName(), tasks instanceof TaskCenterActivity);
        List<String> texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.containsAll(List.of("已连续签到1天", "1天", "2天", "3天", "每日签到", "1/1", "+10金币", "完善个人资料", "+50 金币")));
        assertEquals("0", ((TextView) tasks.findViewById(R.id.tv_money)).getText().toString());

        AppRunner.row(app.root(), "每日签到").findViewById(R.id.tv_go).performClick();
        app.settle(2000);
        // Claiming sends each task's id: 1 for the daily sign-in, 3 for completing the profile.
        assertEquals("1", app.backend.getLastRequest("/task/reward_task").getParams().get("task_id"));
        assertEquals("领取成功", AppRunner.toast());
        AppRunner.row(app.root(), "完善个人资料").findViewById(R.id.tv_go).performClick();
        app.settle(2000);
        assertEquals("3", app.backend.getLastRequest("/task/reward_task").getParams().get("task_id"));
        // The coin balance is the sum of both rewards: 10 + 50 = 60.
        assertEquals("60", ((TextView) tasks.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(2, AppRunner.texts(app.root()).stream().filter("已领取"::equals).count());

        // The recharge task does not claim anything. It opens the diamond wallet instead.
        AppRunner.row(app.root(), "充值任意金额").findViewById(R.id.tv_go).performClick();
        Activity wallet = app.settle(2000);
        assertTrue(wallet.getClass().getName(), wallet instanceof MyResourceActivity);
        assertEquals("我的钻石", ((TextView) wallet.findViewById(R.id.tv_center)).getText().toString());
    }

    @Test
    public void giftRecordsAskForReceivedThenSent() {
        String me = app.signedIn("13800000001", "小明").getSession_id();
        // 小红 gives me a rose in our chat; I give a lollipop to her post.
        String red = app.otherUser("13900000002", "小红");
        app.payDiamonds("13900000002", 1);
        app.payDiamonds("13800000001", 10);
        app.request(red, "/friend/give_gift", "target_id", "1001", "gift_id", "101", "count", "1");
        // Publishing returns the new post's id in info, which then serves as the target of the
        // post gift.
        String post = app.request(red, "/issue/publish", "descript", "今天天气真好", "type", "0", "title", "日常",
                "smeta", "{\"url\":{\"url\":[]}}").get("info").getAsString();
        app.request(me, "/issue/give_gift", "gift_id", "102", "target_id", post, "count", "1");
        app.launchMain();
        app.clickText("我的");
        // The mine tab's gift count reads 1, which matches the single gift the user received.
        assertEquals("1", ((TextView) app.current().findViewById(R.id.tv_gift_count)).getText().toString());
        Activity gifts = app.click(R.id.ll_gift);
        assertTrue(gifts.getClass().getName(), gifts instanceof MyGiftActivity);
        // The received tab (type 0) loads first with offset 0 and page size 10. Only this one
        // request is made until the tab changes.
        Map<String, String> received = app.backend.getLastRequest("/gift/list_logs").getParams();
        assertEquals("0", received.get("type"));
        assertEquals("0", received.get("first"));
        assertEquals("10", received.get("limit"));
        assertEquals(1, app.backend.getRequests("/gift/list_logs").size());
        app.clickText("送出的");
        // Switching to the sent tab requests type 1, and its list shows the lollipop given to the
        // post's author.
        assertEquals("1", app.backend.getLastRequest("/gift/list_logs").getParams().get("type"));
        assertTrue(AppRunner.texts(app.root()).toString(), AppRunner.texts(app.root()).contains("你送给小红棒棒糖x1"));
    }
}
