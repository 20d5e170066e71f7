// Stand-in for Agora RTM 1.x's io.agora.rtm.RtmChannel: joining and leaving tell the other members (onMemberJoined/Left, onMemberCountUpdated to all); a message reaches every other member's listener.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RtmChannel {
    final RtmClient client;
    final RtmChannelListener listener;
    private final String channelId;
    private String joinedAs;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public String getId() {
        return channelId;
    }

    /**
     * Membership lives only in this process's member map, so only channels joined in this process
     * hear of it, while the SDK tracks members on its servers.
     */
    public void join(ResultCallback<Void> callback) {
        final List<RtmChannel> others;
        final int count;
        synchronized (RtmClient.LOCK) {
            String userId = client.userId();
            if (userId == null) {
                RtmClient.fail(callback, 102, "not logged in");
                return;
            }
            if (joinedAs != null) {
                RtmClient.fail(callback, 6, "already joined");
                return;
            }
            Map<String, RtmChannel> members = RtmClient.members(channelId);
            RtmChannel previous = members.put(userId, this);
            if (previous != null) previous.joinedAs = null;
            joinedAs = userId;
            others = new ArrayList<>(members.values());
            others.remove(this);
            count = members.size();
        }
        RtmClient.ok(callback, null);
        final RtmChannelMember member = new RtmChannelMember(joinedAs);
        for (final RtmChannel c : others) {
            RtmClient.post(() -> c.listener.onMemberJoined(member));
        }
        countChanged(others, count);
    }

    private void countChanged(List<RtmChannel> others, final int count) {
        List<RtmChannel> all = new ArrayList<>(others);
        if (joinedAs != null) all.add(this);
        for (final RtmChannel c : all) {
            RtmClient.post(() -> c.listener.onMemberCountUpdated(count));
        }
    }

    public void leave(ResultCallback<Void> callback) {
        synchronized (RtmClient.LOCK) {
            if (joinedAs == null) {
                RtmClient.fail(callback, 102, "not in channel");
                return;
            }
            leaveQuietly();
        }
        RtmClient.ok(callback, null);
    }

    /** Leaves without a result callback; the other members are told. */
    void leaveQuietly() {
        if (joinedAs == null) return;
        Map<String, RtmChannel> members = RtmClient.members(channelId);
        members.remove(joinedAs);
        final RtmChannelMember member = new RtmChannelMember(joinedAs);
        joinedAs = null;
        List<RtmChannel> others = new ArrayList<>(members.values());
        int count = members.size();
        RtmClient.dropIfEmpty(channelId);
        for (final RtmChannel c : others) {
            RtmClient.post(() -> c.listener.onMemberLeft(member));
        }
        countChanged(others, count);
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        sendMessage(message, null, callback);
    }

    /**
     * options is ignored here, while the SDK applies its settings to the message.
     */
    public void sendMessage(RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        final List<RtmChannel> others;
        final String from;
        synchronized (RtmClient.LOCK) {
            if (client.userId() == null) {
                RtmClient.fail(callback, 102, "not logged in");
                return;
            }
            if (joinedAs == null) {
                RtmClient.fail(callback, 1, "not in channel");
                return;
            }
            from = joinedAs;
            others = new ArrayList<>(RtmClient.members(channelId).values());
            others.remove(this);
        }
        RtmClient.ok(callback, null);
        final RtmChannelMember member = new RtmChannelMember(from);
        for (final RtmChannel c : others) {
            final RtmMessage m = message.copy();
            RtmClient.post(() -> {
                if (m instanceof RtmImageMessage) {
                    c.listener.onImageMessageReceived((RtmImageMessage) m, member);
                } else if (m instanceof RtmFileMessage) {
                    c.listener.onFileMessageReceived((RtmFileMessage) m, member);
                } else {
                    c.listener.onMessageReceived(m, member);
                }
            });
        }
    }

    /** A joined channel is left (the others are told) and this object is no longer usable. */
    public void release() {
        synchronized (RtmClient.LOCK) {
            leaveQuietly();
        }
    }
}
