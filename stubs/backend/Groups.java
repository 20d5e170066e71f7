// Stands in for the app's server: the chat-group area of the backend stand-in.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.ok;

class Groups implements Backend.Area {

    /** Groups: {id, title, thumb, user_id (owner), members: [ids], muted: [ids], ...}. */
    final List<JsonObject> groups = new ArrayList<>();
    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/im_group/list_my_by_muted", r -> {
            User me = s.session(r);
            JsonArray out = new JsonArray();
            for (JsonObject g : groups) {
                if (g.getAsJsonArray("muted").toString().matches(".*\\b" + me.id + "\\b.*")) {
                    out.add(g);
                }
            }
            return ok(out);
        });
    }
}
