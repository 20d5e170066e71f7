// Stands in for the app's server: the chat groups of the backend stand-in (create, search, join or
// apply, members and their roles, settings, gifts, mutes) and the group notices it sends through the
// IM service.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.CODE_FAIL;
import static backend.Backend.ok;

/**
 * Holds every group in memory, keyed by a numeric-string id from a counter starting at 800001.
 * Roles rank MEMBER < ADMIN < OWNER, so managed and above decide permissions by comparing numbers:
 * most actions need at least a given role, and kick or mute needs a strictly higher role than the
 * target's. Each change to membership ends in sync, which hands the member ids to the IM client
 * when that class can be linked. Admin changes and kicks also post a notice into the group chat
 * through s.im. Level and shown exp come from exp, which grows by the diamonds of gifts given in
 * the group; for example, exp 2350 gives level 1 + 2 = 3 with 350 of 1000 shown.
 */
class Groups implements Backend.Area {

    static final int MEMBER = 0;
    static final int ADMIN = 1;
    static final int OWNER = 2;
    static final int MAX_MEMBERS = 500;
    static final int MAX_ADMINS = 5;
    /** Experience a group needs per level. */
    static final int LEVEL_EXP = 1000;

    static class Group {
        final String id;
        final long created = System.currentTimeMillis();
        String title;
        String thumb = "";
        String memo = "";
        boolean needApply;
        int exp;
        /** user id -> role, in joining order. */
        final Map<Integer, Integer> members = new LinkedHashMap<>();
        /** user id -> end of the mute (ms). */
        final Map<Integer, Long> mutedUntil = new HashMap<>();
        /** user id -> application state: -1 waiting, 1 agreed, 0 refused; newest last. */
        final Map<Integer, Integer> applies = new LinkedHashMap<>();
        /** Members who turned on do-not-disturb. */
        final Set<Integer> quiet = new HashSet<>();

        Group(String id) {
            this.id = id;
        }

        int owner() {
            for (Map.Entry<Integer, Integer> e : members.entrySet()) {
                if (e.getValue() == OWNER) {
                    return e.getKey();
                }
            }
            return 0;
        }

        int role(User u) {
            Integer role = members.get(u.id);
            return role == null ? -1 : role;
        }

        boolean muted(int userId) {
            Long until = mutedUntil.get(userId);
            return until != null && until > System.currentTimeMillis();
        }

        int pending() {
            int n = 0;
            for (int state : applies.values()) {
                if (state == -1) {
                    n++;
                }
            }
            return n;
        }
    }

    final Map<String, Group> groups = new LinkedHashMap<>();
    private int nextId = 800001;
    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        s.groups = this;
        b.on("/im_group/list", this::list);
        b.on("/im_group/list_my", r -> {
            User me = s.session(r);
            JsonArray out = new JsonArray();
            for (Group g : groups.values()) {
                if (g.role(me) >= 0) {
                    out.add(item(g, me));
                }
            }
            return ok(out);
        });
        b.on("/im_group/create", this::create);
        b.on("/im_group/get_info", r -> ok(info(group(r), s.session(r))));
        b.on("/im_group/join", this::join);
        b.on("/im_group/quit", r -> {
            User me = s.session(r);
            Group g = group(r);
            int role = g.role(me);
            if (role < 0) {
                throw new Backend.Fail(CODE_FAIL, "你不是该群成员");
            }
            if (role == OWNER) {
                throw new Backend.Fail(CODE_FAIL, "群主不能退出群聊，请解散群聊");
            }
            g.members.remove(me.id);
            g.quiet.remove(me.id);
            sync(g);
            return ok(null);
        });
        b.on("/im_group/dismiss", r -> {
            User me = s.session(r);
            Group g = group(r);
            if (g.role(me) != OWNER) {
                throw new Backend.Fail(CODE_FAIL, "只有群主可以解散群聊");
            }
            JsonObject notice = new JsonObject();
            notice.addProperty("unique_id", g.id);
            notice.addProperty("content", "群聊“" + g.title + "”已解散");
            s.im(me.id + "", true, g.id, "ImDisban", notice, true);
            groups.remove(g.id);
            g.members.clear();
            sync(g);
            return ok(null);
        });
        b.on("/im_group/list_members", r -> {
            s.session(r);
            Group g = group(r);
            JsonArray out = new JsonArray();
            int first = Math.max(0, r.intParam("first", 0));
            int limit = r.intParam("limit", 20);
            int i = 0;
            for (int id : g.members.keySet()) {
                if (i++ >= first && out.size() < limit) {
                    out.add(member(g, s.userById(id)));
                }
            }
            return ok(out);
        });
        b.on("/im_group/get_user_info", r -> {
            s.session(r);
            Group g = group(r);
            User u = s.needUser(r.intParam("target_id", 0));
            JsonObject o = new JsonObject();
            o.addProperty("type", g.role(u));
            o.addProperty("is_disban", g.muted(u.id));
            o.addProperty("user_nicename", u.nicename);
            o.addProperty("avatar", u.avatar);
            o.addProperty("uni_id", u.uniId);
            o.addProperty("sex", u.sex);
            o.addProperty("age", u.age);
            o.addProperty("city", u.city);
            o.addProperty("fans", u.fansCount());
            return ok(o);
        });
        b.on("/im_group/modify_info", this::modify);
        b.on("/im_group/list_applies", r -> {
            Group g = managed(r, ADMIN, "只有群主和管理员可以查看入群申请");
            List<Integer> ids = new ArrayList<>(g.applies.keySet());
            JsonArray out = new JsonArray();
            for (int i = ids.size() - 1; i >= 0; i--) {
                User u = s.userById(ids.get(i));
                int state = g.applies.get(u.id);
                JsonObject o = new JsonObject();
                o.addProperty("user_id", u.id);
                o.addProperty("user_nicename", u.nicename);
                o.addProperty("avatar", u.avatar);
                o.addProperty("sex", u.sex);
                o.addProperty("age", u.age);
                o.addProperty("agree", state == 1);
                o.addProperty("reject", state == 0);
                out.add(o);
            }
            return ok(out);
        });
        b.on("/im_group/op_apply", r -> {
            Group g = managed(r, ADMIN, "只有群主和管理员可以审核入群申请");
            int userId = r.intParam("id", 0);
            Integer state = g.applies.get(userId);
            if (state == null) {
                throw new Backend.Fail(CODE_FAIL, "申请不存在");
            }
            if (state != -1) {
                throw new Backend.Fail(CODE_FAIL, "该申请已处理");
            }
            boolean agree = r.intParam("status", 0) == 1;
            if (agree) {
                if (g.members.size() >= MAX_MEMBERS) {
                    throw new Backend.Fail(CODE_FAIL, "群成员已满");
                }
                g.members.put(userId, MEMBER);
                sync(g);
            }
            g.applies.put(userId, agree ? 1 : 0);
            return ok(null);
        });
        b.on("/im_group/op_set_admin", r -> {
            Group g = managed(r, OWNER, "只有群主可以设置管理员");
            User u = target(g, r);
            boolean set = r.intParam("status", 0) == 0;
            if (set) {
                if (g.role(u) != MEMBER) {
                    throw new Backend.Fail(CODE_FAIL, "对方已是管理员");
                }
                if (g.members.values().stream().filter(role -> role == ADMIN).count() >= MAX_ADMINS) {
                    throw new Backend.Fail(CODE_FAIL, "管理员人数已满");
                }
            } else if (g.role(u) != ADMIN) {
                throw new Backend.Fail(CODE_FAIL, "对方不是管理员");
            }
            g.members.put(u.id, set ? ADMIN : MEMBER);
            notice(g, set ? "ImSetAdmin" : "ImDismiss", u, u.nicename + (set ? "已被设为管理员" : "已被取消管理员"));
            return ok(null);
        });
        b.on("/im_group/kick", r -> {
            Group g = managed(r, ADMIN, "只有群主和管理员可以踢人");
            User u = target(g, r);
            above(g, s.session(r), u);
            g.members.remove(u.id);
            g.quiet.remove(u.id);
            notice(g, "ImKick", u, u.nicename + "已被移出群聊");
            sync(g);
            return ok(null);
        });
        b.on("/im_group/mute", r -> {
            Group g = managed(r, ADMIN, "只有群主和管理员可以禁言");
            User u = target(g, r);
            above(g, s.session(r), u);
            if (r.intParam("status", 0) == 1) {
                int minutes = r.intParam("minutes", 0);
                if (minutes <= 0) {
                    throw new Backend.Fail(CODE_FAIL, "请选择禁言时长");
                }
                g.mutedUntil.put(u.id, System.currentTimeMillis() + minutes * 60_000L);
            } else {
                g.mutedUntil.remove(u.id);
            }
            return ok(null);
        });
        b.on("/im_group/give_gift", r -> {
            User me = s.session(r);
            Group g = group(r);
            if (g.role(me) < 0) {
                throw new Backend.Fail(CODE_FAIL, "你不是该群成员");
            }
            if (g.muted(me.id)) {
                throw new Backend.Fail(CODE_FAIL, "您被禁言中，无法赠送礼物");
            }
            User to = target(g, r);
            JsonObject info = Friends.gift(s, me, to, r.intParam("gift_id", 0), r.intParam("count", 1), r.intParam("from_source", 0) == 1);
            g.exp += info.get("demond").getAsInt();
            return ok(info);
        });
        b.on("/im_group/list_my_by_muted", r -> {
            User me = s.session(r);
            JsonArray out = new JsonArray();
            for (Group g : groups.values()) {
                if (g.quiet.contains(me.id)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("unique_id", g.id);
                    out.add(o);
                }
            }
            return ok(out);
        });
    }

    /** type 1: most members first; 0: groups whose owner is nearest first; keywords match name or id. */
    private JsonObject list(Request r) {
        User me = s.session(r);
        String keywords = r.param("keywords", "").trim();
        int type = r.intParam("type", -1);
        List<Group> found = new ArrayList<>();
        for (Group g : groups.values()) {
            if (keywords.isEmpty() || g.title.contains(keywords) || g.id.equals(keywords)) {
                found.add(g);
            }
        }
        if (type == 1) {
            found.sort((a, b) -> b.members.size() - a.members.size());
        } else if (type == 0) {
            found.sort((a, b) -> Double.compare(distance(me, a), distance(me, b)));
        }
        int first = Math.max(0, r.intParam("first", 0));
        int limit = r.intParam("limit", 20);
        JsonArray out = new JsonArray();
        for (int i = first; i < found.size() && out.size() < limit; i++) {
            out.add(item(found.get(i), me));
        }
        return ok(out);
    }

    private double distance(User me, Group g) {
        User owner = s.userById(g.owner());
        return Math.hypot(owner.lat - me.lat, owner.lng - me.lng);
    }

    private JsonObject create(Request r) {
        User me = s.session(r);
        String title = r.param("title", "").trim();
        if (title.isEmpty()) {
            throw new Backend.Fail(CODE_FAIL, "请输入群聊名称");
        }
        if (title.length() > 15) {
            throw new Backend.Fail(CODE_FAIL, "群聊名称不能超过15个字");
        }
        Group g = new Group(String.valueOf(nextId++));
        g.title = title;
        g.memo = r.param("memo", "");
        g.thumb = r.param("thumb", "");
        g.needApply = r.intParam("need_apply", 0) == 1;
        g.members.put(me.id, OWNER);
        for (String uni : r.param("uni_ids", "").split(",")) {
            for (User u : s.users.values()) {
                if (u.uniId.equals(uni.trim()) && u != me) {
                    g.members.put(u.id, MEMBER);
                }
            }
        }
        groups.put(g.id, g);
        sync(g);
        JsonObject info = new JsonObject();
        info.addProperty("title", g.title);
        info.addProperty("unique_id", g.id);
        return ok(info);
    }

    /** Code 1: the user is in the group now; code 0: an application waits for the owner or an admin. */
    private JsonObject join(Request r) {
        User me = s.session(r);
        Group g = group(r);
        JsonObject o = ok(null);
        if (g.role(me) >= 0) {
            o.addProperty("code", 1);
            return o;
        }
        if (g.members.size() >= MAX_MEMBERS) {
            throw new Backend.Fail(CODE_FAIL, "群成员已满");
        }
        if (g.needApply) {
            if (Integer.valueOf(-1).equals(g.applies.get(me.id))) {
                throw new Backend.Fail(CODE_FAIL, "已申请，请等待审核");
            }
            g.applies.remove(me.id);
            g.applies.put(me.id, -1);
            o.addProperty("errMsg", "申请成功");
            return o;
        }
        g.members.put(me.id, MEMBER);
        sync(g);
        o.addProperty("code", 1);
        return o;
    }

    /** key is_muted (do-not-disturb) for any member; title, memo, thumb, need_apply for the owner and admins. */
    private JsonObject modify(Request r) {
        User me = s.session(r);
        Group g = group(r);
        String key = r.param("key", "");
        String value = r.param("value", "");
        if (g.role(me) < 0) {
            throw new Backend.Fail(CODE_FAIL, "你不是该群成员");
        }
        if (key.equals("is_muted")) {
            if (Boolean.parseBoolean(value)) {
                g.quiet.add(me.id);
            } else {
                g.quiet.remove(me.id);
            }
            return ok(null);
        }
        if (g.role(me) < ADMIN) {
            throw new Backend.Fail(CODE_FAIL, "只有群主和管理员可以修改群资料");
        }
        switch (key) {
            case "title":
                if (value.trim().isEmpty()) {
                    throw new Backend.Fail(CODE_FAIL, "群聊名称不能为空");
                }
                if (value.trim().length() > 15) {
                    throw new Backend.Fail(CODE_FAIL, "群聊名称不能超过15个字");
                }
                g.title = value.trim();
                break;
            case "memo":
                if (value.length() > 40) {
                    throw new Backend.Fail(CODE_FAIL, "群公告不能超过40个字");
                }
                g.memo = value;
                break;
            case "thumb":
                g.thumb = s.storeImage("group", value);
                break;
            case "need_apply":
                g.needApply = value.equals("1");
                break;
            default:
                throw new Backend.Fail(CODE_FAIL, "参数错误: key");
        }
        return ok(null);
    }

    private Group group(Request r) {
        Group g = groups.get(r.param("unique_id", ""));
        if (g == null) {
            throw new Backend.Fail(CODE_FAIL, "群聊不存在");
        }
        return g;
    }

    /** The group, when the signed-in user's role is at least role. */
    private Group managed(Request r, int role, String refusal) {
        User me = s.session(r);
        Group g = group(r);
        if (g.role(me) < role) {
            throw new Backend.Fail(CODE_FAIL, refusal);
        }
        return g;
    }

    private User target(Group g, Request r) {
        User u = s.needUser(r.intParam("target_id", 0));
        if (g.role(u) < 0) {
            throw new Backend.Fail(CODE_FAIL, "对方不是该群成员");
        }
        return u;
    }

    private static void above(Group g, User me, User u) {
        if (g.role(me) <= g.role(u)) {
            throw new Backend.Fail(CODE_FAIL, "权限不足");
        }
    }

    /** Tells the IM service who receives the group's messages. */
    private void sync(Group g) {
        List<String> ids = new ArrayList<>();
        for (int id : g.members.keySet()) {
            ids.add(String.valueOf(id));
        }
        try {
            io.rong.imlib.RongIMClient.syncGroup(g.id, ids);
        } catch (LinkageError e) {
            // no IM client in this process
        }
    }

    /** A group notice about u (kick, admin set or taken back) in the group's chat. */
    private void notice(Group g, String objectName, User u, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("unique_id", g.id);
        o.addProperty("user_id", String.valueOf(u.id));
        o.addProperty("nicename", u.nicename);
        o.addProperty("content", content);
        s.im(String.valueOf(g.owner()), true, g.id, objectName, o, true);
    }

    /** GroupListBean item. */
    private JsonObject item(Group g, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("unique_id", g.id);
        o.addProperty("title", g.title);
        o.addProperty("thumb", g.thumb);
        o.addProperty("memo", g.memo);
        o.addProperty("level", level(g));
        o.addProperty("users", g.members.size());
        o.addProperty("is_public", false);
        o.addProperty("has_joined", g.role(me) >= 0);
        o.addProperty("has_applied", Integer.valueOf(-1).equals(g.applies.get(me.id)));
        return o;
    }

    private static int level(Group g) {
        return 1 + g.exp / LEVEL_EXP;
    }

    /** GroupBean info: the group as me sees it, with its members. */
    private JsonObject info(Group g, User me) {
        User owner = s.userById(g.owner());
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(g.id));
        o.addProperty("unique_id", g.id);
        o.addProperty("title", g.title);
        o.addProperty("thumb", g.thumb);
        o.addProperty("thumb_status", 0);
        o.addProperty("name_status", 0);
        o.addProperty("memo", g.memo);
        o.addProperty("level", level(g));
        o.addProperty("exp", g.exp % LEVEL_EXP);
        o.addProperty("max_exp", LEVEL_EXP);
        o.addProperty("actives", g.members.size());
        o.addProperty("member_count", g.members.size());
        o.addProperty("max_members", MAX_MEMBERS);
        o.addProperty("max_admins", MAX_ADMINS);
        int rank = 1;
        for (Group other : groups.values()) {
            if (other.exp > g.exp || (other.exp == g.exp && other.members.size() > g.members.size())) {
                rank++;
            }
        }
        o.addProperty("rank", rank);
        o.addProperty("user_id", owner.id);
        o.addProperty("uni_id", owner.uniId);
        o.addProperty("user_nicename", owner.nicename);
        o.addProperty("avatar", owner.avatar);
        o.addProperty("mobile", "");
        o.addProperty("has_joined", g.role(me) >= 0);
        o.addProperty("is_public", false);
        o.addProperty("need_apply", g.needApply);
        o.addProperty("applied_count", g.pending());
        o.addProperty("create_date", g.created);
        JsonObject setting = new JsonObject();
        setting.addProperty("is_muted", g.quiet.contains(me.id));
        o.add("setting", setting);
        JsonArray members = new JsonArray();
        for (int id : g.members.keySet()) {
            members.add(member(g, s.userById(id)));
        }
        o.add("members", members);
        return o;
    }

    /** GroupMemberBean item. */
    private static JsonObject member(Group g, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("type", g.role(u));
        o.addProperty("user_nicename", u.nicename);
        o.addProperty("avatar", u.avatar);
        o.addProperty("memo", u.memo);
        o.addProperty("uni_id", u.uniId);
        o.addProperty("sex", u.sex);
        o.addProperty("age", u.age);
        o.addProperty("city", u.city);
        o.addProperty("province", u.province);
        o.addProperty("is_disban", g.muted(u.id));
        Long until = g.mutedUntil.get(u.id);
        o.addProperty("disban_time", until == null ? 0 : until);
        o.addProperty("member_level", u.memberLevel());
        o.addProperty("rewards", "");
        o.addProperty("actives", 0);
        u.addLevels(o);
        o.add("equips", u.equips());
        o.addProperty("sound", "");
        o.addProperty("sound_length", 0);
        o.addProperty("tags", "");
        return o;
    }
}
