package com.zalvitro.vivi.rongcloud.util;

import android.content.Context;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class RongIMUtil {

    /**
     * Opens the private chat with targetId (a user id), titled with the user's name.
     */
    public static void goConversationView(Context context, String title, String targetId) {
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }
}
