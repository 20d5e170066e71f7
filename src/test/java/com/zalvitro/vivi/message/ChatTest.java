/*
 * Robolectric tests of a one-to-one chat between 小明 and 小红. openChat signs in 小明 with 100
 * diamonds, makes 小红 a friend and opens her chat from the friend list, storing both session ids in
 * fields that later backend requests use. Incoming messages are injected with Chats.say as if 小红's
 * client had published them. plugin taps items of the "+" panel, and pickImage relays an image
 * choice back through the picture selector to the chat. Tests check rendered texts, toasts, the
 * current activity and the parameters of the last recorded backend request.
 */
package com.zalvitro.vivi.message;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.message.ConversationFrameActivity;
import com.zalvitro.vivi.activity.other.ReportActivity;
import com.zalvitro.vivi.rongcloud.MyCallActivity;
import com.zalvitro.vivi.util.SharedPreferencesUtils;
import com.zalvitro.vivi.widget.message.SuspendMessageGiveGiftView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;

import static com.zalvitro.vivi.message.Chats.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A private chat: messages, menu, gifts, plugins, room invites, paid call, ordering a skill. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private final AppRunner app = new AppRunner();
    /**
     * Session ids filled in by openChat, or by the test itself; null until then.
     */
    private String mine;
    private String red;

    @After
    public void tearDown() {
        app.stop();
    }

    /** Signed in as 小明 with 小红 as a friend; opens the chat with her from the friend list. */
    private Activity openChat() {
        mine = app.signedIn(ME, "小明").getSession_id();
        app.payDiamonds(ME, 100);
        red = app.otherUser(RED, "小红");
        app.befriend(mine, red);
        app.launchMain();
        app.click(R.id.tab_message);
        app.click(R.id.tv_friend);
        app.clickText("小红");
        // After tapping her name the current screen is the chat; callers check its type where it
        // matters.
        return app.current();
    }

    /** Taps a plugin of the chat's "+" panel. */
    private void plugin(String title) {
        app.clickText("+");
        app.clickText(title);
    }

    /** The user picks an image in the system picker that the picture selector opened. */
    private void pickImage(Activity chat, String uri) {
        Activity selector = app.current();
        // The selector opened a system picker for a result; its intent is taken so the answer
        // below matches that request.
        Intent pick = Shadows.shadowOf(selector).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(selector).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        // Read after the picked Uri is delivered, so it holds the result the selector set in
        // response.
        ShadowActivity result = Shadows.shadowOf(selector);
        // The chat started the selector for a result, so the selector's own intent is the request
        // and its result is passed on unchanged.
        Shadows.shadowOf(chat).receiveResult(selector.getIntent(), result.getResultCode(), result.getResultIntent());
        app.settle(1000);
    }

    @Test
    public void chatTextImageVoiceBlockAndReport() {
        Activity chat = openChat();
        assertTrue(chat instanceof ConversationFrameActivity);
        send(app, "你好");
        // The second message contains a filtered word; the chat must show it masked as 别说** and
        // never in the original.
        send(app, "别说傻逼");
        // A voice message from user 1002 to 1001 with a 7-second duration, which the chat shows as
        // 7".
        say(RED_ID, Conversation.ConversationType.PRIVATE, ME_ID, "RC:VcMsg", "{\"uri\":\"file:///voice.amr\",\"duration\":7}");
        app.settle(500);
        List<String> texts = AppRunner.texts(chat.findViewById(R.id.fl_frame));
        // texts.toString() is the failure message, so a failed check prints everything rendered.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("你好", "别说**", "7\"")) && !texts.contains("别说傻逼"));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        plugin("照片");
        pickImage(chat, "content://media/photo/8");
        // Closing the chat returns to the conversation list, whose preview of the last message,
        // the image, reads [图片].
        chat.finish();
        app.settle(500);
        assertTrue(AppRunner.texts(app.current().findViewById(R.id.fl_conversation_list)).contains("[图片]"));

        // Reopens the top conversation, the one just left, to reach its right-hand menu.
        tapRow(app, app.current().findViewById(R.id.fl_conversation_list), 0);
        app.click(R.id.ll_right);
        app.clickText("拉黑");
        // Blocking targets 小红's id, 1002.
        assertEquals(RED_ID, app.backend.getLastRequest("/user/add_ban").getParams().get("target_id"));
        assertEquals("拉黑成功", AppRunner.toast());
        app.click(R.id.ll_right);
        app.clickText("取消拉黑");
        assertNotNull(app.backend.getLastRequest("/user/del_ban"));
        app.click(R.id.ll_right);
        app.clickText("举报");
        assertTrue(app.current() instanceof ReportActivity);
    }

    @Test
    public void giftToChatPartner() {
        Activity chat = openChat();
        // The gift button is found by type anywhere in the window; the search returns the first
        // match, depth first.
        find(chat.getWindow().getDecorView(), SuspendMessageGiveGiftView.class).performClick();
        app.settle(2000);
        app.clickText("玫瑰");
        app.click(R.id.tv_give_gift);
        Map<String, String> gift = app.backend.getLastRequest("/friend/give_gift").getParams();
        // Tapping 玫瑰 sends gift 101 to 1002 with a count of 1.
        assertEquals(Arrays.asList(RED_ID, "101", "1"), Arrays.asList(gift.get("target_id"), gift.get("gift_id"), gift.get("count")));
        // The rose takes one diamond: 100 paid in, 99 left.
        assertEquals(99, app.request(mine, "/user/get_wallet").getAsJsonObject("info").get("demond").getAsInt());
        assertTrue(AppRunner.texts(chat.findViewById(R.id.fl_frame)).contains("小明送给小红1个玫瑰"));

        ViewGroup animation = chat.findViewById(R.id.cl_animation);
        List<View> played = new ArrayList<>();
        // Records each child removed from the animation layer while it still holds a drawable,
        // which is what counts as an animation played; added children are not tracked.
        animation.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (((ImageView) child).getDrawable() != null) {
                    played.add(child);
                }
            }
        });
        // The effect file is served from the backend's own URL, so the app fetches the animation
        // from there.
        say(RED_ID, Conversation.ConversationType.PRIVATE, ME_ID, "Gift", "{\"effect\":\"" + app.backend.getUrl()
                + "/files/gift_103.svga\",\"senderId\":\"1002\",\"senderName\":\"小红\",\"targetId\":\"1001\",\"targetName\":\"小明\",\"count\":1,\"title\":\"跑车\"}");
        app.settle(1000);
        assertTrue(AppRunner.texts(chat.findViewById(R.id.fl_frame)).contains("小红送给小明1个跑车"));
        // the gift's animation was decoded, played to its end and taken down
        assertEquals(1, played.size());
        // One animation was played and taken down, leaving the layer empty.
        assertEquals(0, animation.getChildCount());
    }

    @Test
    public void inviteIntoMyRoomAndFollowAnInvite() {
        Activity chat = openChat();
        plugin("开房间");
        assertTrue(AppRunner.texts(app.root()).contains("进入我的房间，同时分享房间给小红"));
        // Confirming first asks the backend for my own room.
        app.clickText("确定");
        assertNotNull(app.backend.getLastRequest("/broadcast/get_my"));

        // A room card from 小红 naming room 7; tapping it must request that room's info.
        say(RED_ID, Conversation.ConversationType.PRIVATE, ME_ID, "RC:CardMsg",
                "{\"userId\":\"7\",\"name\":\"小红的电台\",\"sendUserId\":\"1002\",\"sendUserName\":\"1001\",\"extra\":\"\"}");
        app.settle(500);
        assertTrue(AppRunner.texts(chat.findViewById(R.id.fl_frame)).containsAll(Arrays.asList("小红的电台", "邀请你进入房间")));
        // Audio and storage permissions are granted before entering the room.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The tap is limited to the message list so it hits the card and not other text.
        app.clickText(chat.findViewById(R.id.fl_frame), "小红的电台");
        assertEquals("7", app.backend.getLastRequest("/broadcast/get_info").getParams().get("id"));
    }

    @Test
    public void changeChatBackground() {
        Activity chat = openChat();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        plugin("背景");
        pickImage(chat, "content://media/photo/9");
        // The picked Uri is stored as it is, under chat_background.
        assertEquals("content://media/photo/9", SharedPreferencesUtils.getInstance().getString("chat_background", ""));
    }

    @Test
    public void paidVoiceCallShowsPriceThenCalls() {
        openChat();
        plugin("语音通话");
        // The voice plugin shows the per-minute price before calling.
        assertTrue(AppRunner.texts(app.root()).contains("语音(10钻石/分钟)"));
        app.click(R.id.tv_conversation);
        assertTrue(app.current() instanceof MyCallActivity);
        assertTrue(AppRunner.texts(app.root()).containsAll(Arrays.asList("小红", "正在等待对方接受邀请…")));
        app.clickText("挂断");
        // Hanging up returns to the chat.
        assertTrue(app.current() instanceof ConversationFrameActivity);
    }

    @Test
    public void paidVoiceCallRefusedWithoutDiamonds() {
        openChat();
        // Spends 小明's diamonds through a direct backend gift of ten of gift 102, so the call must
        // then be refused.
        app.request(mine, "/friend/give_gift", "target_id", RED_ID, "gift_id", "102", "count", "10");
        plugin("语音通话");
        app.click(R.id.tv_conversation);
        assertTrue(AppRunner.texts(app.root()).contains("余额不足，是否现在前往充值？"));
        // The refusal only offers a top-up; no call screen opens.
        assertTrue(app.current() instanceof ConversationFrameActivity);
    }

    @Test
    public void orderCompanionSkillFromChat() {
        mine = app.signedIn(ME, "小明").getSession_id();
        app.payDiamonds(ME, 100);
        red = app.otherUser(RED, "小红");
        app.request(red, "/paidan/add_skill", "cat_id", "1", "memo", "带你上分", "demond", "20", "price_type", "0");
        // The skill, priced at 20 diamonds with category 1, is approved so that it shows in the
        // chat's talent pager as 王者荣耀 at 20钻/局.
        app.backend.reviewSkill(RED, 1, true);
        app.befriend(mine, red);
        app.launchMain();
        app.click(R.id.tab_message);
        app.click(R.id.tv_friend);
        app.clickText("小红");
        Activity chat = app.current();
        assertTrue(AppRunner.texts(chat.findViewById(R.id.talent_show_viewpager)).containsAll(Arrays.asList("王者荣耀", "20钻/局")));
        app.click(R.id.tv_order);
        // Raises the order count from the default to 2, as the create_order request shows.
        app.click(R.id.btn_plus);
        app.click(R.id.btn_submit);
        assertEquals("下单成功", AppRunner.toast());
        assertEquals("2", app.backend.getLastRequest("/paidan/order/create_order").getParams().get("count"));
        // The order message text is part of a longer string, so the joined texts are searched for
        // 王者荣耀 x2.
        assertTrue(AppRunner.texts(chat.findViewById(R.id.fl_frame)).toString().contains("王者荣耀 x2"));
    }
}
