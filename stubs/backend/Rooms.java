// Stands in for the app's server: the voice-room area of the backend stand-in (rooms, entering and
// leaving, seats, owner settings, administrators, kicks, backgrounds, room logs, gifts and rankings).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.CODE_FAIL;
import static backend.Backend.ok;

class Rooms implements Backend.Area {

    /** Seats of a room (numbered 1..SEATS; the last is the boss seat); an independent room has one. */
    static final int SEATS = 8;
    static final long KICK_MS = 60 * 60 * 1000L;

    /** One seat: who sits there (0: nobody), locked, the heart value gifts gave it. */
    static class Seat {
        final int no;
        int userId;
        boolean locked;
        long heart;

        Seat(int no) {
            this.no = no;
        }
    }

    /** One room; its owner opens it once with /broadcast/open and keeps it. */
    static class Room {
        final int id;
        final User owner;
        final String uniId;
        final long created = System.currentTimeMillis();
        long updated = created;
        String title;
        String announce;
        int catId;
        String catName;
        int roomMode;
        int isPrivate;
        String password = "";
        String thumb = "";
        int background;
        int bossSeatStatus = 1;
        /** PK: 0 none, 1 PK mode open; its minutes, mode and win types. */
        int pkMode;
        int pkMinutes = 30;
        int pkModeType;
        int pkWinType;
        /** When PK mode opened or its last round ended: gifts to seats since then count for the PK. */
        long pkOpened;
        int publicchatStatus;
        int heartStatus;
        /** Closed by its owner leaving it; open again when the owner comes back. */
        boolean closed;
        long heats;
        /** The owner's heart value (gifts to the owner). */
        long heart;
        final List<Seat> seats = new ArrayList<>();
        final Set<Integer> admins = new LinkedHashSet<>();
        /** user id -> time until which the user may not enter. */
        final Map<Integer, Long> kicked = new LinkedHashMap<>();
        /** Users who have entered at least once. */
        final Set<Integer> visitors = new LinkedHashSet<>();

        Room(int id, User owner) {
            this.id = id;
            this.owner = owner;
            this.uniId = String.valueOf(100000 + id);
        }

        boolean canManage(User u) {
            return u == owner || admins.contains(u.id);
        }

        Seat seat(int no) {
            for (Seat seat : seats) {
                if (seat.no == no) {
                    return seat;
                }
            }
            throw new Backend.Fail(CODE_FAIL, "麦位不存在");
        }

        void leaveSeats(int userId) {
            for (Seat seat : seats) {
                if (seat.userId == userId) {
                    seat.userId = 0;
                }
            }
        }
    }

    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    /** Backgrounds users uploaded: {id, type 1, title, img, user_id}. */
    final List<JsonObject> backgrounds = new ArrayList<>();
    private State s;
    private int nextRoomId = 1;
    private int nextBackgroundId = 1001;

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/broadcast/list_friends", r -> {
            User me = s.session(r);
            JsonArray out = new JsonArray();
            for (Map.Entry<Integer, Integer> e : s.inRoom.entrySet()) {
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
        b.on("/broadcast/get_my", r -> {
            Room room = roomOf(s.session(r));
            return ok(room == null ? null : info(room, room.owner));
        });
        b.on("/broadcast/list_open_cats", r -> {
            // The categories a room may be opened in (catalogue state 1); the app reads state as
            // its own selection mark, so none comes marked.
            JsonArray out = Catalogue.where(s, "room_cats", "state", "1");
            for (JsonElement e : out) {
                e.getAsJsonObject().addProperty("state", 0);
            }
            return ok(out);
        });
        b.on("/broadcast/open", this::open);
        b.on("/broadcast/list", this::list);
        b.on("/broadcast/modify", this::modify);
        b.on("/broadcast/get_info", this::getInfo);
        b.on("/broadcast/enter", this::enter);
        b.on("/broadcast/broadcast_enter", r -> {
            User me = s.session(r);
            Room room = need(r.intParam("id", 0));
            s.log(r, entry("broadcast_enter", room.id));
            room.visitors.add(me.id);
            return ok(null);
        });
        b.on("/broadcast/get", this::details);
        b.on("/broadcast/exit", r -> {
            User me = s.session(r);
            Integer id = s.inRoom.remove(me.id);
            if (id != null && rooms.containsKey(id)) {
                rooms.get(id).leaveSeats(me.id);
                rooms.get(id).closed |= rooms.get(id).owner == me;
            }
            return ok(null);
        });
        b.on("/broadcast/updown_user", this::updown);
        b.on("/broadcast/op_room_seat", this::opSeat);
        b.on("/broadcast/op_room", r -> {
            Room room = managed(r, r.intParam("room_id", 0));
            if (!"clear_heart".equals(r.param("key"))) {
                throw new Backend.Fail(CODE_FAIL, "不支持的操作");
            }
            room.heart = 0;
            for (Seat seat : room.seats) {
                seat.heart = 0;
            }
            return ok(null);
        });
        b.on("/broadcast/set_room_status", this::setStatus);
        b.on("/broadcast/list_users", r -> {
            User me = s.session(r);
            Room room = need(r.intParam("id", 0));
            List<User> list = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : s.inRoom.entrySet()) {
                if (e.getValue() == room.id) {
                    list.add(s.userById(e.getKey()));
                }
            }
            return users(room, list, me);
        });
        b.on("/broadcast/list_admins", r -> {
            User me = s.session(r);
            Room room = need(r.intParam("id", 0));
            List<User> list = new ArrayList<>();
            for (int id : room.admins) {
                list.add(s.userById(id));
            }
            return users(room, list, me);
        });
        b.on("/broadcast/set_room_user_master", r -> {
            User me = s.session(r);
            Room room = roomOf(me);
            if (room == null) {
                throw new Backend.Fail(CODE_FAIL, "您还没有房间");
            }
            User target = s.needUser(r.intParam("user_id", 0));
            if (target == me) {
                throw new Backend.Fail(CODE_FAIL, "不能设置自己");
            }
            if (r.intParam("type", 0) == 1) {
                room.admins.add(target.id);
            } else {
                room.admins.remove(target.id);
            }
            return ok(null);
        });
        b.on("/broadcast/search_user", this::searchUser);
        b.on("/broadcast/kick_user", r -> {
            User me = s.session(r);
            Room room = managed(r, r.intParam("room_id", 0));
            User target = s.needUser(r.intParam("user_id", 0));
            if (target == room.owner || target == me) {
                throw new Backend.Fail(CODE_FAIL, "不能踢出该用户");
            }
            if (me != room.owner && room.admins.contains(target.id)) {
                throw new Backend.Fail(CODE_FAIL, "不能踢出管理员");
            }
            room.kicked.put(target.id, System.currentTimeMillis() + KICK_MS);
            room.leaveSeats(target.id);
            s.inRoom.remove(target.id, room.id);
            return ok(null);
        });
        b.on("/broadcast/list_backgrounds", r -> {
            User me = s.session(r);
            JsonArray out = s.cat("room_backgrounds").getAsJsonArray();
            for (JsonObject bg : backgrounds) {
                if (bg.get("user_id").getAsInt() == me.id) {
                    out.add(bg.deepCopy());
                }
            }
            return ok(out);
        });
        b.on("/broadcast/upload_background", r -> {
            User me = s.session(r);
            JsonObject bg = new JsonObject();
            bg.addProperty("id", nextBackgroundId++);
            bg.addProperty("type", 1);
            bg.addProperty("title", "自定义背景");
            bg.addProperty("img", s.storeImage("upload_bg", r.need("img")));
            bg.addProperty("user_id", me.id);
            backgrounds.add(bg);
            return ok(null);
        });
        b.on("/broadcast/del_background", r -> {
            User me = s.session(r);
            JsonObject bg = background(r.intParam("id", 0));
            if (bg == null || bg.get("type").getAsInt() != 1 || bg.get("user_id").getAsInt() != me.id) {
                throw new Backend.Fail(CODE_FAIL, "只能删除自己上传的背景");
            }
            backgrounds.remove(bg);
            return ok(null);
        });
        b.on("/broadcast/list_today_gift_logs", r -> {
            s.session(r);
            int id = r.intParam("id", 0);
            long dayStart = System.currentTimeMillis() / 86400000L * 86400000L;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : s.giftLogs) {
                if (g.has("room_id") && g.get("room_id").getAsInt() == id && g.get("create_time").getAsLong() >= dayStart) {
                    JsonObject o = g.deepCopy();
                    o.addProperty("user_nicename", s.userById(g.get("user_id").getAsInt()).nicename);
                    o.addProperty("target_user_nicename", s.userById(g.get("target_user_id").getAsInt()).nicename);
                    list.add(o);
                }
            }
            JsonArray out = new JsonArray();
            int first = Math.max(0, r.intParam("first", 0));
            for (int i = first; i < list.size() && out.size() < r.intParam("limit", 20); i++) {
                out.add(list.get(i));
            }
            return ok(out);
        });
        b.on("/user/give_gift", this::giveGift);
        b.on("/rank/list", this::rankList);
        b.on("/broadcast/list_pks", r -> {
            s.session(r);
            JsonObject o = new JsonObject();
            o.add("mode_types", s.cat("pk_mode_types"));
            o.add("win_types", s.cat("pk_win_types"));
            return ok(o);
        });
        b.on("/broadcast/open_pk", r -> {
            // status 1 opens PK mode; 0 ends a round (PK mode stays open); 2 stops it and 3
            // settles it early, closing PK mode.
            Room room = pk(r);
            int status = r.intParam("status", -1);
            if (status < 0 || status > 3) {
                throw new Backend.Fail(CODE_FAIL, "不支持的操作");
            }
            if (status != 1 && room.pkMode == 0) {
                throw new Backend.Fail(CODE_FAIL, "房间未开启PK模式");
            }
            if (status == 0 || status == 3) {
                settlePk(room);
            }
            room.pkMode = status <= 1 ? 1 : 0;
            room.pkOpened = System.currentTimeMillis();
            return ok(null);
        });
        b.on("/broadcast/modify_pk", r -> {
            pk(r);
            return ok(null);
        });
        b.on("/broadcast/get_broadcast_config", r -> {
            // BroadcastConfigBean: what a city-wide broadcast costs and what I have.
            User me = s.session(r);
            JsonObject o = new JsonObject();
            o.add("demond", s.catalogue.get("city_broadcast_cost"));
            o.addProperty("reset_demonds", me.demond);
            return ok(o);
        });
        b.on("/broadcast/broadcast_to_city", r -> {
            User me = s.session(r);
            String content = r.param("content", "");
            if (content.isEmpty()) {
                throw new Backend.Fail(CODE_FAIL, "不能发送空消息");
            }
            int cost = s.catalogue.get("city_broadcast_cost").getAsInt();
            if (me.demond < cost) {
                throw new Backend.Fail(CODE_FAIL, "钻石不足，发送广播需要" + cost + "钻石");
            }
            me.demond -= cost;
            me.wealthExp += cost;
            JsonObject e = entry("broadcast_to_city", 0);
            e.addProperty("content", content);
            s.log(r, e);
            return ok(null);
        });
        b.on("/broadcast/after_invite", r -> {
            // The room (sent under user_id) whose owner or visitor called friends in.
            User me = s.session(r);
            Room room = need(r.intParam("user_id", 0));
            if (!s.inRoom.getOrDefault(me.id, 0).equals(room.id)) {
                throw new Backend.Fail(CODE_FAIL, "您不在该房间");
            }
            s.log(r, entry("after_invite", room.id));
            return ok(null);
        });
        b.on("/broadcast/list_give_rank", r -> {
            // BroadcastReceiveRankBean: who gave user_id gifts in room_id today, most first.
            s.session(r);
            int roomId = r.intParam("room_id", 0);
            int target = r.intParam("user_id", 0);
            long dayStart = System.currentTimeMillis() / 86400000L * 86400000L;
            Map<Integer, Integer> sums = new LinkedHashMap<>();
            int total = 0;
            for (JsonObject g : s.giftLogs) {
                if (g.has("room_id") && g.get("room_id").getAsInt() == roomId && g.get("target_user_id").getAsInt() == target
                        && g.get("create_time").getAsLong() >= dayStart) {
                    sums.merge(g.get("user_id").getAsInt(), g.get("value").getAsInt(), Integer::sum);
                    total += g.get("value").getAsInt();
                }
            }
            List<Map.Entry<Integer, Integer>> sorted = new ArrayList<>(sums.entrySet());
            sorted.sort((a, c) -> Integer.compare(c.getValue(), a.getValue()));
            JsonArray out = new JsonArray();
            int first = Math.max(0, r.intParam("first", 0));
            for (int i = first; i < sorted.size() && out.size() < r.intParam("limit", 20); i++) {
                User u = s.userById(sorted.get(i).getKey());
                JsonObject o = new JsonObject();
                o.addProperty("user_id", u.id);
                o.addProperty("user_nicename", u.nicename);
                o.addProperty("avatar", u.avatar);
                o.addProperty("sex", u.sex);
                o.addProperty("demond", sorted.get(i).getValue());
                out.add(o);
            }
            JsonObject reply = ok(out);
            reply.addProperty("today_earn", (double) total);
            return reply;
        });
        b.on("/broadcast/give_gift_all", r -> {
            User me = s.session(r);
            User target = s.needUser(r.intParam("target_id", 0));
            if (me.knapsack.isEmpty()) {
                throw new Backend.Fail(CODE_FAIL, "背包里没有礼物");
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<Integer, Integer> e : me.knapsack.entrySet()) {
                out.add(give(me, List.of(target), gift(e.getKey()), e.getValue()));
            }
            me.knapsack.clear();
            return ok(out);
        });
        b.on("/agora/get_token", r -> {
            User me = s.session(r);
            JsonObject o = new JsonObject();
            // The token here is a random hex string, not one built with Agora's token builder from
            // an app certificate, channel name, uid and expiry, as the tokens Agora accepts are.
            o.addProperty("token", s.randomHex(16));
            o.addProperty("user_id", String.valueOf(me.id));
            return ok(o);
        });
        b.on("/action_log/pop_room", r -> {
            User me = s.session(r);
            Room room = need(r.intParam("room_id", 0));
            int cost = s.catalogue.get("room_danmu_cost").getAsInt();
            if (me.demond < cost) {
                throw new Backend.Fail(CODE_FAIL, "钻石不足，发送弹幕需要" + cost + "钻石");
            }
            me.demond -= cost;
            me.wealthExp += cost;
            s.log(r, entry("pop_room", room.id));
            return ok(null);
        });
        b.on("/action_log/log_room_chat", r -> {
            s.session(r);
            s.log(r, entry("log_room_chat", need(r.intParam("room_id", 0)).id));
            return ok(null);
        });
        b.on("/action_log/log_talk", r -> {
            s.session(r);
            JsonObject e = entry("log_talk", need(r.intParam("room_id", 0)).id);
            e.addProperty("seconds", r.intParam("seconds", 0));
            s.log(r, e);
            return ok(null);
        });
        b.on("/user/get_other_info", this::otherInfo);
    }

    private static JsonObject entry(String type, int roomId) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        e.addProperty("room_id", roomId);
        return e;
    }

    Room roomOf(User owner) {
        for (Room room : rooms.values()) {
            if (room.owner == owner) {
                return room;
            }
        }
        return null;
    }

    Room need(int id) {
        Room room = rooms.get(id);
        if (room == null) {
            throw new Backend.Fail(CODE_FAIL, "房间不存在");
        }
        return room;
    }

    /** The room, when the signed-in user is its owner or one of its administrators. */
    private Room managed(Request r, int id) {
        User me = s.session(r);
        Room room = need(id);
        if (!room.canManage(me)) {
            throw new Backend.Fail(CODE_FAIL, "您没有权限");
        }
        return room;
    }

    private JsonObject background(int id) {
        for (JsonElement e : s.cat("room_backgrounds").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        for (JsonObject bg : backgrounds) {
            if (bg.get("id").getAsInt() == id) {
                return bg;
            }
        }
        return null;
    }

    private JsonObject category(int id) {
        for (JsonElement e : s.cat("room_cats").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(CODE_FAIL, "请选择房间类型");
    }

    /** Title, announce, category, lock and background from an open / modify form. */
    private void apply(Room room, Request r) {
        String title = r.param("title", "").trim();
        if (title.isEmpty()) {
            throw new Backend.Fail(CODE_FAIL, "请输入房间名称");
        }
        int isPrivate = r.intParam("is_private", 0);
        String password = r.param("password", "");
        if (isPrivate == 1 && password.isEmpty()) {
            throw new Backend.Fail(CODE_FAIL, "请输入房间密码");
        }
        JsonObject cat = category(r.intParam("cat", 0));
        int bg = r.intParam("background", 0);
        if (bg != 0 && background(bg) == null) {
            throw new Backend.Fail(CODE_FAIL, "背景不存在");
        }
        String thumb = r.param("thumb", "");
        if (!thumb.isEmpty() && !thumb.equals("null")) {
            room.thumb = s.storeImage("room", thumb);
        }
        room.title = title;
        room.announce = r.param("announce", "");
        room.catId = cat.get("id").getAsInt();
        room.catName = cat.get("name").getAsString();
        room.isPrivate = isPrivate;
        room.password = isPrivate == 1 ? password : "";
        room.background = bg;
        room.updated = System.currentTimeMillis();
    }

    private JsonObject open(Request r) {
        User me = s.session(r);
        if (roomOf(me) != null) {
            throw new Backend.Fail(CODE_FAIL, "您已经有房间了");
        }
        String thumb = r.param("thumb", "");
        if (thumb.isEmpty() || thumb.equals("null")) {
            throw new Backend.Fail(CODE_FAIL, "请上传房间封面");
        }
        Room room = new Room(nextRoomId++, me);
        apply(room, r);
        JsonObject cat = category(room.catId);
        room.roomMode = cat.has("room_mode") ? cat.get("room_mode").getAsInt() : 0;
        for (int no = 1; no <= (room.roomMode == 1 ? 1 : SEATS); no++) {
            room.seats.add(new Seat(no));
        }
        rooms.put(room.id, room);
        return ok(info(room, me));
    }

    /**
     * TalkRecommendBean / BroadcastListBean: rooms of category cat_id (all for 0), or, with
     * keywords, rooms whose title holds them or whose category, number or owner they name;
     * hottest first, then newest; each with the users in it now (seat_users).
     */
    private JsonObject list(Request r) {
        User me = s.session(r);
        int cat = r.intParam("cat_id", 0);
        String k = r.param("keywords", "").trim();
        List<JsonObject> out = new ArrayList<>();
        List<Room> sorted = new ArrayList<>(rooms.values());
        sorted.sort((a, c) -> a.heats != c.heats ? Long.compare(c.heats, a.heats) : Long.compare(c.created, a.created));
        for (Room room : sorted) {
            boolean named = room.title.contains(k) || room.catName.equals(k) || room.uniId.equals(k) || room.owner.nicename.equals(k);
            if ((cat == 0 || room.catId == cat) && (k.isEmpty() || named) && !room.closed) {
                JsonObject o = info(room, me);
                JsonArray seats = new JsonArray();
                for (Map.Entry<Integer, Integer> e : s.inRoom.entrySet()) {
                    if (e.getValue() == room.id) {
                        seats.add(s.userById(e.getKey()).card(room.owner));
                    }
                }
                o.add("seat_users", seats);
                out.add(o);
            }
        }
        return ok(Posts.page(out, r));
    }

    private JsonObject modify(Request r) {
        User me = s.session(r);
        Room room = need(r.intParam("id", 0));
        if (room.owner != me) {
            throw new Backend.Fail(CODE_FAIL, "只有房主可以修改房间");
        }
        apply(room, r);
        return ok(info(room, me));
    }

    private JsonObject getInfo(Request r) {
        Room room = need(r.intParam("id", 0));
        JsonObject o = new JsonObject();
        o.addProperty("id", room.id);
        o.addProperty("master_id", room.owner.id);
        o.addProperty("is_private", room.isPrivate);
        o.addProperty("heats", room.heats);
        o.addProperty("is_persistence", false);
        o.addProperty("pk_mode", room.pkMode);
        long[] sides = pkScores(room);
        o.addProperty("side_0_demonds", sides[0]);
        o.addProperty("side_1_demonds", sides[1]);
        // The app adds spusers to the channel's online count: no one is online here beyond the channel.
        o.addProperty("spusers", 0);
        return ok(o);
    }

    private JsonObject enter(Request r) {
        User me = s.session(r);
        Room room = need(r.intParam("id", 0));
        Long until = room.kicked.get(me.id);
        if (until != null && until > System.currentTimeMillis()) {
            throw new Backend.Fail(CODE_FAIL, "您已被踢出该房间，1小时内不可进入");
        }
        if (room.owner.bans.contains(me.id)) {
            throw new Backend.Fail(CODE_FAIL, "您已被房主拉黑，无法进入该房间");
        }
        if (room.isPrivate == 1 && me != room.owner && !room.password.equals(r.param("password", ""))) {
            throw new Backend.Fail(CODE_FAIL, "房间密码错误");
        }
        room.closed &= room.owner != me;
        Integer before = s.inRoom.put(me.id, room.id);
        if (before != null && before != room.id && rooms.containsKey(before)) {
            rooms.get(before).leaveSeats(me.id);
        }
        room.heats++;
        // Tells the user's friends over the IM that they came into a room (the message tab's friends-in-room strip).
        JsonObject in = new JsonObject();
        in.addProperty("fromUserId", String.valueOf(me.id));
        in.addProperty("avatar", me.avatar);
        in.addProperty("nicename", me.nicename);
        in.addProperty("room_id", String.valueOf(room.id));
        for (int friend : me.friends) {
            s.im(String.valueOf(me.id), false, String.valueOf(friend), "FriendIn", in, false);
        }
        return ok(info(room, me));
    }

    /** BroadcastDetailsBean: the room, the viewer's relation to its owner and its seats. */
    private JsonObject details(Request r) {
        User me = s.session(r);
        Room room = need(r.intParam("id", 0));
        JsonObject o = ok(info(room, me));
        JsonArray seats = new JsonArray();
        long heartValue = room.heart;
        for (Seat seat : room.seats) {
            User u = seat.userId == 0 ? null : s.userById(seat.userId);
            JsonObject js = new JsonObject();
            js.addProperty("id", seat.no);
            js.addProperty("no", seat.no);
            js.addProperty("user_id", seat.userId);
            js.addProperty("user_nicename", u == null ? null : u.nicename);
            js.addProperty("avatar", u == null ? "" : u.avatar);
            js.addProperty("uni_id", u == null ? "" : u.uniId);
            js.addProperty("mobile", "");
            js.addProperty("is_online", u != null && Integer.valueOf(room.id).equals(s.inRoom.get(u.id)));
            js.addProperty("likes", u == null ? 0 : likes(u));
            js.addProperty("locked", seat.locked);
            js.addProperty("heart_value", seat.heart);
            js.addProperty("seat_state", seat.userId != 0 ? 3 : seat.locked ? 1 : 0);
            js.add("equips", u == null ? new JsonArray() : u.equips());
            seats.add(js);
            heartValue += seat.heart;
        }
        o.add("seats", seats);
        o.addProperty("is_fav", me.favs.contains(room.owner.id));
        o.addProperty("is_like", me.likes.contains(room.owner.id));
        o.addProperty("is_first", !room.visitors.contains(me.id));
        o.addProperty("broadcast", s.catalogue.get("room_notice").getAsString());
        o.addProperty("is_admin", room.admins.contains(me.id));
        o.add("equips", room.owner.equips());
        o.addProperty("likes", likes(room.owner));
        o.addProperty("is_friend", me.isFriend(room.owner));
        o.addProperty("heart_value", heartValue);
        return o;
    }

    private int likes(User u) {
        int n = 0;
        for (User x : s.users.values()) {
            if (x.likes.contains(u.id)) {
                n++;
            }
        }
        return n;
    }

    /** Side 0 takes seat no (leaving any other), side 1 leaves it; others are moved by managers. */
    private JsonObject updown(Request r) {
        User me = s.session(r);
        Room room = need(r.intParam("id", 0));
        User target = s.needUser(r.intParam("user_id", 0));
        if (target != me && !room.canManage(me)) {
            throw new Backend.Fail(CODE_FAIL, "您没有权限");
        }
        Seat seat = room.seat(r.intParam("no", 0));
        if (r.intParam("side", 0) == 0) {
            if (!Integer.valueOf(room.id).equals(s.inRoom.get(target.id))) {
                throw new Backend.Fail(CODE_FAIL, "该用户不在房间内");
            }
            if (seat.userId != 0 && seat.userId != target.id) {
                throw new Backend.Fail(CODE_FAIL, "该麦位已有人");
            }
            if (seat.locked && !room.canManage(me)) {
                throw new Backend.Fail(CODE_FAIL, "该麦位已上锁");
            }
            room.leaveSeats(target.id);
            seat.userId = target.id;
        } else if (seat.userId == target.id) {
            seat.userId = 0;
        }
        return ok(null);
    }

    /** Locks, unlocks or clears the hearts of seat seat_no (-1: every seat). */
    private JsonObject opSeat(Request r) {
        Room room = managed(r, r.intParam("room_id", 0));
        int no = r.intParam("seat_no", 0);
        List<Seat> seats = no == -1 ? room.seats : List.of(room.seat(no));
        String key = r.param("key", "");
        for (Seat seat : seats) {
            switch (key) {
                case "lock":
                    seat.locked = true;
                    break;
                case "unlock":
                    seat.locked = false;
                    break;
                case "clear_heart":
                    seat.heart = 0;
                    break;
                default:
                    throw new Backend.Fail(CODE_FAIL, "不支持的操作");
            }
        }
        return ok(null);
    }

    /** Switches the boss seat, the public chat or the heart display (0 on, 1 off). */
    private JsonObject setStatus(Request r) {
        Room room = managed(r, r.intParam("room_id", 0));
        int status = r.intParam("status", 0) == 0 ? 0 : 1;
        switch (r.param("key", "")) {
            case "boss_seat_status":
                room.bossSeatStatus = status;
                break;
            case "publicchat":
                room.publicchatStatus = status;
                break;
            case "heart":
                room.heartStatus = status;
                break;
            default:
                throw new Backend.Fail(CODE_FAIL, "不支持的设置");
        }
        return ok(null);
    }

    /**
     * GiveGiftBean: count of a gift to each of the users target_id lists, from the backpack
     * (from_source 1) or paid in diamonds / gold.
     */
    private JsonObject giveGift(Request r) {
        User me = s.session(r);
        List<User> targets = new ArrayList<>();
        for (String id : r.need("target_id").split(",")) {
            targets.add(s.needUser(Integer.parseInt(id.trim())));
        }
        JsonObject gift = gift(r.intParam("gift_id", 0));
        int count = r.intParam("count", 0);
        if (count <= 0) {
            throw new Backend.Fail(CODE_FAIL, "请选择赠送数量");
        }
        int all = count * targets.size();
        me.payForGift(gift, all, r.intParam("from_source", 0) == 1);
        return ok(give(me, targets, gift, count));
    }

    /**
     * Logs count of gift from me to each target (in my room, if I am in one), where the room's
     * heat, the receivers' seat hearts and charm grow by the gift's hearts.
     */
    private JsonObject give(User me, List<User> targets, JsonObject gift, int count) {
        Room room = rooms.get(s.inRoom.getOrDefault(me.id, 0));
        int heart = gift.get("heart").getAsInt() * count;
        JsonArray details = new JsonArray();
        for (User target : targets) {
            JsonObject log = s.logGift(me, target, gift, count);
            target.charmExp += heart;
            if (room != null) {
                log.addProperty("room_id", room.id);
                room.heats += heart;
                if (target == room.owner) {
                    room.heart += heart;
                }
                for (Seat seat : room.seats) {
                    if (seat.userId == target.id) {
                        seat.heart += heart;
                        log.addProperty("seat_no", seat.no);
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("target_id", target.id);
            d.add("title", gift.get("title"));
            d.add("icon", gift.get("icon"));
            d.add("effect", gift.get("effect"));
            d.addProperty("count", count);
            d.addProperty("demond", gift.get("demond").getAsInt() * count);
            details.add(d);
        }
        JsonObject o = new JsonObject();
        o.add("gift_id", gift.get("id"));
        o.add("title", gift.get("title"));
        o.add("icon", gift.get("icon"));
        o.add("effect", gift.get("effect"));
        o.addProperty("count", count);
        o.addProperty("demond", gift.get("demond").getAsInt() * count);
        o.addProperty("target_id", targets.get(0).id);
        o.add("details", details);
        return o;
    }

    /**
     * RanklistBean: users by the diamond value of the gifts they gave (type 0 contribution, 5
     * wealth, 2 consumption) or received (1 charm, 4 star), today, in the last seven days or ever:
     * a room's lists (room_id given) count time_type 0, 1, 2, the popularity lists 1, 2, 3. The
     * first three are top_ranks.
     */
    private JsonObject rankList(Request r) {
        int type = r.intParam("type", 0);
        int roomId = r.intParam("room_id", 0);
        int timeType = r.intParam("time_type", 0) - (roomId == 0 ? 1 : 0);
        boolean received = type == 1 || type == 4;
        long now = System.currentTimeMillis();
        long since = timeType == 0 ? now / 86400000L * 86400000L : timeType == 1 ? now - 7 * 86400000L : 0;
        Map<Integer, Long> sums = new LinkedHashMap<>();
        for (JsonObject g : s.giftLogs) {
            boolean inRoom = roomId == 0 || (g.has("room_id") && g.get("room_id").getAsInt() == roomId);
            if (inRoom && g.has("value") && g.get("create_time").getAsLong() >= since) {
                sums.merge(g.get(received ? "target_user_id" : "user_id").getAsInt(), g.get("value").getAsLong(), Long::sum);
            }
        }
        List<Map.Entry<Integer, Long>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort((a, c) -> Long.compare(c.getValue(), a.getValue()));
        JsonArray top = new JsonArray();
        JsonArray ranks = new JsonArray();
        for (int i = 0; i < sorted.size(); i++) {
            User u = s.userById(sorted.get(i).getKey());
            JsonObject o = new JsonObject();
            o.addProperty("rank", i + 1);
            o.addProperty("user_id", u.id);
            o.addProperty("user_nicename", u.nicename);
            o.addProperty("avatar", u.avatar);
            o.addProperty("sex", u.sex);
            o.addProperty("age", String.valueOf(u.age));
            o.addProperty("tags", "");
            o.addProperty("rights", u.rights());
            o.addProperty("memo", String.valueOf(sorted.get(i).getValue()));
            (i < 3 ? top : ranks).add(o);
        }
        JsonObject info = new JsonObject();
        info.add("top_ranks", top);
        info.add("ranks", ranks);
        return ok(info);
    }

    /** The gifts to the room's seats since the PK opened (none while PK mode is closed). */
    private List<JsonObject> pkGifts(Room room) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.giftLogs) {
            if (room.pkMode == 1 && g.has("seat_no") && g.get("room_id").getAsInt() == room.id && g.get("create_time").getAsLong() >= room.pkOpened) {
                out.add(g);
            }
        }
        return out;
    }

    /** The PK side of a seat: in PK mode the room lays its rows of four seats apart, two left (0) and two right (1). */
    private static int pkSide(int seatNo) {
        return (seatNo - 1) % 4 < 2 ? 0 : 1;
    }

    /** The diamonds given in the PK to each side's seats. */
    private long[] pkScores(Room room) {
        long[] sides = new long[2];
        for (JsonObject g : pkGifts(room)) {
            sides[pkSide(g.get("seat_no").getAsInt())] += g.get("value").getAsLong();
        }
        return sides;
    }

    /** How many users gave gifts in the PK to side. */
    private int pkGivers(Room room, int side) {
        Set<Integer> givers = new LinkedHashSet<>();
        for (JsonObject g : pkGifts(room)) {
            if (pkSide(g.get("seat_no").getAsInt()) == side) {
                givers.add(g.get("user_id").getAsInt());
            }
        }
        return givers.size();
    }

    /**
     * Settles the PK: the side with more gift diamonds (win type 0) or more givers (1) wins, -1 a
     * draw; everyone in the room gets the result over the IM with each side's seats and their diamonds.
     */
    private void settlePk(Room room) {
        long[] score = room.pkWinType == 1 ? new long[]{pkGivers(room, 0), pkGivers(room, 1)} : pkScores(room);
        List<JsonObject> gifts = pkGifts(room);
        JsonArray[] stats = {new JsonArray(), new JsonArray()};
        for (Seat seat : room.seats) {
            if (seat.userId != 0) {
                long demonds = 0;
                for (JsonObject g : gifts) {
                    demonds += g.get("seat_no").getAsInt() == seat.no ? g.get("value").getAsLong() : 0;
                }
                User u = s.userById(seat.userId);
                JsonObject o = new JsonObject();
                o.addProperty("no", seat.no);
                o.addProperty("user_id", u.id);
                o.addProperty("uni_id", u.uniId);
                o.addProperty("user_nicename", u.nicename);
                o.addProperty("avatar", u.avatar);
                o.addProperty("demonds", demonds);
                o.addProperty("heart_value", demonds);
                stats[pkSide(seat.no)].add(o);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("roomId", room.id);
        result.addProperty("roomMasterId", room.owner.id);
        result.addProperty("winSide", score[0] == score[1] ? -1 : score[0] > score[1] ? 0 : 1);
        result.addProperty("stat_0", stats[0].toString());
        result.addProperty("stat_1", stats[1].toString());
        for (Map.Entry<Integer, Integer> e : s.inRoom.entrySet()) {
            if (e.getValue() == room.id) {
                s.im("0", false, String.valueOf(e.getKey()), "RoomBroadcastPkResult", result, false);
            }
        }
    }

    /** The managed room of room_id with the PK minutes (1 to 30) and known mode and win types of the request. */
    private Room pk(Request r) {
        Room room = managed(r, r.intParam("room_id", 0));
        int minutes = r.intParam("minutes", 0);
        if (minutes < 1 || minutes > 30) {
            throw new Backend.Fail(CODE_FAIL, "PK时长为1到30分钟");
        }
        int mode = r.intParam("pk_mode_type", 0);
        int win = r.intParam("pk_win_type", 0);
        if (Catalogue.where(s, "pk_mode_types", "type", String.valueOf(mode)).size() == 0
                || Catalogue.where(s, "pk_win_types", "type", String.valueOf(win)).size() == 0) {
            throw new Backend.Fail(CODE_FAIL, "PK模式不存在");
        }
        room.pkMinutes = minutes;
        room.pkModeType = mode;
        room.pkWinType = win;
        return room;
    }

    private JsonObject gift(int id) {
        for (JsonElement e : s.cat("gifts").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(CODE_FAIL, "礼物不存在");
    }

    private JsonObject searchUser(Request r) {
        User me = s.session(r);
        String k = r.param("keywords", "").trim();
        if (k.isEmpty()) {
            throw new Backend.Fail(CODE_FAIL, "请输入搜索内容");
        }
        JsonArray out = new JsonArray();
        int skip = Math.max(0, r.intParam("first", 0));
        for (User u : s.users.values()) {
            if (u != me && !u.guest && (u.nicename.contains(k) || u.uniId.equals(k))) {
                if (skip-- > 0) {
                    continue;
                }
                if (out.size() >= r.intParam("limit", 20)) {
                    break;
                }
                JsonObject o = u.card(me);
                o.addProperty("room_id", s.inRoom.getOrDefault(u.id, 0));
                out.add(o);
            }
        }
        JsonObject o = ok(out);
        o.add("rewards", new JsonArray());
        return o;
    }

    /** BroadcastUserBean: users as the room's user lists show them (type 1: an administrator). */
    private JsonObject users(Room room, List<User> list, User me) {
        JsonArray out = new JsonArray();
        for (User u : list) {
            JsonObject o = u.card(me);
            o.addProperty("user_id", u.id);
            o.addProperty("type", room.admins.contains(u.id) ? 1 : 0);
            o.addProperty("from_channel", false);
            out.add(o);
        }
        JsonObject o = ok(out);
        o.add("rewards", new JsonArray());
        return o;
    }

    /** BroadcastUserDetailsBean: a user's card in a room (room_id 0: no room's administrators). */
    private JsonObject otherInfo(Request r) {
        User me = s.session(r);
        User u = s.needUser(r.intParam("id", 0));
        Room room = rooms.get(r.intParam("room_id", 0));
        JsonObject info = new JsonObject();
        info.addProperty("id", u.id);
        info.addProperty("uni_id", u.uniId);
        info.addProperty("user_nicename", u.nicename);
        info.addProperty("avatar", u.avatar);
        info.addProperty("age", u.age);
        info.addProperty("sex", u.sex);
        info.addProperty("city", u.city);
        info.addProperty("memo", u.memo);
        JsonObject o = ok(info);
        o.addProperty("fans", u.fansCount());
        o.addProperty("favs", u.favs.size());
        o.addProperty("is_fav", me.favs.contains(u.id));
        o.addProperty("is_like", me.likes.contains(u.id));
        o.addProperty("is_friend", me.isFriend(u));
        o.addProperty("is_admin", room != null && room.admins.contains(u.id) ? 1 : 0);
        o.addProperty("rights", u.rights());
        o.add("equips", u.equips());
        return o;
    }

    /** BroadcastBean.InfoBean: the room as viewer sees it (the password only for the owner). */
    JsonObject info(Room room, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", room.id);
        o.addProperty("uni_id", room.uniId);
        o.addProperty("title", room.title);
        o.addProperty("announce", room.announce);
        o.addProperty("cat_id", room.catId);
        o.addProperty("cat_name", room.catName);
        o.addProperty("tags", room.catName);
        o.addProperty("thumb", room.thumb);
        o.addProperty("url", "");
        o.addProperty("background", room.background);
        JsonObject bg = room.background == 0 ? null : background(room.background);
        o.addProperty("background_img", bg == null ? "" : bg.get("img").getAsString());
        o.addProperty("background_title", bg == null ? "" : bg.get("title").getAsString());
        o.addProperty("is_private", room.isPrivate);
        o.addProperty("is_locked", room.isPrivate == 1);
        o.addProperty("password", viewer == room.owner ? room.password : "");
        o.addProperty("room_mode", room.roomMode);
        o.addProperty("user_id", room.owner.id);
        o.addProperty("user_nicename", room.owner.nicename);
        o.addProperty("user_avatar", room.owner.avatar);
        o.addProperty("boss_seat_status", room.bossSeatStatus);
        o.addProperty("publicchat_status", room.publicchatStatus);
        o.addProperty("heart_status", room.heartStatus);
        o.addProperty("heats", room.heats);
        o.addProperty("heat", room.heats);
        o.addProperty("heart", room.heart);
        o.addProperty("likes", likes(room.owner));
        o.addProperty("is_hot", false);
        o.addProperty("is_persistence", false);
        o.addProperty("from_channel", false);
        o.addProperty("delflag", false);
        o.addProperty("create_date", room.created);
        o.addProperty("update_date", room.updated);
        return o;
    }
}
