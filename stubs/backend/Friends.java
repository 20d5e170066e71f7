// Stands in for the app's server: friends, friend requests and the message lists of the backend
// stand-in (a request is a type-1 message to its target; answering it makes both friends), and the
// chat's server side (gifts in a chat, first chat, voice-call price).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.CODE_FAIL;
import static backend.Backend.ok;

/**
 * Keeps per-instance maps for messages sent and chats opened, and keeps everything else in the
 * shared State. Messages are JsonObjects in s.messages, selected by recipient and type through
 * mine, marked read in place when listed or fetched, and returned through shown without their to
 * and read fields. A friend request stays as a type-1 message whose params goes from 0 (waiting)
 * to 1 (accepted) or 2 (ignored). The static gift, which Groups also calls, checks the gift, the
 * count and the target before charging the sender.
 */
class Friends implements Backend.Area {

    static final int SYSTEM = 0;
    static final int FRIEND_REQUEST = 1;
    static final int MENTION = 5;

    private State s;
    /** user id -> messages sent (/friend/after_send). */
    private final Map<Integer, Integer> sent = new HashMap<>();
    /** user id -> users whose chat was opened (the first opening is a first chat). */
    private final Map<Integer, Set<Integer>> chatted = new HashMap<>();

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/friend/list", this::list);
        b.on("/friend/add", this::add);
        b.on("/friend/answer_add", this::answer);
        b.on("/friend/del", r -> {
            User me = s.session(r);
            User other = s.needUser(r.intParam("target_id", 0));
            if (!me.friends.remove(other.id)) {
                throw new Backend.Fail(CODE_FAIL, "对方不是你的好友");
            }
            other.friends.remove(me.id);
            return ok(null);
        });
        b.on("/friend/give_gift", r -> {
            User me = s.session(r);
            JsonObject info = null;
            JsonArray details = new JsonArray();
            for (String id : r.need("target_id").split(",")) {
                info = gift(s, me, s.needUser(Integer.parseInt(id.trim())), r.intParam("gift_id", 0), r.intParam("count", 1),
                        r.intParam("from_source", 0) == 1);
                details.add(info.deepCopy());
            }
            info.add("details", details);
            return ok(info);
        });
        b.on("/friend/after_send", r -> {
            sent.merge(s.session(r).id, 1, Integer::sum);
            return ok(null);
        });
        b.on("/user/is_first_chat", r -> {
            User me = s.session(r);
            User other = s.needUser(r.intParam("target_id", 0));
            JsonObject info = new JsonObject();
            info.addProperty("is_first_chat", chatted.computeIfAbsent(me.id, k -> new HashSet<>()).add(other.id));
            return ok(info);
        });
        b.on("/message/list", r -> {
            User me = s.session(r);
            int type = r.intParam("type", SYSTEM);
            int first = Math.max(0, r.intParam("first", 0));
            int limit = r.intParam("limit", 20);
            List<JsonObject> mine = mine(me, type);
            JsonArray out = new JsonArray();
            for (int i = mine.size() - 1 - first; i >= 0 && out.size() < limit; i--) {
                mine.get(i).addProperty("read", true);
                out.add(shown(mine.get(i)));
            }
            return ok(out);
        });
        b.on("/message/get", r -> {
            User me = s.session(r);
            for (JsonObject m : mine(me, -1)) {
                if (m.get("id").getAsInt() == r.intParam("id", 0)) {
                    m.addProperty("read", true);
                    return ok(shown(m));
                }
            }
            throw new Backend.Fail(CODE_FAIL, "消息不存在");
        });
        b.on("/message/stat_unread_count", r -> ok(unread(s.session(r))));
        b.on("/message/read_all", r -> {
            User me = s.session(r);
            int type = r.intParam("type", -1);
            for (JsonObject m : mine(me, type)) {
                m.addProperty("read", true);
            }
            return ok(unread(me));
        });
        b.on("/message/clear_all_friend_msg", r -> {
            s.messages.removeAll(mine(s.session(r), FRIEND_REQUEST));
            return ok(null);
        });
    }

    /**
     * from gives count of catalogue gift giftId to to, from the backpack or paid from from's wallet
     * (User.payForGift); to's charm grows by the diamonds; the gift is recorded. GiveGiftBean info.
     */
    static JsonObject gift(State s, User from, User to, int giftId, int count, boolean fromBackpack) {
        JsonObject gift = null;
        for (JsonElement e : s.cat("gifts").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == giftId) {
                gift = e.getAsJsonObject();
            }
        }
        if (gift == null) {
            throw new Backend.Fail(CODE_FAIL, "礼物不存在");
        }
        if (count < 1) {
            throw new Backend.Fail(CODE_FAIL, "请选择礼物数量");
        }
        if (to == from) {
            throw new Backend.Fail(CODE_FAIL, "不能给自己送礼物");
        }
        int demond = gift.get("demond").getAsInt() * count;
        from.payForGift(gift, count, fromBackpack);
        to.charmExp += demond;
        s.logGift(from, to, gift, count);
        JsonObject info = new JsonObject();
        info.addProperty("target_id", to.id);
        info.addProperty("title", gift.get("title").getAsString());
        info.addProperty("icon", gift.get("icon").getAsString());
        info.addProperty("effect", gift.get("effect").getAsString());
        info.addProperty("count", count);
        info.addProperty("demond", demond);
        return info;
    }

    /** me's messages of type (all types for -1), oldest first. */
    private List<JsonObject> mine(User me, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.messages) {
            if (m.get("to").getAsInt() == me.id && (type < 0 || m.get("type").getAsInt() == type)) {
                out.add(m);
            }
        }
        return out;
    }

    private static JsonObject shown(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.remove("to");
        o.remove("read");
        return o;
    }

    private JsonObject unread(User me) {
        JsonObject o = new JsonObject();
        for (int type : new int[]{SYSTEM, FRIEND_REQUEST, MENTION}) {
            int n = 0;
            for (JsonObject m : mine(me, type)) {
                if (!m.get("read").getAsBoolean()) {
                    n++;
                }
            }
            o.addProperty("type" + type, n);
        }
        return o;
    }

    /** FriendBean: my friends, split into online and offline. */
    private JsonObject list(Request r) {
        User me = s.session(r);
        JsonArray on = new JsonArray();
        JsonArray off = new JsonArray();
        for (int id : me.friends) {
            User f = s.userById(id);
            JsonObject c = f.card(me);
            c.addProperty("click", false);
            (f.online() ? on : off).add(c);
        }
        JsonObject info = new JsonObject();
        info.add("onlines", on);
        info.add("offlines", off);
        info.add("rewards", new JsonArray());
        return ok(info);
    }

    private JsonObject add(Request r) {
        User me = s.session(r);
        User other = s.needUser(r.intParam("target_id", 0));
        if (other == me) {
            throw new Backend.Fail(CODE_FAIL, "不能添加自己为好友");
        }
        if (me.friends.contains(other.id)) {
            throw new Backend.Fail(CODE_FAIL, "你们已经是好友了");
        }
        if (other.bans.contains(me.id)) {
            throw new Backend.Fail(CODE_FAIL, "对方拒绝了你的好友申请");
        }
        for (JsonObject m : mine(other, FRIEND_REQUEST)) {
            if (m.get("sender_id").getAsInt() == me.id && m.get("params").getAsInt() == 0) {
                throw new Backend.Fail(CODE_FAIL, "已发送好友申请，请等待对方同意");
            }
        }
        s.message(other, FRIEND_REQUEST, me, me.nicename + " 请求添加你为好友", 0);
        return ok(null);
    }

    /** id = the request message; accept 1 makes both friends, 0 ignores it. */
    private JsonObject answer(Request r) {
        User me = s.session(r);
        int id = r.intParam("id", 0);
        for (JsonObject m : mine(me, FRIEND_REQUEST)) {
            if (m.get("id").getAsInt() != id) {
                continue;
            }
            if (m.get("params").getAsInt() != 0) {
                throw new Backend.Fail(CODE_FAIL, "该申请已处理");
            }
            User from = s.needUser(m.get("sender_id").getAsInt());
            boolean accept = r.intParam("accept", 0) == 1;
            m.addProperty("params", accept ? 1 : 2);
            if (accept) {
                me.friends.add(from.id);
                from.friends.add(me.id);
                s.message(from, SYSTEM, null, me.nicename + " 通过了你的好友申请", 0);
            }
            return ok(null);
        }
        throw new Backend.Fail(CODE_FAIL, "好友申请不存在");
    }
}
