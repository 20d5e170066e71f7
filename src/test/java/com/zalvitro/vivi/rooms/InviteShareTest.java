/*
 * Makes the signed-in user and 小红 friends through backend friend requests, opens the user's own
 * room, then works the invite sheet three ways. Sharing to WeChat fails while its package is
 * absent and succeeds once it is installed. Inviting a friend opens the friend picker, reports the
 * invite to the backend and leaves a contact-card message in the private conversation with that
 * friend.
 */
package com.zalvitro.vivi.rooms;

import com.google.gson.JsonObject;
import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.InviteFriendsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Calling friends into my room from the share sheet; sharing to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class InviteShareTest extends RoomTestBase {

    @Test
    public void inviteFriendsIntoMyRoom() {
        String red = app.otherUser("13900000002", "小红");
        String me = app.signedIn(ME, "小明").getSession_id();
        app.request(me, "/friend/add", "target_id", String.valueOf(userId(red)));
        // The first type-1 message in 小红's list is the friend request; accepting it by its id
        // completes the friendship.
        JsonObject request = app.request(red, "/message/list", "type", "1").getAsJsonArray("info").get(0).getAsJsonObject();
        app.request(red, "/friend/answer_add", "id", request.get("id").getAsString(), "accept", "1");
        int id = enterMyRoom("小明的派对", 1);

        tap(R.id.iv_room_menu);
        app.clickText("召集好友");
        app.click(R.id.tv_share_wx);
        assertEquals("授权失败", AppRunner.toast());
        // A failed authorisation must not be counted as a share.
        assertNull(app.backend.getLastRequest("/after_share"));

        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering the package in the shadow package manager makes the app treat WeChat as
        // installed.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        tap(R.id.iv_room_menu);
        app.clickText("召集好友");
        app.click(R.id.tv_share_wx_friends);
        // The share is reported asynchronously, so the test waits for the request before checking
        // the toast.
        app.until("the share is counted", () -> app.backend.getLastRequest("/after_share") != null);
        app.settle(300);
        assertEquals("分享成功", AppRunner.toast());

        tap(R.id.iv_room_menu);
        app.clickText("召集好友");
        app.click(R.id.tv_share_friends);
        assertTrue(app.current() instanceof InviteFriendsActivity);
        tapInRow("小红", R.id.checkbox);
        app.click(R.id.bar_right_btn);
        // The room id is sent in the user_id parameter.
        assertEquals(String.valueOf(id), app.backend.getLastRequest("/broadcast/after_invite").getParams().get("user_id"));
        assertTrue(!(app.current() instanceof InviteFriendsActivity));

        List<Message> sent = new ArrayList<>();
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, String.valueOf(userId(red)), -1, 10, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                sent.addAll(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        // The history callback may run later, so the looper is advanced before counting; exactly
        // one message must arrive, a contact card named after the room.
        app.settle(200);
        assertEquals(1, sent.size());
        assertEquals("小明的派对", ((io.rong.contactcard.message.ContactMessage) sent.get(0).getContent()).getName());
    }
}
