// Stands in for the app's server: strike-up (greetings) of the backend stand-in: the users
// recommended for a greeting and the greetings sent to them.
package backend;

import com.google.gson.JsonArray;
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
        b.on("/im/chat_to", r -> {
            User me = s.session(r);
            for (String id : r.need("ids").split(",")) {
                greet(me, id.trim());
            }
            return ok(null);
        });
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
    }
}
