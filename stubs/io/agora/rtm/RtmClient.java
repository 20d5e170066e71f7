/*
 * Stand-in for Agora RTM 1.x's io.agora.rtm.RtmClient, over one in-memory hub for the whole process:
 * the users logged in (any number of clients), the channels with their members and attributes, the
 * users' attributes and the peer messages kept for offline users. Channel messages reach the other
 * members' channel listeners, peer messages the peer's client listener (an offline peer gets them at
 * login when sent with enableOfflineMessaging, answered with error 4 "cached by server"; else error 3
 * "peer unreachable"). Attribute changes sent with enableNotificationToChannelMembers reach every
 * member's onAttributesUpdated. Error codes are the SDK's (e.g. login 8: already logged in; 102: not
 * logged in). Every callback is posted to the main looper.
 */
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the SDK, which talks to Agora's servers and runs its callbacks on its own threads, this
 * stub links only clients in the same process and posts every callback to the main looper, so
 * listeners run on the UI thread here but not with the real client. The token and Context are
 * ignored and any non-empty appId is accepted, so a token or appId the servers would reject fails
 * only with the real SDK. Nothing here calls onTokenExpired or onPeersOnlineStatusChanged.
 * Messages for offline peers are kept with no limit on age or count, unlike the server-side limits
 * the SDK applies, and its rate limits on sending are not enforced. Token renewal, peer status
 * queries and release are absent.
 */
public class RtmClient {
    static final Object LOCK = new Object();
    private static final Map<String, RtmClient> ONLINE = new HashMap<>();
    private static final Map<String, Map<String, RtmChannel>> MEMBERS = new HashMap<>();
    private static final Map<String, Map<String, RtmChannelAttribute>> CHANNEL_ATTRS = new HashMap<>();
    private static final Map<String, Map<String, RtmAttribute>> USER_ATTRS = new HashMap<>();
    private static final Map<String, List<Object[]>> OFFLINE = new HashMap<>();
    private static Handler handler;

    private final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager(this);
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("appId is empty");
        return new RtmClient(listener);
    }

    static void post(Runnable r) {
        synchronized (LOCK) {
            if (handler == null) handler = new Handler(Looper.getMainLooper());
        }
        handler.post(r);
    }

    static <T> void ok(final ResultCallback<T> cb, final T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    static void fail(final ResultCallback<?> cb, final int code, final String description) {
        if (cb != null) post(() -> cb.onFailure(new ErrorInfo(code, description)));
    }

    String userId() {
        return userId;
    }

    public void login(String token, final String userId, ResultCallback<Void> callback) {
        final List<Object[]> offline;
        final RtmClient replaced;
        synchronized (LOCK) {
            if (userId == null || userId.trim().isEmpty()) {
                fail(callback, 3, "invalid user id");
                return;
            }
            if (this.userId != null) {
                fail(callback, 8, "already logged in");
                return;
            }
            replaced = ONLINE.put(userId, this);
            if (replaced != null && replaced != this) replaced.dropSession();
            this.userId = userId;
            offline = OFFLINE.remove(userId);
        }
        if (replaced != null && replaced != this) post(() -> replaced.listener.onConnectionStateChanged(5, 8));
        ok(callback, null);
        post(() -> listener.onConnectionStateChanged(3, 2));
        if (offline != null) {
            for (Object[] m : offline) deliverPeer((RtmMessage) m[0], (String) m[1]);
        }
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (LOCK) {
            if (userId == null) {
                fail(callback, 102, "not logged in");
                return;
            }
            dropSession();
        }
        ok(callback, null);
        post(() -> listener.onConnectionStateChanged(1, 6));
    }

    /** Leaves every channel, drops the user's attributes and goes offline. */
    private void dropSession() {
        for (Map<String, RtmChannel> members : new ArrayList<>(MEMBERS.values())) {
            RtmChannel channel = members.get(userId);
            if (channel != null && channel.client == this) channel.leaveQuietly();
        }
        if (ONLINE.get(userId) == this) ONLINE.remove(userId);
        USER_ATTRS.remove(userId);
        userId = null;
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public RtmMessage createMessage(String text) {
        RtmMessage m = new RtmMessage();
        m.setText(text);
        return m;
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        if (channelId == null || channelId.isEmpty() || channelListener == null) return null;
        return new RtmChannel(this, channelId, channelListener);
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        RtmClient peer;
        synchronized (LOCK) {
            if (userId == null) {
                fail(callback, 102, "not logged in");
                return;
            }
            if (peerId == null || peerId.isEmpty()) {
                fail(callback, 6, "invalid user id");
                return;
            }
            peer = ONLINE.get(peerId);
            if (peer == null) {
                if (options != null && options.enableOfflineMessaging) {
                    List<Object[]> list = OFFLINE.get(peerId);
                    if (list == null) OFFLINE.put(peerId, list = new ArrayList<>());
                    list.add(new Object[]{message.copy(), userId});
                    fail(callback, 4, "cached by server");
                } else {
                    fail(callback, 3, "peer unreachable");
                }
                return;
            }
        }
        ok(callback, null);
        peer.deliverPeer(message, userId);
    }

    private void deliverPeer(RtmMessage message, final String from) {
        final RtmMessage m = message.copy();
        post(() -> {
            if (m instanceof RtmImageMessage) {
                listener.onImageMessageReceivedFromPeer((RtmImageMessage) m, from);
            } else if (m instanceof RtmFileMessage) {
                listener.onFileMessageReceivedFromPeer((RtmFileMessage) m, from);
            } else {
                listener.onMessageReceived(m, from);
            }
        });
    }

    // Channel membership, used by RtmChannel.

    static Map<String, RtmChannel> members(String channelId) {
        Map<String, RtmChannel> map = MEMBERS.get(channelId);
        if (map == null) MEMBERS.put(channelId, map = new LinkedHashMap<>());
        return map;
    }

    /** After the last member leaves, the channel and its attributes are gone. */
    static void dropIfEmpty(String channelId) {
        Map<String, RtmChannel> map = MEMBERS.get(channelId);
        if (map != null && map.isEmpty()) {
            MEMBERS.remove(channelId);
            CHANNEL_ATTRS.remove(channelId);
        }
    }

    // User attributes.

    public void addOrUpdateLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> callback) {
        synchronized (LOCK) {
            if (userId == null) {
                fail(callback, 102, "not logged in");
                return;
            }
            Map<String, RtmAttribute> map = USER_ATTRS.get(userId);
            if (map == null) USER_ATTRS.put(userId, map = new LinkedHashMap<>());
            for (RtmAttribute a : attributes) map.put(a.getKey(), new RtmAttribute(a.getKey(), a.getValue()));
        }
        ok(callback, null);
    }

    /** Error 102 unless this client is logged in; an offline user has no attributes. */
    public void getUserAttributes(String userId, ResultCallback<List<RtmAttribute>> callback) {
        List<RtmAttribute> out = new ArrayList<>();
        synchronized (LOCK) {
            if (this.userId == null) {
                fail(callback, 102, "not logged in");
                return;
            }
            Map<String, RtmAttribute> map = USER_ATTRS.get(userId);
            if (map != null) {
                for (RtmAttribute a : map.values()) out.add(new RtmAttribute(a.getKey(), a.getValue()));
            }
        }
        ok(callback, out);
    }

    // Channel attributes.

    private interface AttrChange {
        void apply(Map<String, RtmChannelAttribute> attrs);
    }

    private void changeChannelAttributes(String channelId, ChannelAttributeOptions options, ResultCallback<Void> callback, AttrChange change) {
        List<RtmChannel> notify = new ArrayList<>();
        List<RtmChannelAttribute> all = new ArrayList<>();
        synchronized (LOCK) {
            if (userId == null) {
                fail(callback, 102, "not logged in");
                return;
            }
            if (channelId == null || channelId.isEmpty()) {
                fail(callback, 3, "invalid channel id");
                return;
            }
            Map<String, RtmChannelAttribute> attrs = CHANNEL_ATTRS.get(channelId);
            if (attrs == null) CHANNEL_ATTRS.put(channelId, attrs = new LinkedHashMap<>());
            change.apply(attrs);
            for (RtmChannelAttribute a : attrs.values()) all.add(a);
            if (options != null && options.getEnableNotificationToChannelMembers() && MEMBERS.containsKey(channelId)) {
                notify.addAll(MEMBERS.get(channelId).values());
            }
        }
        ok(callback, null);
        for (final RtmChannel channel : notify) {
            final List<RtmChannelAttribute> copy = new ArrayList<>();
            for (RtmChannelAttribute a : all) copy.add(a.copy());
            post(() -> channel.listener.onAttributesUpdated(copy));
        }
    }

    public void setChannelAttributes(String channelId, final List<RtmChannelAttribute> attributes, ChannelAttributeOptions options, ResultCallback<Void> callback) {
        changeChannelAttributes(channelId, options, callback, attrs -> {
            attrs.clear();
            for (RtmChannelAttribute a : attributes) attrs.put(a.getKey(), a.copy());
        });
    }

    public void addOrUpdateChannelAttributes(String channelId, final List<RtmChannelAttribute> attributes, ChannelAttributeOptions options, ResultCallback<Void> callback) {
        changeChannelAttributes(channelId, options, callback, attrs -> {
            for (RtmChannelAttribute a : attributes) attrs.put(a.getKey(), a.copy());
        });
    }

    public void clearChannelAttributes(String channelId, ChannelAttributeOptions options, ResultCallback<Void> callback) {
        changeChannelAttributes(channelId, options, callback, attrs -> attrs.clear());
    }

    public void getChannelAttributes(String channelId, ResultCallback<List<RtmChannelAttribute>> callback) {
        List<RtmChannelAttribute> out = new ArrayList<>();
        synchronized (LOCK) {
            if (userId == null) {
                fail(callback, 102, "not logged in");
                return;
            }
            Map<String, RtmChannelAttribute> attrs = CHANNEL_ATTRS.get(channelId);
            for (RtmChannelAttribute a : attrs == null ? Collections.<RtmChannelAttribute>emptyList() : attrs.values()) {
                out.add(a.copy());
            }
        }
        ok(callback, out);
    }
}
