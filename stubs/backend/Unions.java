// Stands in for the app's server: unions (guilds) of the backend stand-in. The unions are configured
// (catalogue key "unions"; an operator names a president); users apply, withdraw, are passed or
// ignored by the president, kicked or quit; the president renames the union or changes its picture.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.Backend.CODE_FAIL;
import static backend.Backend.ok;

class Unions implements Backend.Area {

    /** A union: type 0 (anchor union) or 1 (partner union). */
    static class Union {
        int id;
        int type;
        String name;
        String thumb;
        long totalDemond;
        int presidentId;
        final Set<Integer> members = new LinkedHashSet<>();
        /** Applications in order: {user_id, status (0 waiting, 1 passed, 2 ignored, 3 withdrawn), create_time}. */
        final List<JsonObject> applies = new ArrayList<>();
    }

    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        for (JsonElement e : s.cat("unions").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            Union u = new Union();
            u.id = c.get("id").getAsInt();
            u.type = c.get("type").getAsInt();
            u.name = c.get("name").getAsString();
            u.thumb = c.get("thumb").getAsString();
            u.totalDemond = c.get("total_demond").getAsLong();
            s.unions.add(u);
        }
        b.on("/union_apply/list_unions", this::listUnions);
        b.on("/union_apply/search_unions", this::searchUnions);
        b.on("/union_apply/apply", this::apply);
        b.on("/union_apply/cancel", this::cancel);
        b.on("/union_apply/get_union", this::getUnion);
        b.on("/union_apply/kick", this::kick);
        b.on("/union_apply/quit", this::quit);
        b.on("/union_apply/list_applies", this::listApplies);
        b.on("/union_apply/pass_apply", this::passApply);
        b.on("/union_apply/modify_union", this::modifyUnion);
    }

    /** {id, user_id (president)} of the union of this type that u belongs to, or null (PersonalInfoBean union / union2). */
    static JsonElement of(State s, User u, int type) {
        Union x = memberOf(s, u.id, type);
        if (x == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", x.id);
        o.addProperty("user_id", x.presidentId);
        return o;
    }

    private static Union memberOf(State s, int userId, int type) {
        for (Union x : s.unions) {
            if (x.type == type && x.members.contains(userId)) {
                return x;
            }
        }
        return null;
    }

    /** An operator makes u the president (and a member) of union id. */
    static void appoint(State s, User u, int id) {
        Union x = need(s, id);
        x.presidentId = u.id;
        x.members.add(u.id);
    }

    private static Union need(State s, int id) {
        for (Union x : s.unions) {
            if (x.id == id) {
                return x;
            }
        }
        throw new Backend.Fail(CODE_FAIL, "公会不存在");
    }

    private Union presided(Request r, User me) {
        Union x = need(s, r.intParam("union_id", 0));
        if (x.presidentId != me.id) {
            throw new Backend.Fail(CODE_FAIL, "只有会长可以操作");
        }
        return x;
    }

    private JsonObject waiting(Union x, int userId) {
        for (JsonObject a : x.applies) {
            if (a.get("user_id").getAsInt() == userId && a.get("status").getAsInt() == 0) {
                return a;
            }
        }
        return null;
    }

    /** UnionBean rows of these unions, richest first, paged by first / limit. */
    private JsonObject page(Request r, User me, List<Union> list) {
        list.sort((a, b) -> Long.compare(b.totalDemond, a.totalDemond));
        int first = Math.max(0, r.intParam("first", 0));
        int limit = r.intParam("limit", 10);
        JsonArray out = new JsonArray();
        for (int i = first; i < list.size() && out.size() < limit; i++) {
            Union x = list.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", x.id);
            o.addProperty("name", x.name);
            o.addProperty("thumb", x.thumb);
            o.addProperty("members", x.members.size());
            o.addProperty("total_demond", x.totalDemond);
            o.addProperty("applied", waiting(x, me.id) != null);
            out.add(o);
        }
        return ok(out);
    }

    private JsonObject listUnions(Request r) {
        User me = s.session(r);
        int type = r.intParam("type", 0);
        List<Union> list = new ArrayList<>();
        for (Union x : s.unions) {
            if (x.type == type) {
                list.add(x);
            }
        }
        return page(r, me, list);
    }

    /** By a part of the name or the exact union id; an empty keyword finds all. */
    private JsonObject searchUnions(Request r) {
        User me = s.session(r);
        String k = r.param("keyword", "").trim();
        List<Union> list = new ArrayList<>();
        for (Union x : s.unions) {
            if (k.isEmpty() || x.name.contains(k) || k.equals(String.valueOf(x.id))) {
                list.add(x);
            }
        }
        return page(r, me, list);
    }

    private JsonObject apply(Request r) {
        User me = s.session(r);
        Union x = need(s, r.intParam("union_id", 0));
        if (memberOf(s, me.id, x.type) != null) {
            throw new Backend.Fail(CODE_FAIL, "您已加入公会");
        }
        if (waiting(x, me.id) != null) {
            throw new Backend.Fail(CODE_FAIL, "您已申请，请等待公会审核");
        }
        JsonObject a = new JsonObject();
        a.addProperty("user_id", me.id);
        a.addProperty("status", 0);
        a.addProperty("create_time", System.currentTimeMillis() / 1000);
        x.applies.add(a);
        return ok(null);
    }

    /** id: the union whose waiting application of mine is withdrawn. */
    private JsonObject cancel(Request r) {
        User me = s.session(r);
        JsonObject a = waiting(need(s, r.intParam("id", 0)), me.id);
        if (a == null) {
            throw new Backend.Fail(CODE_FAIL, "没有待审核的申请");
        }
        a.addProperty("status", 3);
        return ok(null);
    }

    /** UnionMemberBean: the union, its members (president first) and the count of waiting applications. */
    private JsonObject getUnion(Request r) {
        s.session(r);
        Union x = need(s, r.intParam("id", 0));
        JsonObject info = new JsonObject();
        info.addProperty("id", x.id);
        info.addProperty("name", x.name);
        info.addProperty("thumb", x.thumb);
        info.addProperty("members", x.members.size());
        info.addProperty("total_demond", x.totalDemond);
        JsonArray members = new JsonArray();
        List<Integer> ids = new ArrayList<>(x.members);
        ids.remove(Integer.valueOf(x.presidentId));
        if (x.members.contains(x.presidentId)) {
            ids.add(0, x.presidentId);
        }
        for (int id : ids) {
            members.add(person(s.userById(id)));
        }
        int waiting = 0;
        for (JsonObject a : x.applies) {
            waiting += a.get("status").getAsInt() == 0 ? 1 : 0;
        }
        JsonObject o = ok(info);
        o.add("members", members);
        o.addProperty("apply_count", waiting);
        return o;
    }

    private static JsonObject person(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("uni_id", u.uniId);
        o.addProperty("user_nicename", u.nicename);
        o.addProperty("avatar", u.avatar);
        o.addProperty("age", u.age);
        o.addProperty("sex", u.sex);
        o.addProperty("type", u.type);
        return o;
    }

    private JsonObject kick(Request r) {
        User me = s.session(r);
        Union x = presided(r, me);
        int id = r.intParam("id", 0);
        if (id == me.id) {
            throw new Backend.Fail(CODE_FAIL, "不能踢出自己");
        }
        if (!x.members.remove(id)) {
            throw new Backend.Fail(CODE_FAIL, "该用户不是公会成员");
        }
        return ok(null);
    }

    private JsonObject quit(Request r) {
        User me = s.session(r);
        Union x = need(s, r.intParam("union_id", 0));
        if (x.presidentId == me.id) {
            throw new Backend.Fail(CODE_FAIL, "会长不能退出公会");
        }
        if (!x.members.remove(me.id)) {
            throw new Backend.Fail(CODE_FAIL, "您不是该公会成员");
        }
        return ok(null);
    }

    /** UnionApplyBean: the applicants (id = the applicant's user id) with their status, newest first. */
    private JsonObject listApplies(Request r) {
        User me = s.session(r);
        Union x = presided(r, me);
        int first = Math.max(0, r.intParam("first", 0));
        int limit = r.intParam("limit", 10);
        JsonArray out = new JsonArray();
        for (int i = x.applies.size() - 1 - first; i >= 0 && out.size() < limit; i--) {
            JsonObject a = x.applies.get(i);
            JsonObject o = person(s.userById(a.get("user_id").getAsInt()));
            o.add("status", a.get("status"));
            out.add(o);
        }
        return ok(out);
    }

    /** id: the applicant whose waiting application to a union I preside is passed (is_accept 1) or ignored. */
    private JsonObject passApply(Request r) {
        User me = s.session(r);
        int id = r.intParam("id", 0);
        for (Union x : s.unions) {
            JsonObject a = x.presidentId == me.id ? waiting(x, id) : null;
            if (a == null) {
                continue;
            }
            if (r.intParam("is_accept", 0) == 1) {
                if (memberOf(s, id, x.type) != null) {
                    throw new Backend.Fail(CODE_FAIL, "该用户已加入其他公会");
                }
                x.members.add(id);
                a.addProperty("status", 1);
            } else {
                a.addProperty("status", 2);
            }
            return ok(null);
        }
        throw new Backend.Fail(CODE_FAIL, "申请不存在或已处理");
    }

    /** key "name" (a new name) or "thumb" (a new picture, a data URI). */
    private JsonObject modifyUnion(Request r) {
        User me = s.session(r);
        Union x = presided(r, me);
        String key = r.param("key", "");
        String value = r.param("value", "").trim();
        if (key.equals("name")) {
            if (value.isEmpty()) {
                throw new Backend.Fail(CODE_FAIL, "请输入公会名称");
            }
            if (value.length() > 16) {
                throw new Backend.Fail(CODE_FAIL, "公会名称不能超过16个字");
            }
            x.name = value;
        } else if (key.equals("thumb")) {
            if (value.isEmpty()) {
                throw new Backend.Fail(CODE_FAIL, "请选择图片");
            }
            x.thumb = s.storeImage("union", value);
        } else {
            throw new Backend.Fail(CODE_FAIL, "不支持的修改");
        }
        return ok(null);
    }
}
