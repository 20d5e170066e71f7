// Stands in for the app's server: the support-video area of the backend stand-in (anchors' videos).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.ok;

class Videos implements Backend.Area {

    /** Published videos, newest first: {id, user_id, url, img, title, ...}. */
    final List<JsonObject> videos = new ArrayList<>();
    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/user_video/list_recommends", r -> ok(Posts.page(recommended(s.session(r)), r)));
        b.on("/user_video/list_top_recommends", r -> ok(Posts.page(recommended(s.session(r)), r)));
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
