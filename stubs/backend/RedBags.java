// Stands in for the app's server: red packets of the backend stand-in, sent into a chat group (from 1,
// unique_id) or a voice room (from 0, room_id): the sender pays the diamonds plus the catalogue's
// ratio, the packet opens after its delay and is split into equal shares, one per taker.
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

    static class Bag {
        int id;
        String hash;
        /** "1:<group id>" or "0:<room id>". */
        String place;
        User sender;
        int demonds;
        int delay;
        /** 1: only the sender's followers may take a share. */
        int type;
        long created;
        long start;
        final List<Integer> shares = new ArrayList<>();
        /** taker id -> diamonds taken. */
        final Map<Integer, Integer> takers = new LinkedHashMap<>();
    }

    final List<Bag> bags = new ArrayList<>();
    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/red_bag/get_ratio", r -> ok(ratio()));
        b.on("/red_bag/give", this::give);
        b.on("/red_bag/list_can_receive", r -> {
            User me = s.session(r);
            String place = place(r, me);
            JsonArray out = new JsonArray();
            for (int i = bags.size() - 1; i >= 0; i--) {
                Bag bag = bags.get(i);
                if (bag.place.equals(place) && !bag.shares.isEmpty() && !bag.takers.containsKey(me.id)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", bag.id);
                    o.addProperty("hash", bag.hash);
                    o.addProperty("master_id", bag.sender.id);
                    o.addProperty("user_nicename", bag.sender.nicename);
                    o.addProperty("avatar", bag.sender.avatar);
                    o.addProperty("demonds", bag.demonds);
                    o.addProperty("delay", bag.delay);
                    o.addProperty("create_date", bag.created);
                    o.addProperty("start_receive_date", bag.start);
                    out.add(o);
                }
            }
            return ok(out);
        });
        b.on("/red_bag/receive", this::receive);
    }

    private double ratio() {
        return s.catalogue.get("red_bag_ratio").getAsDouble();
    }

    /** The packet's place; in a group only its members may send or take. */
    private String place(Request r, User me) {
        if (r.intParam("from", 0) == 1) {
            Groups.Group g = s.groups.groups.get(r.param("unique_id", ""));
            if (g == null) {
                throw new Backend.Fail(CODE_FAIL, "群聊不存在");
            }
            if (g.role(me) < 0) {
                throw new Backend.Fail(CODE_FAIL, "你不是该群成员");
            }
            return "1:" + g.id;
        }
        return "0:" + r.need("room_id");
    }

    private JsonObject give(Request r) {
        User me = s.session(r);
        String place = place(r, me);
        int demonds = r.intParam("demonds", 0);
        int count = r.intParam("count", 0);
        if (count < 1) {
            throw new Backend.Fail(CODE_FAIL, "请输入红包个数");
        }
        if (demonds < count) {
            throw new Backend.Fail(CODE_FAIL, "至少每人1钻石");
        }
        int cost = (int) Math.ceil(demonds * (1 + ratio()));
        if (cost > me.demond) {
            throw new Backend.Fail(CODE_FAIL, "钻石不足");
        }
        me.demond -= cost;
        me.wealthExp += demonds;
        Bag bag = new Bag();
        bag.id = s.nextId();
        bag.hash = s.randomHex(8);
        bag.place = place;
        bag.sender = me;
        bag.demonds = demonds;
        bag.delay = Math.max(0, r.intParam("delay", 0));
        bag.type = r.intParam("type", 0);
        bag.created = System.currentTimeMillis();
        bag.start = bag.created + bag.delay * 60_000L;
        for (int i = 0; i < count; i++) {
            bag.shares.add(demonds / count + (i < demonds % count ? 1 : 0));
        }
        bags.add(bag);
        if (place.startsWith("1:")) {
            JsonObject m = new JsonObject();
            m.addProperty("red_bag_id", bag.id);
            m.addProperty("fromUserId", String.valueOf(me.id));
            m.addProperty("nicename", me.nicename);
            m.addProperty("content", "恭喜发财，大吉大利");
            s.im(String.valueOf(me.id), true, place.substring(2), "ImRedBag", m, true);
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", bag.id);
        info.addProperty("hash", bag.hash);
        info.addProperty("create_date", bag.created);
        info.addProperty("start_receive_date", bag.start);
        return ok(info);
    }

    /** One share for the signed-in user; info is the diamonds taken. */
    private JsonObject receive(Request r) {
        User me = s.session(r);
        String place = place(r, me);
        Bag bag = null;
        for (Bag x : bags) {
            if (x.id == r.intParam("id", 0) && x.hash.equals(r.param("hash")) && x.place.equals(place)) {
                bag = x;
            }
        }
        if (bag == null) {
            throw new Backend.Fail(CODE_FAIL, "红包不存在");
        }
        if (System.currentTimeMillis() < bag.start) {
            throw new Backend.Fail(CODE_FAIL, "红包还未开始，请稍后再来");
        }
        if (bag.takers.containsKey(me.id)) {
            throw new Backend.Fail(CODE_FAIL, "你已经领过这个红包了");
        }
        if (bag.shares.isEmpty()) {
            throw new Backend.Fail(CODE_FAIL, "红包已被抢完");
        }
        if (bag.type == 1 && bag.sender != me && !me.favs.contains(bag.sender.id)) {
            throw new Backend.Fail(CODE_FAIL, "关注发红包的人才能领取");
        }
        int amount = bag.shares.remove(0);
        bag.takers.put(me.id, amount);
        me.demond += amount;
        if (place.startsWith("1:")) {
            JsonObject m = new JsonObject();
            m.addProperty("red_bag_id", bag.id);
            m.addProperty("fromUserId", String.valueOf(me.id));
            m.addProperty("nicename", me.nicename);
            m.addProperty("senderNicename", bag.sender.nicename);
            s.im(String.valueOf(me.id), true, place.substring(2), "ImRedBagReceive", m, true);
        }
        return ok(amount);
    }
}
