// Stands in for the app's server configuration: loads the backend stand-in's catalogue
// (stubs/backend/catalogue.json, or the file named by -Dvivi.backend.catalogue) and serves the
// read-only paths that answer from it (banners, levels, keywords, gifts, room / game / skill
// categories, store items, member cards) and the pictures it names.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.ok;

class Catalogue {

    static final String PROPERTY = "vivi.backend.catalogue";
    static final String DEFAULT_PATH = "stubs/backend/catalogue.json";

    static JsonObject load() {
        Path path = Paths.get(System.getProperty(PROPERTY, DEFAULT_PATH));
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("backend catalogue not readable: " + path.toAbsolutePath()
                    + " (run from the project root or set -D" + PROPERTY + ")", e);
        }
    }

    /** The entries of list key whose field equals the parameter value (all when value is null). */
    static JsonArray where(State s, String key, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.cat(key).getAsJsonArray()) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (value == null || (f != null && f.getAsString().equals(value))) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonObject with(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** Skill categories as GamesBean.InfoBean.ListBean ({id,title,thumb,status,choose}). */
    static JsonArray skillCats(State s, boolean recommendedOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.cat("skill_cats").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (!recommendedOnly || c.get("recommend").getAsBoolean()) {
                c.addProperty("choose", false);
                out.add(c);
            }
        }
        return out;
    }

    static class Served implements Backend.Area {
        @Override
        public void register(Backend b) {
            State s = b.state;
            // Every picture the catalogue names (within JSON texts too) is a plain placeholder of one
            // colour, the colours spread round the wheel in the catalogue's order; "_off" ones are grey.
            Matcher m = Pattern.compile("/files/([\\w.-]+\\.png)").matcher(s.catalogue.toString());
            for (int i = 0; m.find(); i++) {
                s.files.putIfAbsent(m.group(1), State.png(m.group(1).endsWith("_off.png") ? 0x808080 : Color.HSBtoRGB(i * 0.618f, 0.6f, 0.55f)));
            }
            b.on("/banner/get_home_banner", r -> ok(with("banners", s.cat("home_banners"))));
            b.on("/banner/get_banners", r -> {
                JsonArray out = new JsonArray();
                for (JsonElement e : where(s, "banners", "position", r.param("position", "0"))) {
                    int cat = r.intParam("cat_id", 0);
                    if (cat == 0 || e.getAsJsonObject().get("cat_id").getAsInt() == cat) {
                        out.add(e);
                    }
                }
                return ok(with("banners", out));
            });
            b.on("/exp/list", r -> ok(s.cat("exp")));
            b.on("/keyword/list_all", r -> ok(where(s, "keywords", "type", r.param("type"))));
            b.on("/gift/list_cat", r -> ok(where(s, "gift_cats", "type", r.param("type", "0"))));
            b.on("/gift/list", r -> {
                JsonArray out = new JsonArray();
                int cat = r.intParam("cat_id", 0);
                // The backpack category lists the signed-in user's backpack gifts with their counts.
                boolean knapsack = false;
                for (JsonElement c : s.cat("gift_cats").getAsJsonArray()) {
                    knapsack |= c.getAsJsonObject().get("id").getAsInt() == cat && c.getAsJsonObject().has("knapsack");
                }
                User me = knapsack ? s.session(r) : null;
                for (JsonElement e : where(s, "gifts", "type", r.param("type", "0"))) {
                    JsonObject g = e.getAsJsonObject();
                    int count = me == null ? 0 : me.knapsack.getOrDefault(g.get("id").getAsInt(), 0);
                    if (knapsack ? count > 0 : cat == 0 || g.get("cat_id").getAsInt() == cat) {
                        g.addProperty("knapsack", knapsack);
                        g.addProperty("total_count", count);
                        out.add(g);
                    }
                }
                return ok(with("gifts", out));
            });
            b.on("/gift/list_all_effects", r -> ok(s.cat("gift_effects")));
            b.on("/broadcast/list_cats", r -> ok(s.cat("room_cats")));
            b.on("/equipment/list", r -> ok(where(s, "store_items", "type", r.param("type", "0"))));
            b.on("/member_card/list_cards", r -> memberCards(s, "false"));
            b.on("/game/list", r -> ok(where(s, "games", "inside", "false")));
            b.on("/game/list_inside", r -> ok(where(s, "games", "inside", "true")));
            b.on("/game/list_all", r -> {
                // The room reads the in-room (Cocos) games first, then the others.
                JsonArray pages = new JsonArray();
                pages.add(where(s, "games", "inside", "true"));
                pages.add(where(s, "games", "inside", "false"));
                return ok(pages);
            });
            b.on("/paidan/list_skill_price_types", r -> ok(s.cat("skill_price_types")));
            b.on("/paidan/list_recommend_cat", r -> ok(skillCats(s, true)));
            b.on("/paidan/list_recommend_cat2", r -> ok(skillCats(s, true)));
            b.on("/paidan/list_all_cat", r -> ok(skillCats(s, false)));
            b.on("/paidan/list_cat", r -> {
                Map<String, JsonArray> groups = new LinkedHashMap<>();
                for (JsonElement e : skillCats(s, false)) {
                    String group = e.getAsJsonObject().get("group").getAsString();
                    groups.computeIfAbsent(group, g -> new JsonArray()).add(e);
                }
                JsonArray out = new JsonArray();
                for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                    JsonObject o = with("list", g.getValue());
                    o.addProperty("title", g.getKey());
                    out.add(o);
                }
                return ok(out);
            });
        }

        static JsonObject memberCards(State s, String beginner) {
            JsonObject o = ok(where(s, "member_cards", "beginner", beginner));
            o.add("rights", s.cat("member_rights"));
            return o;
        }
    }
}
