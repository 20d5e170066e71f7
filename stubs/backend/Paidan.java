// Stands in for the app's server: the companion ("陪玩") paths of the backend stand-in. Users apply
// for a skill of a catalogue category (an operator's review decides), switch it on or off, price it
// from the catalogue's price levels; customers order a skill, paid in diamonds from their wallet
// (the companion is told in the chat), and the order goes through its states (1 awaiting
// acceptance, 2 accepted, 3 cancel requested, 4 done, 5 refused, 6 cancelled, 7 in progress). A
// cancelled or refused order is refunded; a done order credits the companion's score (80 % of the
// price, in hundredths).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.CODE_FAIL;
import static backend.Backend.ok;

class Paidan implements Backend.Area {

    /** The companion's share of a finished order's price, in percent. */
    static final int SHARE = 80;

    /** One skill of a user in one category; status 0 in review, 1 approved, 2 refused. */
    static class Skill {
        int id;
        User user;
        int catId;
        String title;
        String thumb;
        String memo = "";
        String sound = "";
        int soundLength;
        String photo = "";
        int demond;
        int priceType;
        int status;
        int isOpen = 1;
    }

    static class Order {
        int id;
        String uniId;
        Skill skill;
        User customer;
        int count;
        int demond;
        int priceType;
        String startDate;
        long created = System.currentTimeMillis();
        long finished;
        int status = 1;
        /** The status before the customer asked to cancel (restored when the companion refuses). */
        int before;
        String cancelReason = "";

        int cost() {
            return demond * count;
        }

        int income() {
            return cost() * SHARE;
        }

        String title() {
            return skill.title;
        }
    }

    private final Map<Integer, Skill> skills = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        b.paidan = this;
        b.on("/paidan/list_anchors", this::listAnchors);
        b.on("/paidan/get_info", r -> info(skill(r, "id", false), s.session(r)));
        b.on("/paidan/list_anchor_skills", r -> {
            s.session(r);
            User u = s.needUser(r.intParam("user_id", 0));
            JsonArray out = new JsonArray();
            for (Skill k : skills.values()) {
                if (k.user == u && k.status == 1 && k.isOpen == 1) {
                    out.add(card(k));
                }
            }
            return ok(out);
        });
        b.on("/paidan/list_skills", r -> {
            User me = s.session(r);
            JsonArray out = new JsonArray();
            for (Skill k : skills.values()) {
                if (k.user == me && k.status == 1) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", k.id);
                    o.addProperty("cat_id", k.catId);
                    o.addProperty("title", k.title);
                    o.addProperty("avatar", k.thumb);
                    o.addProperty("demond", k.demond);
                    o.addProperty("price_type", k.priceType);
                    o.addProperty("is_open", k.isOpen);
                    o.addProperty("memo", k.memo);
                    o.addProperty("mobile", me.mobile);
                    out.add(o);
                }
            }
            return ok(out);
        });
        b.on("/paidan/open_skill", r -> {
            Skill k = skill(r, "id", true);
            int status = r.intParam("status", -1);
            if (status != 0 && status != 1) {
                throw new Backend.Fail(CODE_FAIL, "参数错误: status");
            }
            k.isOpen = status;
            return ok(null);
        });
        b.on("/paidan/list_skill_prices", r -> ok(prices(cat(r.intParam("id", 0)))));
        b.on("/paidan/modify_skill", this::modifySkill);
        b.on("/paidan/remove_skill", r -> {
            Skill k = skill(r, "id", true);
            skills.remove(k.id);
            updateStatus(k.user);
            return ok(null);
        });
        b.on("/paidan/list_my_skill_cats", r -> {
            User me = s.session(r);
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonElement e : Catalogue.skillCats(s, false)) {
                JsonObject c = e.getAsJsonObject();
                Skill k = skillOf(me, c.get("id").getAsInt());
                c.addProperty("status", k == null ? -1 : k.status);
                groups.computeIfAbsent(c.get("group").getAsString(), g -> new JsonArray()).add(c);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject o = Catalogue.with("list", g.getValue());
                o.addProperty("title", g.getKey());
                out.add(o);
            }
            return ok(out);
        });
        b.on("/paidan/get_skill_sample", r -> {
            s.session(r);
            int cat = cat(r.intParam("cat_id", 0)).get("id").getAsInt();
            for (JsonElement e : s.cat("skill_samples").getAsJsonArray()) {
                if (e.getAsJsonObject().get("cat_id").getAsInt() == cat) {
                    return ok(e.getAsJsonObject().get("url"));
                }
            }
            return ok("");
        });
        b.on("/paidan/add_skill", this::addSkill);

        b.on("/paidan/order/create_order", this::createOrder);
        b.on("/paidan/order/list_by_user", r -> listOrders(r, false));
        b.on("/paidan/order/list_by_anchor", r -> listOrders(r, true));
        b.on("/paidan/order/get", r -> ok(detail(order(r, false), false)));
        b.on("/paidan/order/get_by_anchor", r -> ok(detail(order(r, true), true)));
        b.on("/paidan/order/process_order", r -> {
            Order o = order(r, true);
            int action = r.intParam("status", 0);
            int[][] moves = {{1, 1, 2}, {2, 1, 5}, {3, 2, 7}, {4, 2, 6}};
            for (int[] m : moves) {
                if (m[0] == action) {
                    need(o, m[1]);
                    o.status = m[2];
                    if (m[2] == 5 || m[2] == 6) {
                        o.customer.demond += o.cost();
                    }
                    return ok(null);
                }
            }
            throw new Backend.Fail(CODE_FAIL, "参数错误: status");
        });
        b.on("/paidan/order/cancel_order", r -> {
            Order o = order(r, false);
            if (o.status == 1) {
                o.status = 6;
                o.customer.demond += o.cost();
            } else {
                need(o, 2);
                o.before = o.status;
                o.status = 3;
            }
            o.cancelReason = r.param("cancel_reason", "");
            return ok(null);
        });
        b.on("/paidan/order/confirm_cancel_order", r -> {
            Order o = order(r, true);
            need(o, 3);
            if (r.intParam("is_accept", 0) == 1) {
                o.status = 6;
                o.customer.demond += o.cost();
            } else {
                o.status = o.before;
            }
            return ok(null);
        });
        b.on("/paidan/order/notice_order", r -> {
            Order o = order(r, false);
            need(o, 1);
            s.message(o.skill.user, 0, null, o.customer.nicename + "提醒您接单：" + o.title(), o.id);
            return ok(null);
        });
        b.on("/paidan/order/finish_order", r -> {
            Order o = order(r, false);
            need(o, 7);
            o.status = 4;
            o.finished = System.currentTimeMillis();
            o.skill.user.score += o.income();
            return ok(null);
        });
        b.on("/paidan/order/stat_order", r -> {
            User me = s.session(r);
            Calendar month = Calendar.getInstance();
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.set(Calendar.HOUR_OF_DAY, 0);
            month.set(Calendar.MINUTE, 0);
            month.set(Calendar.SECOND, 0);
            int count = 0;
            int total = 0;
            int thisMonth = 0;
            for (Order o : orders.values()) {
                if (o.skill.user == me) {
                    count++;
                    if (o.status == 4) {
                        total += o.income();
                        thisMonth += o.finished >= month.getTimeInMillis() ? o.income() : 0;
                    }
                }
            }
            int skillCount = 0;
            for (Skill k : skills.values()) {
                skillCount += k.user == me && k.status == 1 ? 1 : 0;
            }
            JsonObject info = new JsonObject();
            info.addProperty("order_count", count);
            info.addProperty("skill_count", skillCount);
            info.addProperty("income_curmonth", thisMonth);
            info.addProperty("income_total", total);
            return ok(info);
        });
    }

    /** An operator's review of the skill in review that the user applied for in category catId. */
    void review(User u, int catId, boolean pass) {
        Skill k = skillOf(u, catId);
        if (k == null || k.status != 0) {
            throw new IllegalStateException("no skill in review: " + catId + " of " + u.id);
        }
        k.status = pass ? 1 : 2;
        updateStatus(u);
    }

    /** paidan_status is 1 while the user has an approved skill. */
    private void updateStatus(User u) {
        u.paidanStatus = 0;
        for (Skill k : skills.values()) {
            if (k.user == u && k.status == 1) {
                u.paidanStatus = 1;
            }
        }
    }

    private JsonObject cat(int id) {
        for (JsonElement e : s.cat("skill_cats").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(CODE_FAIL, "分类不存在");
    }

    /** The prices a skill of the category may ask: each catalogue price level with each price unit. */
    private JsonArray prices(JsonObject cat) {
        JsonArray out = new JsonArray();
        for (JsonElement p : s.cat("skill_prices").getAsJsonArray()) {
            for (JsonElement t : s.cat("skill_price_types").getAsJsonArray()) {
                JsonObject o = new JsonObject();
                o.add("price", p.getAsJsonObject().get("price"));
                o.add("price_type", t.getAsJsonObject().get("price_type"));
                out.add(o);
            }
        }
        return out;
    }

    /** The listed price of the category with this amount and unit, or null. */
    private JsonObject listed(JsonObject cat, int demond, int priceType) {
        for (JsonElement p : prices(cat)) {
            JsonObject o = p.getAsJsonObject();
            if (o.get("price").getAsInt() == demond && o.get("price_type").getAsInt() == priceType) {
                return o;
            }
        }
        return null;
    }

    private Skill skillOf(User u, int catId) {
        for (Skill k : skills.values()) {
            if (k.user == u && k.catId == catId) {
                return k;
            }
        }
        return null;
    }

    /** The skill named by parameter key: the signed-in user's own (mine), or any approved one. */
    private Skill skill(Request r, String key, boolean mine) {
        User me = s.session(r);
        Skill k = skills.get(r.intParam(key, 0));
        if (k == null || (mine ? k.user != me : k.status != 1)) {
            throw new Backend.Fail(CODE_FAIL, "技能不存在");
        }
        return k;
    }

    /** SkillsBean.InfoBean. */
    private JsonObject card(Skill k) {
        JsonObject o = new JsonObject();
        o.addProperty("id", k.id);
        o.addProperty("user_id", k.user.id);
        o.addProperty("user_nicename", k.user.nicename);
        o.addProperty("avatar", k.user.avatar);
        o.addProperty("title", k.title);
        o.addProperty("demond", k.demond);
        o.addProperty("price_type", k.priceType);
        o.addProperty("orders", orderCount(k));
        o.addProperty("rate", 5.0);
        o.addProperty("sound", k.sound);
        o.addProperty("sound_length", k.soundLength);
        return o;
    }

    private int orderCount(Skill k) {
        int n = 0;
        for (Order o : orders.values()) {
            n += o.skill == k && o.status == 4 ? 1 : 0;
        }
        return n;
    }

    private JsonObject listAnchors(Request r) {
        s.session(r);
        int cat = r.intParam("cat_id", 0);
        int sex = r.intParam("sex", -1);
        int orderType = r.intParam("order_type", 0);
        List<Skill> found = new ArrayList<>();
        for (Skill k : skills.values()) {
            if (k.catId == cat && k.status == 1 && k.isOpen == 1 && (sex < 0 || k.user.sex == sex)) {
                found.add(k);
            }
        }
        if (orderType == 1) {
            found.sort(Comparator.comparingInt(k -> -orderCount(k)));
        } else if (orderType == 2) {
            found.sort(Comparator.comparingInt(k -> -k.demond));
        }
        int first = Math.max(0, r.intParam("first", 0));
        int limit = r.intParam("limit", 10);
        JsonArray out = new JsonArray();
        for (int i = first; i < found.size() && i < first + limit; i++) {
            out.add(card(found.get(i)));
        }
        return ok(out);
    }

    /** PartnerInfoBean: the skill, its photo and voice, and other companions of the category. */
    private JsonObject info(Skill k, User viewer) {
        JsonObject o = card(k);
        o.addProperty("memo", k.memo);
        o.addProperty("has_faved", viewer.favs.contains(k.user.id));
        JsonArray shows = new JsonArray();
        JsonObject photo = new JsonObject();
        photo.addProperty("url", k.photo);
        shows.add(photo);
        o.add("shows", shows);
        JsonArray recommends = new JsonArray();
        for (Skill other : skills.values()) {
            if (other.catId == k.catId && other != k && other.status == 1 && other.isOpen == 1 && recommends.size() < 5) {
                recommends.add(card(other));
            }
        }
        o.add("recommends", recommends);
        return ok(o);
    }

    private JsonObject modifySkill(Request r) {
        Skill k = skill(r, "id", true);
        String demond = r.param("demond");
        String priceType = r.param("price_type");
        if (demond != null || priceType != null) {
            int d = r.intParam("demond", k.demond);
            int t = r.intParam("price_type", k.priceType);
            if (listed(cat(k.catId), d, t) == null) {
                throw new Backend.Fail(CODE_FAIL, "价格不可选");
            }
            k.demond = d;
            k.priceType = t;
        }
        if (r.param("memo") != null) {
            k.memo = r.param("memo");
        }
        if (r.param("audioUrl") != null) {
            k.sound = r.param("audioUrl");
            k.soundLength = (int) k.user.soundLength;
        }
        if (r.param("img64") != null) {
            k.photo = s.storeImage("skill", r.param("img64"));
        }
        return ok(null);
    }

    private JsonObject addSkill(Request r) {
        User me = s.session(r);
        JsonObject cat = cat(r.intParam("cat_id", 0));
        Skill old = skillOf(me, cat.get("id").getAsInt());
        if (old != null && old.status != 2) {
            throw new Backend.Fail(CODE_FAIL, "您已提交审核，无需再申请");
        }
        Skill k = new Skill();
        k.memo = r.need("memo");
        k.sound = r.param("sound", "");
        k.soundLength = r.intParam("sound_length", 0);
        k.photo = r.param("base64") == null ? "" : s.storeImage("skill", r.param("base64"));
        k.id = s.nextId();
        k.user = me;
        k.catId = cat.get("id").getAsInt();
        k.title = cat.get("title").getAsString();
        k.thumb = cat.get("thumb").getAsString();
        // A listed price when one is asked, else the category's first listed price.
        JsonObject price = listed(cat, r.intParam("demond", 0), r.intParam("price_type", 0));
        if (price == null) {
            price = prices(cat).get(0).getAsJsonObject();
        }
        k.demond = price.get("price").getAsInt();
        k.priceType = price.get("price_type").getAsInt();
        if (old != null) {
            skills.remove(old.id);
        }
        skills.put(k.id, k);
        return ok(null);
    }

    private JsonObject createOrder(Request r) {
        User me = s.session(r);
        Skill k = skill(r, "id", false);
        if (k.user == me) {
            throw new Backend.Fail(CODE_FAIL, "不能给自己下单");
        }
        if (k.isOpen != 1) {
            throw new Backend.Fail(CODE_FAIL, "该技能暂停接单");
        }
        int count = r.intParam("count", 0);
        if (count < 1) {
            throw new Backend.Fail(CODE_FAIL, "参数错误: count");
        }
        Order o = new Order();
        o.skill = k;
        o.customer = me;
        o.count = count;
        o.demond = k.demond;
        o.priceType = k.priceType;
        o.startDate = r.need("start_date");
        if (me.demond < o.cost()) {
            throw new Backend.Fail(CODE_FAIL, "余额不足，请前往充值");
        }
        me.demond -= o.cost();
        o.id = s.nextId();
        o.uniId = String.format("PD%tY%<tm%<td%06d", o.created, o.id);
        orders.put(o.id, o);
        JsonObject m = new JsonObject();
        m.addProperty("fromUserId", String.valueOf(me.id));
        m.addProperty("avatar", me.avatar);
        m.addProperty("nicename", me.nicename);
        m.addProperty("order_sn", o.uniId);
        m.addProperty("content", o.title() + " x" + count + "，" + o.startDate + " 开始");
        m.addProperty("status", 0);
        s.im(String.valueOf(me.id), false, String.valueOf(k.user.id), "PaidanOrder", m, true);
        return ok(null);
    }

    /** The order named by id: one the signed-in user placed, or (anchor) one placed with them. */
    private Order order(Request r, boolean anchor) {
        User me = s.session(r);
        Order o = orders.get(r.intParam("id", 0));
        if (o == null || (anchor ? o.skill.user : o.customer) != me) {
            throw new Backend.Fail(CODE_FAIL, "订单不存在");
        }
        return o;
    }

    private static void need(Order o, int status) {
        if (o.status != status) {
            throw new Backend.Fail(CODE_FAIL, "订单状态已改变");
        }
    }

    /** MyOrderBean.InfoBean: the order with the other party (companion for the customer, and back). */
    private JsonObject row(Order o, boolean anchor) {
        User other = anchor ? o.customer : o.skill.user;
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("rel_id", o.skill.id);
        j.addProperty("user_id", other.id);
        j.addProperty("user_nicename", other.nicename);
        j.addProperty("avatar", other.avatar);
        j.addProperty("title", o.title());
        j.addProperty("count", o.count);
        j.addProperty("demond", o.demond);
        j.addProperty("price_type", o.priceType);
        j.addProperty("status", o.status);
        j.addProperty("create_time", o.created);
        return j;
    }

    private JsonObject detail(Order o, boolean anchor) {
        JsonObject j = row(o, anchor);
        j.addProperty("uni_id", o.uniId);
        j.addProperty("fee", 0);
        j.addProperty("income_score", o.income());
        j.addProperty("start_date", o.startDate);
        return j;
    }

    private JsonObject listOrders(Request r, boolean anchor) {
        User me = s.session(r);
        String status = r.param("status");
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if ((anchor ? o.skill.user : o.customer) == me && (status == null || o.status == r.intParam("status", 0))) {
                mine.add(0, o);
            }
        }
        int first = Math.max(0, r.intParam("first", 0));
        int limit = r.intParam("limit", 10);
        JsonArray out = new JsonArray();
        for (int i = first; i < mine.size() && i < first + limit; i++) {
            out.add(row(mine.get(i), anchor));
        }
        return ok(out);
    }
}
