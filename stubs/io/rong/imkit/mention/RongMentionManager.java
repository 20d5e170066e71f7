// Stand-in for RongCloud IMKit's io.rong.imkit.mention.RongMentionManager: puts "@name " into the input box of the open conversation screen.
package io.rong.imkit.mention;

import android.widget.EditText;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private RongExtension extension;

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    /** Kit side: the conversation screen's extension bar that mentions go to. */
    public void setExtension(RongExtension extension) {
        this.extension = extension;
    }

    /** The name comes from the group members provider when it knows the user, else the user cache. */
    public void mentionMember(Conversation.ConversationType conversationType, String targetId, String userId) {
        final RongExtension ext = extension;
        if (ext == null || userId == null) return;
        final String[] name = {null};
        RongIM.IGroupMembersProvider members = RongIM.getInstance().getGroupMembersProvider();
        if (members != null && ext.getTargetId() != null) {
            members.getGroupMembers(ext.getTargetId(), list -> {
                for (UserInfo u : list) {
                    if (userId.equals(u.getUserId())) name[0] = u.getName();
                }
            });
        }
        if (name[0] == null) {
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(userId);
            name[0] = info != null && info.getName() != null ? info.getName() : userId;
        }
        EditText input = ext.getInputEditText();
        input.getText().append("@").append(name[0]).append(" ");
        input.requestFocus();
    }
}
