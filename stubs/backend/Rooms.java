// Stands in for the app's server: the voice-room area of the backend stand-in (rooms opened,
// room lists by category or keyword, user search).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.CODE_FAIL;
import static backend.Backend.ok;

class Rooms implements Backend.Area {

    /** Rooms by id: {id, user_id (owner), title, ...}. */
    final Map<Integer, JsonObject> rooms = new LinkedHashMap<>();
    /** user id -> the room the user is in now. */
    final Map<Integer, Integer> inRoom = new LinkedHashMap<>();
    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/broadcast/list_friends", r -> {
            User me = s.session(r);
            JsonArray out = new JsonArray();
            for (Map.Entry<Integer, Integer> e : inRoom.entrySet()) {
                User u = s.userById(e.getKey());
                if (u != null && me.isFriend(u)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("user_id", u.id);
                    o.addProperty("user_nicename", u.nicename);
                    o.addProperty("avatar", u.avatar);
                    o.addProperty("room_id", e.getValue());
                    out.add(o);
                }
            }
            return ok(out);
        });
        b.on("/broadcast/open", this::open);
        b.on("/broadcast/list", this::list);
        b.on("/broadcast/search_user", r -> {
            User me = s.session(r);
            String k = r.param("keywords", "").trim();
            if (k.isEmpty()) {
                throw new Backend.Fail(CODE_FAIL, "请输入搜索内容");
            }
            List<JsonObject> out = new ArrayList<>();
            for (User u : s.users.values()) {
                if (u != me && !u.guest && (u.nicename.contains(k) || u.uniId.equals(k))) {
                    JsonObject o = u.card(me);
                    o.addProperty("room_id", inRoom.getOrDefault(u.id, 0));
                    out.add(o);
                }
            }
            JsonObject reply = ok(Posts.page(out, r));
            reply.add("rewards", new JsonArray());
            return reply;
        });
    }

    /** BroadcastBean: the owner's one room, in a category of the catalogue, with a cover. */
    private JsonObject open(Request r) {
        User me = s.session(r);
        for (JsonObject room : rooms.values()) {
            if (room.get("user_id").getAsInt() == me.id) {
                throw new Backend.Fail(CODE_FAIL, "您已经有房间了");
            }
        }
        String title = r.param("title", "").trim();
        String thumb = r.param("thumb", "");
        if (title.isEmpty()) {
            throw new Backend.Fail(CODE_FAIL, "请输入房间名称");
        }
        if (thumb.isEmpty() || thumb.equals("null")) {
            throw new Backend.Fail(CODE_FAIL, "请上传房间封面");
        }
        JsonObject cat = null;
        for (JsonElement e : s.cat("room_cats").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == r.intParam("cat", 0)) {
                cat = e.getAsJsonObject();
            }
        }
        if (cat == null) {
            throw new Backend.Fail(CODE_FAIL, "请选择房间类型");
        }
        int id = rooms.size() + 1;
        JsonObject room = new JsonObject();
        room.addProperty("id", id);
        room.addProperty("uni_id", String.valueOf(100000 + id));
        room.addProperty("title", title);
        room.addProperty("announce", r.param("announce", ""));
        room.add("cat_id", cat.get("id"));
        room.add("cat_name", cat.get("name"));
        room.addProperty("thumb", s.storeImage("room", thumb));
        room.addProperty("is_private", r.intParam("is_private", 0));
        room.addProperty("room_mode", cat.has("room_mode") ? cat.get("room_mode").getAsInt() : 0);
        room.addProperty("user_id", me.id);
        room.addProperty("heats", 0L);
        room.addProperty("create_date", System.currentTimeMillis());
        rooms.put(id, room);
        return ok(listed(room));
    }

    /**
     * TalkRecommendBean / BroadcastListBean: rooms of category cat_id (all for 0), or, with
     * keywords, rooms whose title holds them or whose category, number or owner they name;
     * hottest first, then newest.
     */
    private JsonObject list(Request r) {
        int cat = r.intParam("cat_id", 0);
        String k = r.param("keywords", "").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject room : rooms.values()) {
            JsonObject o = listed(room);
            boolean named = o.get("title").getAsString().contains(k) || o.get("cat_name").getAsString().equals(k)
                    || o.get("uni_id").getAsString().equals(k) || o.get("user_nicename").getAsString().equals(k);
            if ((cat == 0 || o.get("cat_id").getAsInt() == cat) && (k.isEmpty() || named)) {
                out.add(o);
            }
        }
        out.sort((a, c) -> a.get("heats").getAsLong() != c.get("heats").getAsLong()
                ? Long.compare(c.get("heats").getAsLong(), a.get("heats").getAsLong())
                : Long.compare(c.get("create_date").getAsLong(), a.get("create_date").getAsLong()));
        return ok(Posts.page(out, r));
    }

    /** A room as the lists show it: with its owner's name and avatar and who is in it now. */
    private JsonObject listed(JsonObject room) {
        JsonObject o = room.deepCopy();
        User owner = s.userById(room.get("user_id").getAsInt());
        o.addProperty("user_nicename", owner.nicename);
        o.addProperty("user_avatar", owner.avatar);
        o.addProperty("heat", room.get("heats").getAsLong());
        JsonArray seats = new JsonArray();
        for (Map.Entry<Integer, Integer> e : inRoom.entrySet()) {
            if (e.getValue() == room.get("id").getAsInt()) {
                seats.add(s.userById(e.getKey()).card(owner));
            }
        }
        o.add("seat_users", seats);
        return o;
    }
}
