/*
 * Robolectric tests of the message tab, each seeding friendships, requests and messages as other
 * users through the test backend before or after the main screen starts. They cover conversation
 * rows with unread counts, the strip of friends currently in a room, and the friend list leading
 * into a private chat. They also cover accepting, ignoring and clearing friend requests, and the
 * system and mention notices. Several checks wait with app.until or app.settle because the tab
 * picks up new data only after it has loaded.
 */
package com.zalvitro.vivi.message;

import android.app.Activity;
import android.view.View;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.dynamic.DynamicDetailActivity;
import com.zalvitro.vivi.activity.message.ConversationFrameActivity;
import com.zalvitro.vivi.activity.video.VideoPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.zalvitro.vivi.message.Chats.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The message tab: conversations, friends, friend requests, system notices, mentions. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * A fresh runner per test method, stopped in tearDown.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void conversationsShowUnreadCountsAndOpen() {
        app.signedIn(ME, "小明");
        String red = app.otherUser(RED, "小红");
        // 小红's request made before launch is what later gives the friend-request entry its badge
        // of "1".
        app.request(red, "/friend/add", "target_id", ME_ID);
        app.launchMain();
        Activity main = app.current();
        app.click(R.id.tab_message);
        // Sent after the tab is open, so the conversation row must appear without reopening the
        // tab.
        sayText(RED_ID, ME_ID, "晚上一起玩吗");
        app.settle(1000);

        View list = main.findViewById(R.id.fl_conversation_list);
        // Name, last text and the unread count 1 are the row's only texts.
        assertEquals(Arrays.asList("小红", "晚上一起玩吗", "1"), AppRunner.texts(list));
        assertEquals("1", badge(main.findViewById(R.id.main_view_pager), R.id.ll_apply_friend));
        assertEquals(View.VISIBLE, main.findViewById(R.id.badge).getVisibility());
        assertNotNull(app.backend.getLastRequest("/message/stat_unread_count"));

        tapRow(app, list, 0);
        Activity chat = app.current();
        assertTrue(chat instanceof ConversationFrameActivity);
        assertTrue(AppRunner.texts(app.root()).contains("晚上一起玩吗"));
        chat.finish();
        app.settle(1000);
        // After the chat is opened and closed, the unread count disappears from the row, leaving
        // only name and text.
        assertEquals(Arrays.asList("小红", "晚上一起玩吗"), AppRunner.texts(list));
    }

    @Test
    public void friendInARoomShowsOnTheMessageTab() {
        String mine = app.signedIn(ME, "小明").getSession_id();
        String red = app.otherUser(RED, "小红");
        app.befriend(mine, red);
        Activity main = app.launchMain();
        app.click(R.id.tab_message);
        // The room's cover points at a file served by the test backend; the room id is read from
        // info.id.
        String room = app.request(red, "/broadcast/open", "title", "小红的电台", "cat", "2", "thumb", app.backend.getUrl() + "/files/cover.png")
                .getAsJsonObject("info").get("id").getAsString();
        app.request(red, "/broadcast/enter", "id", room);
        View strip = main.findViewById(R.id.rv_in_room_friend);
        // Polls, because the strip fills only after 小红 enters the room following the tab's first
        // load.
        app.until("the friend in a room", () -> AppRunner.texts(strip).contains("小红"));
        assertNotNull(app.backend.getLastRequest("/broadcast/list_friends"));
    }

    @Test
    public void friendListStartsPrivateChat() {
        String mine = app.signedIn(ME, "小明").getSession_id();
        app.befriend(mine, app.otherUser(RED, "小红"));
        app.launchMain();
        Activity main = app.current();
        app.click(R.id.tab_message);
        app.click(R.id.tv_friend);
        List<String> friends = AppRunner.texts(main.findViewById(R.id.main_view_pager));
        // The online-friends header is expected to show a count of 1人 for 小红.
        assertTrue(friends.toString(), friends.containsAll(Arrays.asList("在线好友", "1人", "小红")));

        app.clickText("小红");
        assertTrue(app.current() instanceof ConversationFrameActivity);
        assertEquals(RED_ID, app.backend.getLastRequest("/user/is_first_chat").getParams().get("target_id"));
        send(app, "周末见");
        List<String> chat = AppRunner.texts(app.root());
        assertTrue(chat.toString(), chat.containsAll(Arrays.asList("小红", "小明", "周末见")));
        // After a message is sent, /friend/after_send is expected with the sender's own id.
        assertEquals(ME_ID, app.backend.getLastRequest("/friend/after_send").getParams().get("user_id"));
    }

    @Test
    public void friendRequestsAcceptIgnoreAndClear() {
        String mine = app.signedIn(ME, "小明").getSession_id();
        app.request(app.otherUser(RED, "小红"), "/friend/add", "target_id", ME_ID);
        app.request(app.otherUser(LAN, "小兰"), "/friend/add", "target_id", ME_ID);
        app.launchMain();
        Activity main = app.current();
        app.click(R.id.tab_message);
        tapBadged(app, R.id.ll_apply_friend);
        View rows = app.current().findViewById(R.id.rv_apply);
        // 小兰 asked after 小红 and is listed first, so newer requests come first.
        assertEquals(Arrays.asList("小兰", "忽略", "通过", "小红", "忽略", "通过"), AppRunner.texts(rows));

        // Row 0 is 小兰 and is accepted; row 1 is 小红 and is ignored. The accept parameter shows "1"
        // and "0".
        tapInRow(app, rows, 0, R.id.tv_accept);
        assertEquals("1", app.backend.getLastRequest("/friend/answer_add").getParams().get("accept"));
        tapInRow(app, rows, 1, R.id.tv_ignore);
        assertEquals("0", app.backend.getLastRequest("/friend/answer_add").getParams().get("accept"));
        // The rows stay in place, and their buttons are replaced by the outcome.
        assertEquals(Arrays.asList("小兰", "已通过", "小红", "已忽略"), AppRunner.texts(rows));
        assertTrue(app.request(mine, "/friend/list").toString().contains("小兰"));
        // An ignored request must not make 小红 a friend.
        assertTrue(!app.request(mine, "/friend/list").toString().contains("小红"));

        app.clickText("清空");
        app.click(R.id.tv_sure);
        assertNotNull(app.backend.getLastRequest("/message/clear_all_friend_msg"));
        assertTrue(AppRunner.texts(rows).isEmpty());
        // Type "1" is the same list that the next test reads a friend request from, so clearing
        // empties it on the server too.
        assertEquals(0, app.request(mine, "/message/list", "type", "1").getAsJsonArray("info").size());
    }

    @Test
    public void systemNoticesAndMentions() {
        String mine = app.signedIn(ME, "小明").getSession_id();
        String red = app.otherUser(RED, "小红");
        // 小明 asks and 小红 accepts by the id of the first request in her type "1" list. This is what
        // produces the "通过了你的好友申请" system notice.
        app.request(mine, "/friend/add", "target_id", RED_ID);
        app.request(red, "/friend/answer_add", "id",
                app.request(red, "/message/list", "type", "1").getAsJsonArray("info").get(0).getAsJsonObject().get("id").getAsString(), "accept", "1");
        // The two mentions differ in their last two arguments. Later taps show that 0 with 42
        // opens a dynamic with id 42, and 1 with 7 opens a video with id 7.
        app.backend.message(ME, 5, RED, "@小明 一起来看日落", 0, 42);
        app.backend.message(ME, 5, RED, "@小明 看我跳舞", 1, 7);
        app.launchMain();
        Activity main = app.current();
        app.click(R.id.tab_message);
        assertEquals(View.VISIBLE, main.findViewById(R.id.badge).getVisibility());

        // Opening the system notices marks them read, so the later system badge counts only what
        // arrives afterwards.
        tapBadged(app, R.id.ll_system_message);
        assertTrue(AppRunner.texts(app.root()).contains("小红 通过了你的好友申请"));
        app.current().finish();
        app.settle(500);
        View tab = main.findViewById(R.id.main_view_pager);
        app.backend.message(ME, 0, RED, "小红 赞了你的动态", 0, 0);
        app.backend.message(ME, 5, RED, "@小明 晚上好", 0, 0);
        // The expected counts are 1 system notice (only the new one) and 3 mentions (the two
        // unopened earlier ones plus the new one).
        app.until("the new notices' badges", () -> "1".equals(badge(tab, R.id.ll_system_message)) && "3".equals(badge(tab, R.id.ll_at_me)));

        tapBadged(app, R.id.ll_at_me);
        View rows = app.current().findViewById(R.id.rv_list);
        assertTrue(AppRunner.texts(rows).containsAll(Arrays.asList("小红", "@小明 一起来看日落", "@小明 看我跳舞")));
        AppRunner.row(rows, "@小明 一起来看日落").performClick();
        // settle returns the activity in front once things have run, so the type check is on the
        // screen the tap opened.
        assertTrue(app.settle(2000) instanceof DynamicDetailActivity);
        assertEquals(42, app.current().getIntent().getIntExtra("id", 0));
        app.current().finish();
        app.settle(500);
        AppRunner.row(rows, "@小明 看我跳舞").performClick();
        assertTrue(app.settle(2000) instanceof VideoPlayerActivity);
        // The video screen also receives a user_id extra along with the video's id.
        assertEquals(Arrays.asList(7, 1002), Arrays.asList(app.current().getIntent().getIntExtra("id", 0), app.current().getIntent().getIntExtra("user_id", 0)));
    }
}
