// Stands in for the app's server: strike-up (greetings) of the backend stand-in: the users
// recommended for a greeting, the greetings sent to them, the day's free greetings (catalogue
// "strike_up") and the diamonds a greeting costs once they are used up.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import static backend.Backend.CODE_FAIL;
import static backend.Backend.ok;

class StrikeUp implements Backend.Area {

    /** How many users the strike-up popup offers at once. */
    static final int OFFERED = 6;
    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        // StrikeUpAnchorBean: users with a profile whom I have not greeted, befriended or
        // blacklisted; those online first.
        b.on("/user_video/list_recommend_user", r -> {
            User me = s.session(r);
            List<User> out = new ArrayList<>();
            for (User u : s.users.values()) {
                if (u != me && !u.guest && u.profileDone && !me.isFriend(u) && !me.bans.contains(u.id)
                        && !s.greeted.getOrDefault(me.id, new LinkedHashSet<>()).contains(u.id)) {
                    out.add(u);
                }
            }
            out.sort((a, c) -> Boolean.compare(c.online(), a.online()));
            JsonArray info = new JsonArray();
            for (User u : out.subList(0, Math.min(OFFERED, out.size()))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", u.id);
                o.addProperty("user_nicename", u.nicename);
                o.addProperty("avatar", u.avatar);
                o.addProperty("choose", false);
                info.add(o);
            }
            return ok(info);
        });
        b.on("/im/chat_to_single", r -> {
            greet(s.session(r), r.need("target_id"));
            return ok(null);
        });
        // StrikeUpSpeedBean: users for a one-key greeting that match the filters sent (speed
        // dating), with the day's free greetings left and the price of a paid one.
        b.on("/user_video/list_recommend_user_ex", r -> {
            User me = s.session(r);
            JsonArray info = new JsonArray();
            for (User u : candidates(me)) {
                if (info.size() < 5 && Nearby.matches(s, me, u, r)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", u.id);
                    o.addProperty("user_nicename", u.nicename);
                    o.addProperty("avatar", u.avatar);
                    o.addProperty("sex", u.sex);
                    o.addProperty("choose", false);
                    info.add(o);
                }
            }
            JsonObject o = ok(info);
            o.addProperty("free_count", freeLeft(me));
            o.addProperty("total_free_count", freePerDay());
            o.addProperty("need_demonds", price());
            return o;
        });
        // One greeting to each id: free while the day's free greetings last, then paid in diamonds.
        b.on("/im/chat_to", r -> {
            User me = s.session(r);
            List<String> ids = new ArrayList<>();
            for (String id : r.need("ids").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
            if (ids.isEmpty()) {
                throw new Backend.Fail(CODE_FAIL, "无搭讪对象");
            }
            int paid = Math.max(0, ids.size() - freeLeft(me));
            if (me.demond < paid * price()) {
                throw new Backend.Fail(CODE_FAIL, "钻石不足，请先充值");
            }
            for (String id : ids) {
                greet(me, id);
            }
            me.demond -= paid * price();
            sentToday.computeIfAbsent(me.id, k -> new ArrayList<>()).add(ids.size());
            dayOf.put(me.id, today());
            return ok(null);
        });
    }

    /** Users with a profile whom I have not greeted, befriended or blacklisted; those online first. */
    private List<User> candidates(User me) {
        List<User> out = new ArrayList<>();
        for (User u : s.users.values()) {
            if (u != me && !u.guest && u.profileDone && !me.isFriend(u) && !me.bans.contains(u.id)
                    && !s.greeted.getOrDefault(me.id, new LinkedHashSet<>()).contains(u.id)) {
                out.add(u);
            }
        }
        out.sort((a, c) -> Boolean.compare(c.online(), a.online()));
        return out;
    }

    /** user id -> the number of users greeted by each one-key greeting today. */
    private final java.util.Map<Integer, List<Integer>> sentToday = new java.util.HashMap<>();
    private final java.util.Map<Integer, Long> dayOf = new java.util.HashMap<>();

    private static long today() {
        return java.time.LocalDate.now().toEpochDay();
    }

    private int freePerDay() {
        return s.cat("strike_up").getAsJsonObject().get("free_count").getAsInt();
    }

    private int price() {
        return s.cat("strike_up").getAsJsonObject().get("need_demonds").getAsInt();
    }

    private int freeLeft(User me) {
        if (dayOf.getOrDefault(me.id, 0L) != today()) {
            sentToday.remove(me.id);
        }
        int used = 0;
        for (int n : sentToday.getOrDefault(me.id, List.of())) {
            used += n;
        }
        return Math.max(0, freePerDay() - used);
    }

    private void greet(User me, String id) {
        User to;
        try {
            to = s.needUser(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            throw new Backend.Fail(CODE_FAIL, "用户不存在");
        }
        if (to == me) {
            throw new Backend.Fail(CODE_FAIL, "不能和自己搭讪");
        }
        s.greeted.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(to.id);
        // The greeting reaches the greeted user over the IM, from me: one of the strike-up words (keywords of type 2).
        List<String> words = new ArrayList<>();
        for (JsonElement k : s.cat("keywords").getAsJsonArray()) {
            if (k.getAsJsonObject().get("type").getAsInt() == 2) {
                words.add(k.getAsJsonObject().get("title").getAsString());
            }
        }
        JsonObject text = new JsonObject();
        text.addProperty("content", words.isEmpty() ? "你好呀，可以认识一下吗？" : words.get(new java.util.Random().nextInt(words.size())));
        s.im(String.valueOf(me.id), false, String.valueOf(to.id), "RC:TxtMsg", text, true);
    }
}
