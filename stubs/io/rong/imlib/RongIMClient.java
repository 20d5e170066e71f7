/*
 * Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient. The IM service runs inside this process,
 * in memory.
 *
 * Token scheme: a token names its user. The user id is the token's text up to the first ':' (so "10001"
 * and "10001:anything" both connect as user "10001"). A null or empty token fails with
 * RC_CONN_TOKEN_INCORRECT.
 *
 * Sending encodes the content with encode() (its class must have been registered with
 * registerMessageType) and keeps it in one process-wide log when its MessageTag flag says it is
 * persisted; every reader gets it decoded again by the registered class's byte[] constructor. A private
 * message goes to its target user, a group message to the group's members (as syncGroup() last set them);
 * a member's history of a group holds only what it sent or received, and a send to a group from a
 * non-member fails with NOT_IN_GROUP.
 * A receiver that is connected gets it at once through the receive listener; one that is not gets it
 * when it next connects. Counted types raise the receiver's unread count. Callbacks run on the main
 * looper, as the real SDK's do. publish() and syncGroup() stand in for the IM server's API (messages
 * that the app's server, or another user's client, sends; a group's members); reset() gives a fresh
 * service.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIMClient {
    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID, PARAMETER_ERROR, NOT_IN_GROUP
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus code);

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode e);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    /** One sent message in the log. */
    private static final class Rec {
        int id;
        Conversation.ConversationType type;
        String from;
        String to;
        String objectName;
        byte[] data;
        long time;
        MessageContent decoded;
        Set<String> receivers;
    }

    /** A user's state of one conversation. */
    private static final class Conv {
        Conversation.ConversationType type;
        String targetId;
        int unread;
        int clearedUpTo;
        boolean hidden;
        Rec last;
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Object LOCK = new Object();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static final List<Rec> LOG = new ArrayList<>();
    private static final Map<String, Map<String, Conv>> CONVS = new HashMap<>();
    private static final Map<String, Set<String>> GROUP_MEMBERS = new HashMap<>();
    private static final Map<String, List<Message>> PENDING = new HashMap<>();
    private static final List<Runnable> KIT_LISTENERS = new ArrayList<>();
    private static OnReceiveMessageListener kitReceiveListener;
    private static String currentUserId;
    private static boolean connected;
    private static int nextId = 1;
    private static Handler handler;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        synchronized (LOCK) {
            TYPES.put(tag.value(), type);
        }
    }

    /** Kit side (RongIM.setOnReceiveMessageListener): the receive listener. */
    public static void setKitReceiveMessageListener(OnReceiveMessageListener listener) {
        kitReceiveListener = listener;
    }

    /** Kit side: the kit's screens are told on the main looper whenever conversations or messages change. */
    public static void addKitListener(Runnable listener) {
        synchronized (LOCK) {
            KIT_LISTENERS.add(listener);
        }
    }

    public static void removeKitListener(Runnable listener) {
        synchronized (LOCK) {
            KIT_LISTENERS.remove(listener);
        }
    }

    public static void connect(final String token, final ConnectCallback callback) {
        if (token == null || token.trim().isEmpty()) {
            post(() -> {
                if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            });
            return;
        }
        int colon = token.indexOf(':');
        final String userId = (colon < 0 ? token : token.substring(0, colon)).trim();
        final List<Message> pending;
        synchronized (LOCK) {
            currentUserId = userId;
            connected = true;
            pending = PENDING.remove(userId);
        }
        post(() -> {
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(userId);
            }
            if (pending != null) {
                for (int i = 0; i < pending.size(); i++) {
                    deliver(pending.get(i), pending.size() - 1 - i);
                }
            }
            changed();
        });
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        connected = false;
    }

    public void disconnect() {
        connected = false;
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final MessageContent content = message.getContent();
        final ErrorCode error;
        synchronized (LOCK) {
            MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
            if (!connected || currentUserId == null) {
                error = ErrorCode.RC_NET_CHANNEL_INVALID;
            } else if (tag == null || TYPES.get(tag.value()) != content.getClass()
                    || message.getTargetId() == null || message.getConversationType() == null) {
                error = ErrorCode.PARAMETER_ERROR;
            } else if (message.getConversationType() == Conversation.ConversationType.GROUP && !members(message.getTargetId()).contains(currentUserId)) {
                error = ErrorCode.NOT_IN_GROUP;
            } else {
                error = null;
                store(message, tag);
            }
        }
        post(() -> {
            if (callback != null) {
                if (error != null) {
                    callback.onError(message, error);
                } else {
                    callback.onAttached(message);
                    callback.onSuccess(message);
                }
            }
            if (error == null) changed();
        });
    }

    private static void store(Message message, MessageTag tag) {
        Rec r = record(currentUserId, message.getConversationType(), message.getTargetId(), tag.value(), message.getContent().encode());
        message.setSenderUserId(r.from);
        message.setMessageDirection(Message.MessageDirection.SEND);
        dispatch(r, (tag.flag() & MessageTag.ISPERSISTED) != 0, (tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED);
    }

    private static Rec record(String from, Conversation.ConversationType type, String to, String objectName, byte[] data) {
        Rec r = new Rec();
        r.id = nextId++;
        r.type = type;
        r.from = from;
        r.to = to;
        r.objectName = objectName;
        r.data = data;
        r.time = System.currentTimeMillis();
        return r;
    }

    /** Keeps the record (when persisted) and hands it to its receivers, now or at their next connect. */
    private static void dispatch(Rec r, boolean persisted, boolean counted) {
        if (persisted) {
            LOG.add(r);
            touch(conv(r.from, r.type, r.to), r);
        }
        Set<String> receivers = new HashSet<>();
        if (r.type == Conversation.ConversationType.GROUP) {
            receivers.addAll(members(r.to));
        } else {
            receivers.add(r.to);
        }
        receivers.remove(r.from);
        r.receivers = receivers;
        for (String user : receivers) {
            if (persisted) {
                Conv c = conv(user, r.type, r.type == Conversation.ConversationType.GROUP ? r.to : r.from);
                touch(c, r);
                if (counted) c.unread++;
            }
            final Message m = view(r, user);
            if (connected && user.equals(currentUserId)) {
                post(() -> deliver(m, 0));
            } else {
                List<Message> list = PENDING.get(user);
                if (list == null) PENDING.put(user, list = new ArrayList<>());
                list.add(m);
            }
        }
    }

    /**
     * Server side: the IM server's publish API, which the app's server (and a test, as another
     * user's client) calls. Sends content (the message's JSON, as its type's encode() writes it)
     * from fromUserId to a user or a group; the type must have been registered. persisted false
     * delivers it without keeping it (no conversation, no unread count), like the API's
     * isPersisted=0.
     */
    public static void publish(String fromUserId, Conversation.ConversationType type, String targetId,
                               String objectName, String content, boolean persisted) {
        synchronized (LOCK) {
            Class<? extends MessageContent> cls = TYPES.get(objectName);
            MessageTag tag = cls == null ? null : cls.getAnnotation(MessageTag.class);
            if (tag == null) throw new IllegalArgumentException("unregistered message type " + objectName);
            dispatch(record(fromUserId, type, targetId, objectName, content.getBytes(java.nio.charset.StandardCharsets.UTF_8)),
                    persisted && (tag.flag() & MessageTag.ISPERSISTED) != 0, (tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED);
        }
        post(RongIMClient::changed);
    }

    /** Server side: the IM server's group API, which the app's server calls as members come and go. */
    public static void syncGroup(String groupId, java.util.Collection<String> userIds) {
        synchronized (LOCK) {
            Set<String> set = members(groupId);
            set.clear();
            set.addAll(userIds);
        }
    }

    /** Kit side: the kit's screens reload (a user or group in the kit's caches changed). */
    public static void refreshKit() {
        post(RongIMClient::changed);
    }

    /** Host side: a fresh IM service (no messages, conversations, groups or connection), as at a new install. */
    public static void reset() {
        synchronized (LOCK) {
            LOG.clear();
            CONVS.clear();
            GROUP_MEMBERS.clear();
            PENDING.clear();
            KIT_LISTENERS.clear();
            kitReceiveListener = null;
            currentUserId = null;
            connected = false;
            handler = null;
        }
    }

    private static void touch(Conv c, Rec r) {
        c.last = r;
        c.hidden = false;
    }

    private static void deliver(Message m, int left) {
        OnReceiveMessageListener kit = kitReceiveListener;
        if (kit != null) kit.onReceived(m, left);
    }

    private static Set<String> members(String groupId) {
        Set<String> set = GROUP_MEMBERS.get(groupId);
        if (set == null) GROUP_MEMBERS.put(groupId, set = new HashSet<>());
        return set;
    }

    private static Conv conv(String user, Conversation.ConversationType type, String targetId) {
        Map<String, Conv> map = CONVS.get(user);
        if (map == null) CONVS.put(user, map = new LinkedHashMap<>());
        String key = type.getValue() + ":" + targetId;
        Conv c = map.get(key);
        if (c == null) {
            c = new Conv();
            c.type = type;
            c.targetId = targetId;
            c.hidden = true;
            map.put(key, c);
        }
        return c;
    }

    private static Conv find(Conversation.ConversationType type, String targetId) {
        Map<String, Conv> map = currentUserId == null ? null : CONVS.get(currentUserId);
        return map == null ? null : map.get(type.getValue() + ":" + targetId);
    }

    private static MessageContent decode(Rec r) {
        if (r.decoded == null) {
            try {
                r.decoded = TYPES.get(r.objectName).getConstructor(byte[].class).newInstance((Object) r.data);
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new IllegalStateException("can't decode " + r.objectName, e);
            }
        }
        return r.decoded;
    }

    /** The record as user sees it. */
    private static Message view(Rec r, String user) {
        boolean mine = user.equals(r.from);
        Message m = new Message();
        m.setConversationType(r.type);
        m.setTargetId(r.type == Conversation.ConversationType.GROUP || mine ? r.to : r.from);
        m.setSenderUserId(r.from);
        m.setMessageDirection(mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        m.setContent(decode(r));
        return m;
    }

    private static boolean inConv(Rec r, Conv c, String user) {
        if (r.type != c.type || r.id <= c.clearedUpTo) return false;
        if (r.type == Conversation.ConversationType.GROUP) return r.to.equals(c.targetId) && (user.equals(r.from) || r.receivers.contains(user));
        return user.equals(r.from) ? r.to.equals(c.targetId) : r.from.equals(c.targetId) && r.to.equals(user);
    }

    public void getConversationList(final ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        final List<Conversation> out = new ArrayList<>();
        synchronized (LOCK) {
            Map<String, Conv> map = currentUserId == null ? null : CONVS.get(currentUserId);
            List<Conversation.ConversationType> wanted = Arrays.asList(types);
            if (map != null) {
                for (Conv c : map.values()) {
                    if (c.hidden || (!wanted.isEmpty() && !wanted.contains(c.type))) continue;
                    Conversation conversation = new Conversation();
                    conversation.setConversationType(c.type);
                    conversation.setTargetId(c.targetId);
                    conversation.setUnreadMessageCount(c.unread);
                    if (c.last != null && c.last.id > c.clearedUpTo) {
                        conversation.setLatestMessage(decode(c.last));
                        conversation.setSentTime(c.last.time);
                    }
                    out.add(conversation);
                }
            }
        }
        out.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        post(() -> callback.onSuccess(out));
    }

    /** Newest first, at most count messages older than oldestMessageId (-1: from the newest). */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, final ResultCallback<List<Message>> callback) {
        final List<Message> out = new ArrayList<>();
        synchronized (LOCK) {
            if (currentUserId != null) {
                Conv c = find(type, targetId);
                if (c == null) {
                    c = new Conv();
                    c.type = type;
                    c.targetId = targetId;
                }
                for (int i = LOG.size() - 1; i >= 0 && out.size() < count; i--) {
                    Rec r = LOG.get(i);
                    if ((oldestMessageId <= 0 || r.id < oldestMessageId) && inConv(r, c, currentUserId)) {
                        out.add(view(r, currentUserId));
                    }
                }
            }
        }
        post(() -> callback.onSuccess(out));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        update(type, targetId, callback, c -> {
            boolean changed = !c.hidden || c.unread != 0;
            c.hidden = true;
            c.unread = 0;
            return changed;
        });
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        update(type, targetId, callback, c -> {
            boolean changed = c.clearedUpTo != nextId - 1;
            c.clearedUpTo = nextId - 1;
            return changed;
        });
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        update(type, targetId, callback, c -> {
            boolean changed = c.unread != 0;
            c.unread = 0;
            return changed;
        });
    }

    /** Applies a change to the connected user's conversation; answers whether the change did anything. */
    private interface Change {
        boolean apply(Conv c);
    }

    private void update(Conversation.ConversationType type, String targetId, final ResultCallback<Boolean> callback, Change change) {
        final boolean found;
        final boolean changed;
        synchronized (LOCK) {
            Conv c = find(type, targetId);
            found = c != null;
            changed = found && change.apply(c);
        }
        post(() -> {
            if (callback != null) callback.onSuccess(found);
            if (changed) changed();
        });
    }

    private static void changed() {
        List<Runnable> copy;
        synchronized (LOCK) {
            copy = new ArrayList<>(KIT_LISTENERS);
        }
        for (Runnable r : copy) r.run();
    }

    private static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
            return;
        }
        synchronized (LOCK) {
            if (handler == null) handler = new Handler(main);
        }
        handler.post(r);
    }
}
