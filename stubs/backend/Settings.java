// Stands in for the app's server: feedback of the backend stand-in (/user/add_feedback: the
// feedback form with its uploaded images, and the account-cancellation request sent the same way).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.ok;

class Settings implements Backend.Area {

    private State s;
    /** Feedback received: {id, user_id, mobile, content, imgs, create_time}. */
    final List<JsonObject> feedback = new ArrayList<>();

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/user/add_feedback", this::addFeedback);
    }

    /** smeta: a JSON array of the image URLs that /user/update_imgs answered (or empty). */
    private JsonObject addFeedback(Request r) {
        User u = s.session(r);
        String smeta = r.param("smeta", "").trim();
        JsonArray imgs = smeta.startsWith("[") ? JsonParser.parseString(smeta).getAsJsonArray() : new JsonArray();
        JsonObject f = new JsonObject();
        f.addProperty("id", s.nextId());
        f.addProperty("user_id", u.id);
        f.addProperty("mobile", r.param("mobile", ""));
        f.addProperty("content", r.param("content", ""));
        f.add("imgs", imgs);
        f.addProperty("create_time", System.currentTimeMillis() / 1000);
        feedback.add(f);
        return ok(f.get("id"));
    }
}
