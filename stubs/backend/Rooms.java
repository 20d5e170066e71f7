// Stands in for the app's server: the voice-room area of the backend stand-in.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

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
    }
}
