// Stands in for the app's server: the posts ("issues") area of the backend stand-in.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.ok;

class Posts implements Backend.Area {

    /** Posts, newest first: DynamicAllBean.InfoBean shapes with user_id. */
    final List<JsonObject> posts = new ArrayList<>();
    /** Topics (DynamicAllBean.TitlesBean: {id, title, ...}) that posts were published under. */
    final JsonArray titles = new JsonArray();
    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/issue/list", r -> {
            s.session(r);
            int userId = r.intParam("user_id", 0);
            String title = r.param("title", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : posts) {
                if ((userId <= 0 || p.get("user_id").getAsInt() == userId)
                        && (title.isEmpty() || p.toString().contains("\"title\":\"" + title + "\""))) {
                    out.add(p);
                }
            }
            JsonObject reply = ok(page(out, r));
            reply.add("titles", titles);
            return reply;
        });
        b.on("/issue/list_fav", r -> {
            User me = s.session(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : posts) {
                if (me.favs.contains(p.get("user_id").getAsInt())) {
                    out.add(p);
                }
            }
            return ok(page(out, r));
        });
    }

    /** The slice first .. first+limit of list (limit 20 when not sent). */
    static JsonArray page(List<JsonObject> list, Request r) {
        int first = Math.max(0, r.intParam("first", 0));
        int limit = r.intParam("limit", 20);
        JsonArray a = new JsonArray();
        for (int i = first; i < list.size() && i < first + limit; i++) {
            a.add(list.get(i));
        }
        return a;
    }
}
