// Stands in for the app's server: follows, likes and the personal blacklist of the backend
// stand-in, and the lists that read them back (my fans, my follows, my visitors, my bans).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.CODE_FAIL;
import static backend.Backend.ok;

class Social implements Backend.Area {

    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/user/add_fav", r -> toggle(r, true, "关注"));
        b.on("/user/del_fav", r -> toggle(r, false, "关注"));
        b.on("/user/add_like", r -> toggle(r, true, "点赞"));
        b.on("/user/del_like", r -> toggle(r, false, "点赞"));
        b.on("/user/add_ban", r -> toggle(r, true, "拉黑"));
        b.on("/user/del_ban", r -> toggle(r, false, "拉黑"));
        b.on("/user/list_my_favs", r -> {
            User me = s.session(r);
            List<User> list = new ArrayList<>();
            for (int id : me.favs) {
                list.add(s.userById(id));
            }
            return page(r, me, list);
        });
        b.on("/user/list_my_fans", r -> {
            User me = s.session(r);
            List<User> list = new ArrayList<>();
            for (User u : s.users.values()) {
                if (u.favs.contains(me.id)) {
                    list.add(u);
                }
            }
            return page(r, me, list);
        });
        b.on("/user/list_my_visitors", r -> {
            User me = s.session(r);
            JsonArray out = new JsonArray();
            List<Map.Entry<Integer, Long>> visits = new ArrayList<>(me.visitors.entrySet());
            for (int i = visits.size() - 1; i >= 0; i--) {
                JsonObject card = s.userById(visits.get(i).getKey()).card(me);
                card.addProperty("create_time", visits.get(i).getValue());
                out.add(card);
            }
            JsonObject o = ok(out);
            o.add("rewards", s.cat("rewards"));
            return o;
        });
        b.on("/user/list_my_bans", r -> {
            User me = s.session(r);
            JsonArray out = new JsonArray();
            for (int id : me.bans) {
                out.add(s.userById(id).card(me));
            }
            return ok(out);
        });
    }

    /** Adds or removes target_id in the signed-in user's follows, likes or bans. */
    private JsonObject toggle(Request r, boolean add, String what) {
        User me = s.session(r);
        User target = s.needUser(r.intParam("target_id", 0));
        if (target == me) {
            throw new Backend.Fail(CODE_FAIL, "不能" + what + "自己");
        }
        Set<Integer> set = what.equals("关注") ? me.favs : what.equals("点赞") ? me.likes : me.bans;
        if (add) {
            set.add(target.id);
        } else {
            set.remove(target.id);
        }
        return ok(null);
    }

    /** Newest first, paged by first / limit (FanvsBean). */
    private JsonObject page(Request r, User me, List<User> users) {
        int first = Math.max(0, r.intParam("first", 0));
        int limit = r.intParam("limit", 20);
        JsonArray out = new JsonArray();
        for (int i = users.size() - 1 - first; i >= 0 && out.size() < limit; i--) {
            out.add(users.get(i).card(me));
        }
        JsonObject o = ok(out);
        o.add("rewards", s.cat("rewards"));
        return o;
    }
}
