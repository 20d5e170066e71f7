// Stand-in for RongCloud IMKit's io.rong.imkit.model.UIConversation: a conversation as a row of the conversation list.
package io.rong.imkit.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import io.rong.imlib.model.Conversation;

public class UIConversation implements Parcelable {
    private final Conversation conversation;
    private final String title;
    private final String iconUrl;
    private final Spannable content;

    public UIConversation(Conversation conversation, String title, String iconUrl, Spannable content) {
        this.conversation = conversation;
        this.title = title;
        this.iconUrl = iconUrl;
        this.content = content;
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getUIConversationTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    public Spannable getConversationContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only target id and title and has no CREATOR, so unlike the kit's class it cannot
        // be read back from a Parcel.
        dest.writeString(conversation.getTargetId());
        dest.writeString(title);
    }
}
