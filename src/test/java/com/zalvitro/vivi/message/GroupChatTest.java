/*
 * Robolectric tests of the group chat "周末羽毛球", with unique id 800001, run on a screen 900dp high.
 * openGroup creates the accounts and the group through backend requests. With owner true, 小明 owns
 * a group that needs approval and has let 小红 in; otherwise 小红 owns a group needing none. In both
 * cases 小兰 asks to join, and 小明 then opens the group from the chat square. Helpers read the title
 * bar and the message list's texts, and tap a sender's portrait to reach the member dialog whose
 * three-dot menu the management test uses. Tests check texts, toasts and the parameters of the
 * last recorded backend request.
 */
package com.zalvitro.vivi.message;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.RedPacketActivity;
import com.zalvitro.vivi.activity.chatroom.AllGroupMemberActivity;
import com.zalvitro.vivi.activity.chatroom.ApplyMemberActivity;
import com.zalvitro.vivi.activity.chatroom.ChatRoomConfigActivity;
import com.zalvitro.vivi.activity.message.ConversationFrameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;

import static com.zalvitro.vivi.message.Chats.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A group chat: gifts, red packets, settings, members and their management. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class GroupChatTest {

    /**
     * The id the tests expect for the first group created; joins, quits, gifts and red packets all
     * name it, and settings must show it.
     */
    private static final String GROUP = "800001";
    private final AppRunner app = new AppRunner();
    private String mine;
    private String red;

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * 小明 owns "周末羽毛球" (joining needs approval) with 小红 in it and 小兰 waiting, or (owner false)
     * 小红 owns it; then 小明 opens it from the chat square.
     */
    private Activity openGroup(boolean owner) {
        mine = app.signedIn(ME, "小明").getSession_id();
        app.payDiamonds(ME, 100);
        red = app.otherUser(RED, "小红");
        String lan = app.otherUser(LAN, "小兰");
        // owner picks the creator, the uni_ids sent and whether joining needs approval ("1") or
        // not ("0").
        app.request(owner ? mine : red, "/im_group/create", "title", "周末羽毛球", "uni_ids", owner ? "601001" : "601002",
                "memo", "每周六下午", "need_apply", owner ? "1" : "0");
        // 小兰 asks first; in the approval group her request stays pending, giving the apply list
        // its 拒绝/同意 row.
        app.request(lan, "/im_group/join", "unique_id", GROUP);
        if (owner) {
            app.request(red, "/im_group/join", "unique_id", GROUP);
            // 小明 approves 小红 with status 1, so the group has two members while 小兰 still waits.
            app.request(mine, "/im_group/op_apply", "unique_id", GROUP, "id", RED_ID, "status", "1");
        }
        app.launchMain();
        app.click(R.id.tab_one);
        app.click(R.id.btn_chat_room);
        app.clickText("周末羽毛球");
        return app.current();
    }

    private String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_center)).getText().toString();
    }

    private List<String> chatTexts(Activity chat) {
        return AppRunner.texts(chat.findViewById(R.id.fl_frame));
    }

    /** Taps the portrait beside the newest message from name. */
    private void tapPortrait(Activity chat, String name) {
        ListView list = find(chat.findViewById(R.id.fl_frame), ListView.class);
        // Scans from the last row back, so the newest message from that name wins; with none, the
        // error lists every text in the chat.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            if (AppRunner.texts(row).contains(name)) {
                // The first ImageView in the row, depth first, is taken as the portrait.
                find(row, ImageView.class).performClick();
                app.settle(2000);
                return;
            }
        }
        throw new AssertionError("no message from " + name + " in " + chatTexts(chat));
    }

    /** The member menu of the group gift dialog: picks item, then (for a mute) its duration. */
    private void memberMenu(Activity chat, String item) {
        // Always acts on 小红, whose message must already be in the chat.
        tapPortrait(chat, "小红");
        app.click(R.id.iv_three_point);
        app.clickText(item);
    }

    @Test
    public void settingsRenameAndDismiss() {
        Activity chat = openGroup(true);
        // Two members, 小明 and 小红; 小兰's pending request is not counted.
        assertEquals("周末羽毛球(2)", title(chat));
        app.click(R.id.ll_right);
        Activity config = app.current();
        assertTrue(config instanceof ChatRoomConfigActivity);
        assertTrue(AppRunner.texts(config.getWindow().getDecorView()).containsAll(Arrays.asList("周末羽毛球", "2名成员", GROUP, "每周六下午", "解散群聊")));

        app.click(R.id.rl_group_nickname);
        app.type(R.id.edt_content, "羽毛球小分队");
        app.click(R.id.bar_right_btn);
        Map<String, String> sent = app.backend.getLastRequest("/im_group/modify_info").getParams();
        // A rename is sent as a key/value pair with key title.
        assertEquals(Arrays.asList("title", "羽毛球小分队"), Arrays.asList(sent.get("key"), sent.get("value")));
        assertEquals("羽毛球小分队", ((TextView) config.findViewById(R.id.tv_group_name)).getText().toString());

        app.click(R.id.rl_group_avatar);
        // A new avatar is uploaded first; the group change then carries the URL from the upload
        // reply under key thumb and is reported as awaiting review.
        pickFromGallery(app, config, AppRunner.photo("badminton"));
        assertEquals("修改成功，正提交审核", AppRunner.toast());
        sent = app.backend.getLastRequest("/im_group/modify_info").getParams();
        assertEquals(Arrays.asList("thumb", app.backend.getLastRequest("/user/update_img").getReplyJson().get("info").getAsString()),
                Arrays.asList(sent.get("key"), sent.get("value")));

        app.click(R.id.btn_dismiss_quit_grouop);
        assertEquals("解散成功", AppRunner.toast());
        // The dismissal notice already uses the new name.
        assertTrue(chatTexts(chat).contains("群聊“羽毛球小分队”已解散"));
    }

    @Test
    public void joinFromSettingsThenQuit() {
        app.signedIn(ME, "小明");
        // 小红 owns an open group that 小明 has not joined, so its settings offer a join button.
        app.request(app.otherUser(RED, "小红"), "/im_group/create", "title", "周末羽毛球", "uni_ids", "601002", "memo", "", "need_apply", "0");
        app.launchMain();
        app.click(R.id.tab_one);
        app.click(R.id.btn_chat_room);
        app.click(R.id.iv_group_img);
        Activity config = app.current();
        assertTrue(config instanceof ChatRoomConfigActivity);
        app.click(R.id.btn_join_grouop);
        Activity chat = app.current();
        assertTrue(chat instanceof ConversationFrameActivity);
        // Joining opens the chat straight away with two members in the title.
        assertEquals("周末羽毛球(2)", title(chat));
        say(RED_ID, Conversation.ConversationType.GROUP, GROUP, "RC:TxtMsg", "{\"content\":\"欢迎\"}");
        app.settle(500);
        assertTrue(chatTexts(chat).contains("欢迎"));

        app.click(R.id.ll_right);
        assertEquals("退出群聊", ((TextView) app.current().findViewById(R.id.btn_dismiss_quit_grouop)).getText().toString());
        app.click(R.id.btn_dismiss_quit_grouop);
        assertEquals("退出成功", AppRunner.toast());
        assertEquals(GROUP, app.backend.getLastRequest("/im_group/quit").getParams().get("unique_id"));
        // Quitting leaves the same chat screen open rather than closing it.
        assertTrue(app.current() == chat);
        say(RED_ID, Conversation.ConversationType.GROUP, GROUP, "RC:TxtMsg", "{\"content\":\"人呢\"}");
        app.settle(500);
        // After quitting, new group messages no longer show and sending fails with a toast.
        assertTrue(!chatTexts(chat).contains("人呢"));
        send(app, "我还在");
        assertEquals("发送失败", AppRunner.toast());
        assertTrue(!chatTexts(chat).contains("我还在"));
    }

    @Test
    public void membersAndJoinRequests() {
        openGroup(true);
        app.click(R.id.ll_right);
        Activity config = app.current();
        // The red tip marks the pending join request from 小兰.
        assertEquals(View.VISIBLE, config.findViewById(R.id.iv_red_tips).getVisibility());
        app.click(R.id.rl_group_level);
        Activity members = app.current();
        assertTrue(members instanceof AllGroupMemberActivity);
        assertEquals("群聊成员(2)", title(members));
        assertTrue(AppRunner.texts(members.findViewById(R.id.rv_members)).containsAll(Arrays.asList("小明", "小红")));
        members.finish();
        app.settle(500);

        app.click(R.id.rl_apply_list);
        Activity applies = app.current();
        assertTrue(applies instanceof ApplyMemberActivity);
        // 小红's row shows 已通过, and 小兰's still has the reject and accept buttons.
        assertEquals(Arrays.asList("小红", "22", "已通过", "小兰", "22", "拒绝", "同意"), AppRunner.texts(applies.findViewById(R.id.rv_apply)));
        // Row 1 is 小兰; accepting sends her id 1003 with status 1, after which her row shows 已通过
        // too.
        tapInRow(app, applies.findViewById(R.id.rv_apply), 1, R.id.btn_accept);
        assertEquals(Arrays.asList("1003", "1"), Arrays.asList(app.backend.getLastRequest("/im_group/op_apply").getParams().get("id"),
                app.backend.getLastRequest("/im_group/op_apply").getParams().get("status")));
        assertEquals(Arrays.asList("小红", "22", "已通过", "小兰", "22", "已通过"), AppRunner.texts(applies.findViewById(R.id.rv_apply)));
    }

    @Test
    public void manageMemberFromChat() {
        Activity chat = openGroup(true);
        say(RED_ID, Conversation.ConversationType.GROUP, GROUP, "RC:TxtMsg", "{\"content\":\"大家好\"}");
        app.settle(500);
        tapPortrait(chat, "小红");
        assertTrue(AppRunner.texts(app.root()).containsAll(Arrays.asList("小红", "ID:601002")));
        app.click(R.id.iv_three_point);
        app.clickText("设置为管理员");
        assertEquals("设置成功", AppRunner.toast());
        // Making 小红 an admin sends status "0" to the backend.
        assertEquals("0", app.backend.getLastRequest("/im_group/op_set_admin").getParams().get("status"));

        memberMenu(chat, "禁言");
        app.clickText("禁言1小时");
        assertEquals("禁言成功", AppRunner.toast());
        // 禁言1小时 is sent as 60 minutes.
        assertEquals("60", app.backend.getLastRequest("/im_group/mute").getParams().get("minutes"));

        memberMenu(chat, "踢出");
        assertEquals("踢出成功", AppRunner.toast());
        assertEquals(RED_ID, app.backend.getLastRequest("/im_group/kick").getParams().get("target_id"));
        // Both the admin change and the kick leave notices in the chat.
        assertTrue(chatTexts(chat).containsAll(Arrays.asList("小红已被设为管理员", "小红已被移出群聊")));
    }

    @Test
    public void giftToChosenMember() {
        Activity chat = openGroup(true);
        app.payDiamonds(ME, 1);
        // One more diamond and two of gift 102 in 小明's backpack, which the backpack tab lists as
        // 棒棒糖 x2.
        backend.Payments.gifts(app.backend, ME, 102, 2);
        app.click(R.id.iv_gift);
        app.click(R.id.tv_choose_user);
        Activity members = app.current();
        assertEquals("选择送礼的人", title(members));
        // Row 1 of the member picker is 小红, whose name must then show in the gift dialog.
        tapRow(app, members.findViewById(R.id.rv_members), 1);
        assertTrue(AppRunner.texts(app.root()).contains("小红"));
        app.clickText("玫瑰");
        app.click(R.id.tv_give_gift);
        Map<String, String> gift = app.backend.getLastRequest("/im_group/give_gift").getParams();
        assertEquals(Arrays.asList(GROUP, "101", RED_ID, "1"),
                Arrays.asList(gift.get("unique_id"), gift.get("gift_id"), gift.get("target_id"), gift.get("count")));
        assertTrue(chatTexts(chat).contains("小明送给小红1个玫瑰"));

        // A lollipop from the backpack leaves one there.
        app.click(R.id.iv_gift);
        app.click(R.id.tv_choose_user);
        tapRow(app, app.current().findViewById(R.id.rv_members), 1);
        app.clickText("背包");
        app.clickText("棒棒糖 x2");
        app.click(R.id.tv_give_gift);
        // from_source "1" marks a backpack gift; one of the two lollipops remains, counted under
        // category 4.
        assertEquals("1", app.backend.getLastRequest("/im_group/give_gift").getParams().get("from_source"));
        assertEquals(1, app.request(mine, "/gift/list", "cat_id", "4").getAsJsonObject("info").getAsJsonArray("gifts").get(0).getAsJsonObject().get("total_count").getAsInt());
    }

    @Test
    public void sendAndGrabRedPackets() {
        Activity chat = openGroup(false);
        app.click(R.id.iv_red_packet);
        assertTrue(app.current() instanceof RedPacketActivity);
        // Send stays disabled until an amount and a count are typed.
        assertTrue(!app.current().findViewById(R.id.tv_send).isEnabled());
        app.type(R.id.et_money, "1");
        app.type(R.id.et_red_packet_number, "2");
        app.click(R.id.tv_send);
        // 1 diamond for 2 packets is below one each and is refused; 10 for 2 passes.
        assertEquals("至少每人1钻石", AppRunner.toast());
        app.type(R.id.et_money, "10");
        app.click(R.id.tv_send);
        Map<String, String> sent = app.backend.getLastRequest("/red_bag/give").getParams();
        assertEquals(Arrays.asList(GROUP, "10", "2", "1"), Arrays.asList(sent.get("unique_id"), sent.get("demonds"), sent.get("count"), sent.get("from")));
        assertTrue(app.current() == chat);
        assertEquals(89, app.request(mine, "/user/get_wallet").getAsJsonObject("info").get("demond").getAsInt());

        app.payDiamonds(RED, 100);
        // 小红 is funded, then sends 30 diamonds in 3 packets with no delay.
        app.request(red, "/red_bag/give", "unique_id", GROUP, "demonds", "30", "count", "3", "delay", "0", "type", "0", "from", "1");
        app.settle(500);
        assertTrue(chatTexts(chat).contains("领取红包"));
        app.clickText("领取红包");
        // Opens the packet from the first row of the dialog that 领取红包 shows.
        tapRow(app, app.root(), 0);
        app.click(R.id.btn_get);
        assertEquals("10", ((TextView) app.root().findViewById(R.id.tv_diamond_num)).getText().toString());
        // The grab adds the 10 diamonds shown to the 89 left after sending, giving 99.
        assertEquals(99, app.request(mine, "/user/get_wallet").getAsJsonObject("info").get("demond").getAsInt());
    }
}
