// Stands in for the app's server: the support-video area of the backend stand-in (anchors' videos).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.ok;

class Videos implements Backend.Area {

    /** Published videos, newest first: {id, user_id, video_url, thumb, descript, create_date}. */
    final List<JsonObject> videos = new ArrayList<>();
    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/user_video/list_recommends", r -> ok(Posts.page(recommended(s.session(r)), r)));
        b.on("/user_video/publish", r -> {
            User me = s.session(r);
            JsonObject v = new JsonObject();
            v.addProperty("id", s.nextId());
            v.addProperty("user_id", me.id);
            v.addProperty("video_url", r.need("key"));
            v.addProperty("thumb", r.param("thumb", ""));
            v.addProperty("descript", r.param("descript", ""));
            v.addProperty("create_date", System.currentTimeMillis());
            videos.add(0, v);
            return ok(null);
        });
        // SupportAnchorBean: the anchors behind the recommended videos, as cards.
        b.on("/user_video/list_top_recommends", r -> {
            User me = s.session(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : recommended(me)) {
                User u = s.userById(v.get("user_id").getAsInt());
                JsonObject o = u.card(me);
                o.addProperty("top_tags", u.online() ? "在线" : u.city);
                out.add(o);
            }
            return ok(Posts.page(out, r));
        });
        // SupportVideoBean: the recommended videos with their anchors' names and online state.
        b.on("/user_video/list_full_recommends", r -> {
            User me = s.session(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : recommended(me)) {
                User u = s.userById(v.get("user_id").getAsInt());
                JsonObject o = v.deepCopy();
                o.addProperty("user_nicename", u.nicename);
                o.addProperty("is_online", u.online());
                o.addProperty("has_chat", s.greeted.getOrDefault(me.id, java.util.Set.of()).contains(u.id));
                o.addProperty("rights", "");
                out.add(o);
            }
            return ok(Posts.page(out, r));
        });
    }

    /** The newest video of each other user who published one. */
    private List<JsonObject> recommended(User me) {
        List<JsonObject> out = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject v : videos) {
            int user = v.get("user_id").getAsInt();
            if (user != me.id && !seen.contains(user)) {
                seen.add(user);
                out.add(v);
            }
        }
        return out;
    }
}
