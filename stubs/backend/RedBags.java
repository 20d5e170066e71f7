// Stands in for the app's server: red packets of the backend stand-in (sent into a voice room or a
// group, waiting, grabbed, their receivers and my records).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.CODE_FAIL;
import static backend.Backend.ok;

class RedBags implements Backend.Area {

    /** One packet: demonds split into parts, grabbed one part per user. */
    static class Bag {
        int id;
        String hash;
        User sender;
        /** "0:<room id>" or "1:<group unique id>". */
        String target;
        int demonds;
        int count;
        int delay;
        /** 1: only the sender's followers may grab it. */
        int type;
        long created;
        long startReceive;
        long updated;
        final List<Integer> parts = new ArrayList<>();
        /** user id -> demonds grabbed. */
        final Map<Integer, Integer> receivers = new LinkedHashMap<>();
    }

    private final List<Bag> bags = new ArrayList<>();
    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/red_bag/get_ratio", r -> ok(s.catalogue.get("red_bag_ratio")));
        b.on("/red_bag/give", this::give);
        b.on("/red_bag/list_can_receive", r -> {
            User me = s.session(r);
            String target = target(r, "room_id");
            long now = System.currentTimeMillis();
            JsonArray out = new JsonArray();
            for (Bag bag : bags) {
                if (bag.target.equals(target) && bag.receivers.size() < bag.count && !bag.receivers.containsKey(me.id)
                        && now - bag.startReceive < 24 * 3600 * 1000L) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", bag.id);
                    o.addProperty("hash", bag.hash);
                    o.addProperty("master_id", bag.sender.id);
                    o.addProperty("user_nicename", bag.sender.nicename);
                    o.addProperty("avatar", bag.sender.avatar);
                    o.addProperty("demonds", bag.demonds);
                    o.addProperty("delay", bag.delay);
                    o.addProperty("create_date", bag.created);
                    o.addProperty("start_receive_date", bag.startReceive);
                    out.add(o);
                }
            }
            return ok(out);
        });
        b.on("/red_bag/receive", r -> {
            User me = s.session(r);
            Bag bag = bag(r);
            if (System.currentTimeMillis() < bag.startReceive) {
                throw new Backend.Fail(CODE_FAIL, "红包还未到领取时间");
            }
            if (bag.receivers.containsKey(me.id)) {
                throw new Backend.Fail(CODE_FAIL, "您已经领取过该红包");
            }
            if (bag.receivers.size() >= bag.count) {
                throw new Backend.Fail(CODE_FAIL, "红包已被抢完");
            }
            if (bag.type == 1 && me != bag.sender && !me.favs.contains(bag.sender.id)) {
                throw new Backend.Fail(CODE_FAIL, "关注发红包的人才能领取");
            }
            int got = bag.parts.get(bag.receivers.size());
            bag.receivers.put(me.id, got);
            bag.updated = System.currentTimeMillis();
            me.demond += got;
            return ok(got);
        });
        b.on("/red_bag/get", r -> {
            s.session(r);
            Bag bag = bag(r);
            JsonArray receivers = new JsonArray();
            for (Map.Entry<Integer, Integer> e : bag.receivers.entrySet()) {
                User u = s.userById(e.getKey());
                JsonObject o = new JsonObject();
                o.addProperty("user_nicename", u.nicename);
                o.addProperty("avatar", u.avatar);
                o.addProperty("demonds", e.getValue());
                receivers.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("user_nicename", bag.sender.nicename);
            o.addProperty("avatar", bag.sender.avatar);
            o.addProperty("demonds", bag.demonds);
            o.addProperty("count", bag.count);
            o.addProperty("create_date", bag.created);
            o.add("receivers", receivers);
            return ok(o);
        });
        b.on("/red_bag/list", r -> {
            // RedPacketRecordListBean: packets I sent (type 0) or grabbed (type 1), newest first.
            User me = s.session(r);
            boolean sent = r.intParam("type", 0) == 0;
            List<JsonObject> mine = new ArrayList<>();
            for (Bag bag : bags) {
                if (sent ? bag.sender == me : bag.receivers.containsKey(me.id)) {
                    int left = bag.demonds;
                    for (int got : bag.receivers.values()) {
                        left -= got;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("id", bag.id);
                    o.addProperty("hash", bag.hash);
                    o.addProperty("user_nicename", bag.sender.nicename);
                    o.addProperty("demonds", sent ? bag.demonds : bag.receivers.get(me.id));
                    o.addProperty("reset_demonds", sent ? left : 0);
                    o.addProperty("create_date", bag.created);
                    o.addProperty("update_time", bag.updated);
                    mine.add(0, o);
                }
            }
            JsonArray out = new JsonArray();
            int first = Math.max(0, r.intParam("first", 0));
            for (int i = first; i < mine.size() && out.size() < r.intParam("limit", 20); i++) {
                out.add(mine.get(i));
            }
            return ok(out);
        });
    }

    /** The room (from 0: under key) or group (from 1: unique_id) a packet goes to. */
    private static String target(Request r, String key) {
        int from = r.intParam("from", 0);
        String target = from == 1 ? r.param("unique_id", "") : r.param(key, "");
        if (target.isEmpty()) {
            throw new Backend.Fail(CODE_FAIL, "缺少红包的去处");
        }
        return from + ":" + target;
    }

    private Bag bag(Request r) {
        int id = r.intParam("id", 0);
        for (Bag bag : bags) {
            if (bag.id == id && bag.hash.equals(r.param("hash", ""))) {
                return bag;
            }
        }
        throw new Backend.Fail(CODE_FAIL, "红包不存在");
    }

    /**
     * RedPacketBean: demonds in count parts; the sender pays demonds plus the ratio's share
     * (rounded up). delay minutes pass before it can be grabbed.
     */
    private JsonObject give(Request r) {
        User me = s.session(r);
        String target = target(r, "room_id");
        int demonds = r.intParam("demonds", 0);
        int count = r.intParam("count", 0);
        if (count <= 0) {
            throw new Backend.Fail(CODE_FAIL, "请输入红包个数");
        }
        if (demonds < count) {
            throw new Backend.Fail(CODE_FAIL, "至少每人1钻石");
        }
        int cost = (int) Math.ceil(demonds * (1 + s.catalogue.get("red_bag_ratio").getAsDouble()));
        if (me.demond < cost) {
            throw new Backend.Fail(CODE_FAIL, "钻石不足");
        }
        me.demond -= cost;
        me.wealthExp += cost;
        Bag bag = new Bag();
        bag.id = bags.size() + 1;
        bag.hash = s.randomHex(8);
        bag.sender = me;
        bag.target = target;
        bag.demonds = demonds;
        bag.count = count;
        bag.delay = r.intParam("delay", 0);
        bag.type = r.intParam("type", 0);
        bag.created = System.currentTimeMillis();
        bag.startReceive = bag.created + bag.delay * 60 * 1000L;
        bag.updated = bag.created;
        for (int i = 0; i < count; i++) {
            bag.parts.add(demonds / count + (i < demonds % count ? 1 : 0));
        }
        bags.add(bag);
        JsonObject o = new JsonObject();
        o.addProperty("id", bag.id);
        o.addProperty("hash", bag.hash);
        o.addProperty("create_date", bag.created);
        o.addProperty("start_receive_date", bag.startReceive);
        return ok(o);
    }
}
