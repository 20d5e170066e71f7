// Stands in for the app's server: making friends nearby on the backend stand-in: users listed by
// distance from the place sent and by the filters chosen (catalogue "user_filters" and
// "user_filters_ex"), the search for users near me and the matchmaker's voice match.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import static backend.Backend.CODE_FAIL;
import static backend.Backend.ok;

class Nearby implements Backend.Area {

    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/user_video/list_user_filters", r -> {
            s.session(r);
            return ok(s.cat("user_filters"));
        });
        b.on("/user_video/list_user_filters_ex", r -> {
            s.session(r);
            return ok(s.cat("user_filters_ex"));
        });
        // NearAnchorBean: users matching the filters, nearest to (lat, lng) first (those without
        // a place last); recommends = those of them who are online.
        b.on("/user_video/list_near", r -> {
            User me = s.session(r);
            double lat = Double.parseDouble(r.param("lat", "0"));
            double lng = Double.parseDouble(r.param("lng", "0"));
            List<User> found = new ArrayList<>();
            for (User u : others(me)) {
                if (matches(s, me, u, r)) {
                    found.add(u);
                }
            }
            found.sort((a, c) -> Double.compare(distance(a, lat, lng), distance(c, lat, lng)));
            List<JsonObject> rows = new ArrayList<>();
            JsonArray recommends = new JsonArray();
            for (User u : found) {
                rows.add(near(me, u));
                if (u.online()) {
                    recommends.add(near(me, u));
                }
            }
            JsonObject o = ok(Posts.page(rows, r));
            o.add("recommends", recommends);
            return o;
        });
        // AnchorBean: users whose name holds the keyword or whose ID is the keyword; those of my
        // province first.
        b.on("/user_video/search_user", r -> {
            User me = s.session(r);
            String key = r.param("keyword", "").trim();
            List<JsonObject> rows = new ArrayList<>();
            List<User> found = new ArrayList<>();
            for (User u : others(me)) {
                if (u.nicename.contains(key) || u.uniId.equals(key)) {
                    found.add(u);
                }
            }
            found.sort((a, c) -> Boolean.compare(sameProvince(me, c), sameProvince(me, a)));
            for (User u : found) {
                JsonObject o = new JsonObject();
                o.addProperty("id", u.id);
                o.addProperty("user_nicename", u.nicename);
                o.addProperty("avatar", u.avatar);
                o.addProperty("sex", u.sex);
                o.addProperty("age", u.age);
                o.addProperty("height", u.height);
                o.addProperty("province", u.province);
                o.addProperty("icon", "");
                o.addProperty("rights", u.rights());
                rows.add(o);
            }
            return ok(Posts.page(rows, r));
        });
        // MatterUserBean: an online user of the other sex, not in a room; anchors first, then the
        // one seen last.
        b.on("/user_video/match_user", r -> {
            User me = s.session(r);
            List<User> found = new ArrayList<>();
            for (User u : others(me)) {
                if (u.online() && u.sex != me.sex && !s.inRoom.containsKey(u.id)) {
                    found.add(u);
                }
            }
            found.sort((a, c) -> a.type != c.type ? Boolean.compare(c.type == 2, a.type == 2) : Long.compare(c.lastSeen, a.lastSeen));
            User best = found.isEmpty() ? null : found.get(0);
            if (best == null) {
                throw new Backend.Fail(CODE_FAIL, "暂时没有匹配到合适的人，请稍后再试");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", best.id);
            o.addProperty("user_nicename", best.nicename);
            o.addProperty("avatar", best.avatar);
            return ok(o);
        });
    }

    /** Other users with a finished profile whom I have not blacklisted. */
    private List<User> others(User me) {
        List<User> out = new ArrayList<>();
        for (User u : s.users.values()) {
            if (u != me && !u.guest && u.profileDone && !me.bans.contains(u.id)) {
                out.add(u);
            }
        }
        return out;
    }

    private static boolean sameProvince(User me, User u) {
        return !u.province.isEmpty() && u.province.equals(me.province);
    }

    private static double distance(User u, double lat, double lng) {
        if (u.lat == 0 && u.lng == 0) {
            return Double.MAX_VALUE;
        }
        return Math.hypot(u.lat - lat, (u.lng - lng) * Math.cos(Math.toRadians(lat)));
    }

    private JsonObject near(User me, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("user_nicename", u.nicename);
        o.addProperty("avatar", u.avatar);
        o.addProperty("sex", u.sex);
        o.addProperty("age", u.age);
        o.addProperty("height", u.height);
        o.addProperty("weight", u.weight);
        o.addProperty("city", u.city);
        o.addProperty("memo", u.memo);
        o.addProperty("icon", "");
        o.addProperty("rights", u.rights());
        o.addProperty("sound", u.sound);
        o.addProperty("sound_length", u.soundLength);
        o.addProperty("is_online", u.online());
        o.addProperty("room_id", s.inRoom.getOrDefault(u.id, 0));
        o.addProperty("has_chat", s.greeted.getOrDefault(me.id, new LinkedHashSet<>()).contains(u.id));
        o.add("photos", Backend.GSON.toJsonTree(u.photos));
        return o;
    }

    /**
     * Whether u passes the filters of the request (the tags of catalogue "user_filters" /
     * "user_filters_ex"): sex 女/男, age "18-22" or "29以上", online 在线, city 同城; "不限" or
     * an absent one passes all.
     */
    static boolean matches(State s, User me, User u, Request r) {
        String sex = r.param("sex", "不限");
        if (sex.equals("女") && u.sex != 1 || sex.equals("男") && u.sex != 0) {
            return false;
        }
        String age = r.param("age", "不限");
        if (!age.equals("不限")) {
            int a;
            try {
                a = Integer.parseInt(u.age.trim());
            } catch (NumberFormatException e) {
                return false;
            }
            String[] range = age.replace("以上", "-200").split("-");
            if (a < Integer.parseInt(range[0]) || a > Integer.parseInt(range[1])) {
                return false;
            }
        }
        if (r.param("online", "不限").equals("在线") && !u.online()) {
            return false;
        }
        return !r.param("city", "不限").equals("同城") || (!me.city.isEmpty() && me.city.equals(u.city));
    }
}
