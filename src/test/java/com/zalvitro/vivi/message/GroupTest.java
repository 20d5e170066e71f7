/*
 * Robolectric tests of the chat-group screens, driven through an AppRunner that signs users in,
 * seeds data on the test backend and taps views. Each test first seeds groups as other users
 * through the same requests a client would send. It then opens the group square from the main
 * screen's first tab. It checks both what the screens show and the parameters of the requests they
 * sent. The runner is per test instance and is stopped after every test.
 */
package com.zalvitro.vivi.message;

import android.app.Activity;
import android.view.View;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.chatroom.ChatSquareActivity;
import com.zalvitro.vivi.activity.message.ConversationFrameActivity;
import com.zalvitro.vivi.aroute.ArouteHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.zalvitro.vivi.message.Chats.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Chat groups: the square, search, creating, settings, members. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class GroupTest {

    /**
     * A new runner per test; JUnit makes a fresh instance for each test method, so no state
     * carries over between tests.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        // Stops the runner after every test, including failed ones.
        app.stop();
    }

    /** A group made by the user with session, as that user's client does; returns its id. */
    private String group(String session, String uniId, String title, boolean needApply) {
        // need_apply is sent as "1" or "0". The id comes from the reply's info.unique_id, so a
        // reply without it fails the test here rather than later.
        return app.request(session, "/im_group/create", "title", title, "uni_ids", uniId, "memo", title + "的简介",
                "need_apply", needApply ? "1" : "0").getAsJsonObject("info").get("unique_id").getAsString();
    }

    /** Signed in as 小明; 小红 owns "王者开黑群" (open), 小兰 owns "读书会" (joining needs approval). */
    private Activity openSquare() {
        // 小明 is signed in before the other users' groups are seeded, so the square's first load
        // already lists both groups.
        app.signedIn(ME, "小明");
        group(app.otherUser(RED, "小红"), "601002", "王者开黑群", false);
        group(app.otherUser(LAN, "小兰"), "601003", "读书会", true);
        app.launchMain();
        app.click(R.id.tab_one);
        app.click(R.id.btn_chat_room);
        // Returns whatever activity is in front after the two taps; callers check its type
        // themselves.
        return app.current();
    }

    @Test
    public void squareListsGroupsAndJoins() {
        Activity square = openSquare();
        assertTrue(square instanceof ChatSquareActivity);
        // The square is expected to ask for its banners with cat_id "3".
        assertEquals("3", app.backend.getLastRequest("/banner/get_banners").getParams().get("cat_id"));
        View list = square.findViewById(R.id.view_pager);
        List<String> rows = AppRunner.texts(list);
        // The rows are joined into the failure message, so a missing title shows what was listed
        // instead.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("王者开黑群", "读书会", "申请加入")));

        // 读书会 needs approval, so tapping it sends an application instead of opening a chat, and
        // the row switches to 已申请.
        app.clickText("读书会");
        assertEquals("申请成功", AppRunner.toast());
        assertTrue(AppRunner.texts(list).contains("已申请"));
        app.clickText("王者开黑群");
        Activity chat = app.current();
        assertTrue(chat instanceof ConversationFrameActivity);
        // The header shows the member count: 2 once 小明 has joined 小红's open group.
        assertEquals("王者开黑群(2)", ((android.widget.TextView) chat.findViewById(R.id.tv_center)).getText().toString());
        assertEquals("800001", app.backend.getLastRequest("/im_group/join").getParams().get("unique_id"));

        chat.finish();
        // Lets the square resume after the chat is closed before its tabs are tapped.
        app.settle(500);
        app.clickText(square.findViewById(R.id.magic), "我的群聊");
        androidx.viewpager.widget.ViewPager pager = square.findViewById(R.id.view_pager);
        assertNotNull(app.backend.getLastRequest("/im_group/list_my"));
        // The test reads the pager's third page, which it expects to hold the 我的群聊 list.
        List<String> mine = AppRunner.texts(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView());
        // Only the joined group is listed; a pending application to 读书会 does not count as
        // membership.
        assertTrue(mine.toString(), mine.contains("王者开黑群") && !mine.contains("读书会"));
    }

    @Test
    public void searchGroupsByName() {
        openSquare();
        app.click(R.id.bar_right_img);
        app.type(R.id.edit, "读书");
        app.click(R.id.bar_right_btn);
        // The typed text goes out unchanged as the keywords parameter of /im_group/list.
        assertEquals("读书", app.backend.getLastRequest("/im_group/list").getParams().get("keywords"));
        List<String> rows = AppRunner.texts(app.current().findViewById(R.id.rv_group_list));
        assertTrue(rows.toString(), rows.contains("读书会") && !rows.contains("王者开黑群"));
    }

    @Test
    public void createGroupNeedsRightsThenCreates() {
        app.signedIn(ME, "小明");
        app.backend.setRealAuthed(ME);
        openSquare();
        app.click(R.id.tv_create_chatroom);
        // Even as a verified user, 小明 is first stopped by the requirements dialog.
        assertTrue(AppRunner.texts(app.root()).contains("创建群聊要求"));
        app.clickText("我知道了");

        // A verified user stopped for want of the member right; once a paid member, the main screen
        // loads the rights again and the square's button opens the create screen.
        app.payMembership(ME, 2);
        // Closing the square returns to the main screen, which the comment above relies on to
        // reload the rights.
        app.current().finish();
        app.settle(1000);
        app.click(R.id.btn_chat_room);
        app.click(R.id.tv_create_chatroom);
        android.widget.ScrollView terms = app.root().findViewById(R.id.scroll_view);
        // ScrollView clamps scrollTo, so 100000 simply lands at the bottom of the terms, whatever
        // their height.
        terms.scrollTo(0, 100000);
        app.click(R.id.btn_confirm);
        app.settle(1000);
        app.type(R.id.edt_group_name, "周末羽毛球");
        app.type(R.id.edt_group_summary, "每周六下午");
        // Turning the switch on is what makes need_apply go out as "1".
        app.click(R.id.switch_apply);
        app.click(R.id.btn_create);
        Map<String, String> sent = app.backend.getLastRequest("/im_group/create").getParams();
        assertEquals(Arrays.asList("周末羽毛球", "601001", "每周六下午", "1"),
                Arrays.asList(sent.get("title"), sent.get("uni_ids"), sent.get("memo"), sent.get("need_apply")));
        assertEquals("创建成功", AppRunner.toast());
        Activity chat = app.current();
        assertTrue(chat instanceof ConversationFrameActivity);
        // A new group has only its creator, hence "(1)".
        assertEquals("周末羽毛球(1)", ((android.widget.TextView) chat.findViewById(R.id.tv_center)).getText().toString());
    }
}
