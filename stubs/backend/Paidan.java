// Stands in for the app's server: companions' skills and orders of the backend stand-in (a skill a
// user adds is listed on the user's profile at once; an order takes the price times the count from
// the buyer's diamonds and tells the companion in the chat).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.CODE_FAIL;
import static backend.Backend.ok;

class Paidan implements Backend.Area {

    /** Skills: SkillsBean items plus "cat_id" and "memo". */
    final List<JsonObject> skills = new ArrayList<>();
    /** Orders: {order_sn, skill_id, user_id (buyer), anchor_id, start_date, count, demond}. */
    final List<JsonObject> orders = new ArrayList<>();
    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/paidan/add_skill", r -> {
            User me = s.session(r);
            int cat = r.intParam("cat_id", 0);
            JsonObject category = null;
            for (JsonElement e : s.cat("skill_cats").getAsJsonArray()) {
                if (e.getAsJsonObject().get("id").getAsInt() == cat) {
                    category = e.getAsJsonObject();
                }
            }
            if (category == null) {
                throw new Backend.Fail(CODE_FAIL, "请选择技能");
            }
            int demond = r.intParam("demond", 0);
            if (demond <= 0) {
                throw new Backend.Fail(CODE_FAIL, "请设置价格");
            }
            JsonObject skill = new JsonObject();
            skill.addProperty("id", s.nextId());
            skill.addProperty("cat_id", cat);
            skill.addProperty("title", category.get("title").getAsString());
            skill.addProperty("memo", r.param("memo", ""));
            skill.addProperty("user_id", me.id);
            skill.addProperty("demond", demond);
            skill.addProperty("price_type", r.intParam("price_type", 0));
            skill.addProperty("sound", r.param("sound", ""));
            skill.addProperty("sound_length", r.intParam("sound_length", 0));
            skill.addProperty("orders", 0);
            skill.addProperty("rate", 5.0);
            skills.add(skill);
            me.paidanStatus = 1;
            return ok(null);
        });
        b.on("/paidan/list_anchor_skills", r -> {
            s.session(r);
            User anchor = s.needUser(r.intParam("user_id", 0));
            JsonArray out = new JsonArray();
            for (JsonObject skill : skills) {
                if (skill.get("user_id").getAsInt() == anchor.id) {
                    JsonObject o = skill.deepCopy();
                    o.addProperty("user_nicename", anchor.nicename);
                    o.addProperty("avatar", anchor.avatar);
                    out.add(o);
                }
            }
            return ok(out);
        });
        b.on("/paidan/order/create_order", r -> {
            User me = s.session(r);
            JsonObject skill = null;
            for (JsonObject x : skills) {
                if (x.get("id").getAsInt() == r.intParam("id", 0)) {
                    skill = x;
                }
            }
            if (skill == null) {
                throw new Backend.Fail(CODE_FAIL, "技能不存在");
            }
            User anchor = s.userById(skill.get("user_id").getAsInt());
            if (anchor == me) {
                throw new Backend.Fail(CODE_FAIL, "不能给自己下单");
            }
            int count = r.intParam("count", 1);
            if (count < 1) {
                throw new Backend.Fail(CODE_FAIL, "请选择数量");
            }
            int demond = skill.get("demond").getAsInt() * count;
            if (demond > me.demond) {
                throw new Backend.Fail(CODE_FAIL, "余额不足，请前往充值");
            }
            me.demond -= demond;
            skill.addProperty("orders", skill.get("orders").getAsInt() + 1);
            JsonObject order = new JsonObject();
            order.addProperty("order_sn", "P" + s.nextId());
            order.addProperty("skill_id", skill.get("id").getAsInt());
            order.addProperty("user_id", me.id);
            order.addProperty("anchor_id", anchor.id);
            order.addProperty("start_date", r.need("start_date"));
            order.addProperty("count", count);
            order.addProperty("demond", demond);
            orders.add(order);
            JsonObject m = new JsonObject();
            m.addProperty("fromUserId", String.valueOf(me.id));
            m.addProperty("avatar", me.avatar);
            m.addProperty("nicename", me.nicename);
            m.addProperty("order_sn", order.get("order_sn").getAsString());
            m.addProperty("content", skill.get("title").getAsString() + " x" + count + "，" + r.need("start_date") + " 开始");
            m.addProperty("status", 0);
            s.im(String.valueOf(me.id), false, String.valueOf(anchor.id), "PaidanOrder", m, true);
            return ok(order);
        });
    }
}
