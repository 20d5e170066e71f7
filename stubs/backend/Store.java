// Stands in for the app's server: the dress-up store and backpack, membership and diamond orders
// (paid through WeChat Pay / Alipay, which are not available here: every order stays unpaid),
// score exchange and cash-out, the cash-out accounts, and the game SDK's host (vivi.gamesdk.url:
// /Api/Common/*, /Api/Member/*, answered as {"result":…,"msg":…,"data":…}) with the app server's
// /ziw/check_register that opens the user's game SDK account.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.Backend.CODE_FAIL;
import static backend.Backend.ok;

class Store implements Backend.Area {

    static final long DAY = 24 * 3600 * 1000L;
    /** A user counts as a beginner (is_beginner; beginner cards on offer) for this many days. */
    static final int BEGINNER_DAYS = 7;

    private State s;
    /** order_sn -> {order_sn, user_id, kind (member, give_member, demond), item_id, target_id, price, paid}. */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** user id -> score log entries (ExchangeLogBean.InfoBean: memo, value, create_date), oldest first. */
    private final Map<Integer, List<JsonObject>> scoreLogs = new HashMap<>();
    /** user id -> cash-out accounts {bank_name, cardno, truename}; "支付宝" is the Alipay one. */
    private final Map<Integer, List<JsonObject>> banks = new HashMap<>();
    /** Game SDK: sessions (sessid -> {token, uid}), accounts (uname -> {password, uid}), app user id -> uname. */
    private final Map<String, JsonObject> zawSessions = new HashMap<>();
    private final Map<String, JsonObject> zawAccounts = new HashMap<>();
    private final Map<Integer, String> zawNames = new HashMap<>();

    @Override
    public void register(Backend b) {
        s = b.state;
        for (String list : new String[]{"store_items", "gifts"}) {
            for (JsonElement e : s.catalogue.getAsJsonArray(list)) {
                String effect = e.getAsJsonObject().get("effect").getAsString();
                if (effect.startsWith("/files/") && effect.endsWith(".svga")) {
                    s.files.put(effect.substring("/files/".length()), svga(200, 20));
                }
            }
        }
        b.on("/equipment/list_my", this::listMy);
        b.on("/equipment/equip", this::equip);
        b.on("/equipment/buy", r -> {
            User u = s.session(r);
            JsonObject item = storeItem(r.intParam("id", 0));
            charge(u, item, 1);
            give(u, item, 1);
            return ok(null);
        });
        b.on("/friend/give_equipment", r -> {
            User u = s.session(r);
            User target = s.needUser(r.intParam("target_id", 0));
            if (target == u) {
                throw new Backend.Fail(CODE_FAIL, "不能赠送给自己");
            }
            JsonObject item = storeItem(r.intParam("equip_id", 0));
            int count = Math.max(1, r.intParam("count", 1));
            charge(u, item, count);
            give(target, item, count);
            return ok(null);
        });
        b.on("/member_card/list_beginner_cards", r -> {
            User u = s.session(r);
            long offerEnd = u.created + BEGINNER_DAYS * DAY;
            JsonObject reply = Catalogue.Served.memberCards(s, "true");
            if (offerEnd < System.currentTimeMillis()) {
                reply.add("info", new JsonArray());
            }
            for (JsonElement e : reply.getAsJsonArray("info")) {
                e.getAsJsonObject().addProperty("gift_outtime", offerEnd);
            }
            return reply;
        });
        b.on("/member_card/buy_member_card", r -> {
            User u = s.session(r);
            JsonObject card = card(r.intParam("id", 0));
            if (card.get("beginner").getAsBoolean() && u.created + BEGINNER_DAYS * DAY < System.currentTimeMillis()) {
                throw new Backend.Fail(CODE_FAIL, "新人专享，仅限新用户开通");
            }
            return order(u, "member", card, 0);
        });
        b.on("/member_card/give_member_card", r -> {
            User u = s.session(r);
            User target = s.needUser(r.intParam("target_id", 0));
            if (target == u) {
                throw new Backend.Fail(CODE_FAIL, "不能赠送给自己");
            }
            return order(u, "give_member", card(r.intParam("id", 0)), target.id);
        });
        b.on("/member_card/list_all_cards", r -> {
            s.session(r);
            JsonArray cards = new JsonArray();
            for (JsonElement e : Catalogue.where(s, "member_cards", "beginner", "false")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("name", c.get("name"));
                o.add("price", c.get("price"));
                o.add("demond", c.get("demond"));
                o.addProperty("type", 0);
                o.addProperty("is_limit", false);
                o.addProperty("outdate_time", 0);
                cards.add(o);
            }
            JsonObject reply = ok(cards);
            reply.add("exchange_demonds", diamondPacks());
            return reply;
        });
        b.on("/exchange_demond/list", r -> ok(diamondPacks()));
        b.on("/exchange_demond/buy", r -> {
            User u = s.session(r);
            for (JsonElement e : diamondPacks()) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("id").getAsInt() == r.intParam("id", 0)) {
                    JsonObject priced = p.deepCopy();
                    priced.addProperty("price", p.get("money").getAsInt() / 100.0);
                    return order(u, "demond", priced, 0);
                }
            }
            throw new Backend.Fail(CODE_FAIL, "商品不存在");
        });
        b.on("/exchange_demond/list_logs", r -> {
            User u = s.session(r);
            List<JsonObject> paid = new ArrayList<>();
            for (JsonObject o : orders.values()) {
                if (o.get("user_id").getAsInt() == u.id && o.get("kind").getAsString().equals("demond") && o.get("paid").getAsBoolean()) {
                    JsonObject log = new JsonObject();
                    log.addProperty("memo", "充值" + o.get("demond").getAsInt() + "钻石");
                    log.addProperty("value", Math.round(o.get("price").getAsDouble() * 100));
                    log.add("create_date", o.get("create_time"));
                    paid.add(log);
                }
            }
            return ok(page(paid, r));
        });
        b.on("/exchange/list", r -> ok(s.cat("score_exchanges")));
        b.on("/exchange/exchange_score", r -> {
            User u = s.session(r);
            for (JsonElement e : s.cat("score_exchanges").getAsJsonArray()) {
                JsonObject x = e.getAsJsonObject();
                if (x.get("id").getAsInt() == r.intParam("id", 0)) {
                    int cost = x.get("score").getAsInt();
                    if (u.score < cost) {
                        throw new Backend.Fail(CODE_FAIL, "积分不足");
                    }
                    u.score -= cost;
                    u.gold += x.get("demond").getAsInt();
                    scoreLog(u, "兑换" + x.get("demond").getAsInt() + "金币", -cost);
                    return ok(null);
                }
            }
            throw new Backend.Fail(CODE_FAIL, "兑换项不存在");
        });
        b.on("/exchange/list_logs", r -> ok(page(scoreLogs.getOrDefault(s.session(r).id, new ArrayList<>()), r)));
        b.on("/drawcash/apply_by_score", r -> {
            User u = s.session(r);
            int yuan = r.intParam("score", 0);
            if (yuan <= 0) {
                throw new Backend.Fail(CODE_FAIL, "请输入提现金额");
            }
            if (r.param("openid", "").isEmpty()) {
                throw new Backend.Fail(CODE_FAIL, "请先绑定微信号");
            }
            if (u.score < yuan * 100) {
                throw new Backend.Fail(CODE_FAIL, "积分不足");
            }
            u.score -= yuan * 100;
            scoreLog(u, "提现" + yuan + "元", -yuan * 100);
            return ok(null);
        });
        b.on("/user_bank/list_banks", r -> ok(Backend.GSON.toJsonTree(banks.getOrDefault(s.session(r).id, new ArrayList<>()))));
        b.on("/user_bank/bind_bank", this::bindBank);
        b.on("/bfb/wx", r -> {
            JsonObject o = unpaidOrder(r);
            JsonObject pay = s.cat("wechat_pay").getAsJsonObject();
            TreeMap<String, String> req = new TreeMap<>();
            req.put("appid", pay.get("appid").getAsString());
            req.put("partnerid", pay.get("partnerid").getAsString());
            // The prepay id is made here from the MD5 of the order number. With WeChat Pay, the
            // prepay id comes back from its unified-order request instead.
            req.put("prepayid", "wx" + md5(o.get("order_sn").getAsString()).substring(0, 24));
            req.put("package", "Sign=WXPay");
            req.put("noncestr", s.randomHex(16));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is the upper-case MD5 of the TreeMap's toString form, for example
            // "{appid=..., noncestr=..., package=Sign=WXPay, ...}", with no merchant key. WeChat
            // Pay's MD5 rule signs the sorted "k=v&k=v" string with "&key=" and the API key
            // appended.
            req.put("sign", md5(req.toString()).toUpperCase());
            return ok(Backend.GSON.toJson(req));
        });
        b.on("/bfb/ali", r -> {
            JsonObject o = unpaidOrder(r);
            JsonObject biz = new JsonObject();
            biz.add("out_trade_no", o.get("order_sn"));
            biz.addProperty("total_amount", String.format("%.2f", o.get("price").getAsDouble()));
            biz.addProperty("subject", o.get("subject").getAsString());
            String order = "app_id=" + s.cat("alipay").getAsJsonObject().get("app_id").getAsString()
                    + "&biz_content=" + biz + "&method=alipay.trade.app.pay&charset=utf-8";
            // The order string is signed with a plain MD5 of the unencoded text and has no
            // sign_type, timestamp or version. Alipay's app-pay order strings carry those fields,
            // URL-encode the values and are signed with RSA or RSA2 using the merchant's private
            // key.
            return ok(order + "&sign=" + md5(order));
        });
        b.on("/ziw/check_register", r -> {
            User u = s.session(r);
            if (!zawSessions.containsKey(r.param("sessid", "")) || !zawSessions.get(r.param("sessid")).get("token").getAsString().equals(r.param("token"))) {
                throw new Backend.Fail(CODE_FAIL, "游戏账号服务未初始化");
            }
            String uname = zawNames.computeIfAbsent(u.id, k -> {
                JsonObject a = new JsonObject();
                a.addProperty("password", s.randomHex(4));
                a.addProperty("uid", String.valueOf(700000 + u.id));
                zawAccounts.put("Vivi" + u.uniId, a);
                return "Vivi" + u.uniId;
            });
            JsonObject info = new JsonObject();
            info.add("password", zawAccounts.get(uname).get("password"));
            return ok(info);
        });
        b.on("/Api/Common/SdkInit", zaw(r -> {
            JsonObject session = new JsonObject();
            session.addProperty("token", s.randomHex(8));
            String sessid = s.randomHex(8);
            zawSessions.put(sessid, session);
            JsonObject data = new JsonObject();
            data.addProperty("sessid", sessid);
            data.add("token", session.get("token"));
            data.addProperty("qq", "");
            data.addProperty("phone", "");
            data.addProperty("fpwd", "");
            return data;
        }));
        b.on("/Api/Common/Login", zaw(r -> {
            JsonObject session = zawSession(r);
            JsonObject account = zawAccounts.get(r.param("uname", ""));
            if (account == null || !account.get("password").getAsString().equals(r.param("password"))) {
                throw new Backend.Fail(CODE_FAIL, "账号或密码错误");
            }
            session.add("uid", account.get("uid"));
            session.addProperty("gametoken", s.randomHex(8));
            JsonObject data = new JsonObject();
            data.add("gametoken", session.get("gametoken"));
            data.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
            data.add("uid", account.get("uid"));
            data.addProperty("uname", r.param("uname"));
            data.addProperty("pwd", "");
            data.addProperty("userurl", s.backend.getUrl() + "/Api/Member/CheckLogin");
            data.addProperty("orderurl", s.backend.getUrl() + "/Api/Member/Orders");
            data.addProperty("libaourl", "");
            return data;
        }));
        b.on("/Api/Member/GetPay", zaw(r -> {
            loggedIn(zawSession(r));
            JsonObject data = new JsonObject();
            data.addProperty("glod", 0);
            data.addProperty("money", 0);
            data.addProperty("rate", 1);
            data.add("paylist", s.cat("zaw_paylist"));
            return data;
        }));
        b.on("/Api/Member/CenterToPay", zaw(r -> {
            JsonObject session = loggedIn(zawSession(r));
            if (!session.get("uid").getAsString().equals(r.param("uid"))) {
                throw new Backend.Fail(CODE_FAIL, "用户不一致");
            }
            if (!orders.containsKey(r.param("billno", "")) || orders.get(r.param("billno")).get("paid").getAsBoolean()) {
                throw new Backend.Fail(CODE_FAIL, "订单不存在或已支付");
            }
            if (r.intParam("amount", 0) <= 0) {
                throw new Backend.Fail(CODE_FAIL, "金额错误");
            }
            JsonObject data = new JsonObject();
            data.addProperty("PayUrl", s.backend.getUrl() + "/Api/Pay/Page?billno=" + r.param("billno") + "&paychar=" + r.param("paychar", ""));
            data.addProperty("Billno", r.param("billno"));
            return data;
        }));
        b.on("/Api/Member/Loginout", zaw(r -> {
            JsonObject session = loggedIn(zawSession(r));
            session.remove("uid");
            session.remove("gametoken");
            return null;
        }));
    }

    // ---- store and backpack ----

    private JsonObject storeItem(int id) {
        for (JsonElement e : s.cat("store_items").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(CODE_FAIL, "商品不存在");
    }

    /** Takes count times the item's price from u's diamonds and gold, or refuses. */
    private static void charge(User u, JsonObject item, int count) {
        int demond = item.get("demond").getAsInt() * count;
        int gold = item.get("gold").getAsInt() * count;
        if (u.gold < gold) {
            throw new Backend.Fail(CODE_FAIL, "金币不足");
        }
        if (u.demond < demond) {
            throw new Backend.Fail(CODE_FAIL, "钻石不足");
        }
        u.gold -= gold;
        u.demond -= demond;
        u.wealthExp += demond;
    }

    /** Adds the item's days (count times) to u's backpack; an owned item's time is extended. */
    private void give(User u, JsonObject item, int count) {
        JsonObject mine = u.items.computeIfAbsent(item.get("id").getAsInt(), k -> {
            JsonObject o = new JsonObject();
            for (String key : new String[]{"id", "type", "title", "thumb", "effect", "background"}) {
                o.add(key, item.get(key));
            }
            o.addProperty("out_date", 0L);
            o.addProperty("state", 0);
            return o;
        });
        long from = Math.max(System.currentTimeMillis(), mine.get("out_date").getAsLong());
        mine.addProperty("out_date", from + count * item.get("days").getAsInt() * DAY);
    }

    /** RucksackBean: u's items of a type; state 0 not in use, 1 in use, 2 expired. */
    private JsonObject listMy(Request r) {
        User u = s.session(r);
        int type = r.intParam("type", 0);
        JsonArray out = new JsonArray();
        for (JsonObject o : u.items.values()) {
            if (o.get("type").getAsInt() == type) {
                if (o.get("out_date").getAsLong() < System.currentTimeMillis()) {
                    o.addProperty("state", 2);
                }
                out.add(o.deepCopy());
            }
        }
        return ok(out);
    }

    /** state 1 puts the item on (taking off the other item of its type), 0 takes it off. */
    private JsonObject equip(Request r) {
        User u = s.session(r);
        JsonObject item = u.items.get(r.intParam("id", 0));
        if (item == null || item.get("type").getAsInt() != r.intParam("type", -1)) {
            throw new Backend.Fail(CODE_FAIL, "没有该装扮");
        }
        if (item.get("out_date").getAsLong() < System.currentTimeMillis()) {
            item.addProperty("state", 2);
            throw new Backend.Fail(CODE_FAIL, "商品已过期");
        }
        boolean on = r.intParam("state", 0) == 1;
        if (on) {
            for (JsonObject o : u.items.values()) {
                if (o.get("type").getAsInt() == item.get("type").getAsInt() && o.get("state").getAsInt() == 1) {
                    o.addProperty("state", 0);
                }
            }
        }
        item.addProperty("state", on ? 1 : 0);
        return ok(null);
    }

    // ---- orders (paid through WeChat Pay / Alipay / the game SDK: never here) ----

    private JsonObject card(int id) {
        for (JsonElement e : s.cat("member_cards").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                JsonObject c = e.getAsJsonObject();
                c.addProperty("subject", c.get("name").getAsString());
                return c;
            }
        }
        throw new Backend.Fail(CODE_FAIL, "会员卡不存在");
    }

    private JsonArray diamondPacks() {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.cat("diamond_prices").getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("id", p.get("id"));
            o.add("demond", p.get("demond"));
            o.addProperty("money", Math.round(p.get("price").getAsDouble() * 100));
            o.addProperty("plus_demond", p.has("plus_demond") ? p.get("plus_demond").getAsInt() : 0);
            o.addProperty("score", 0);
            o.addProperty("subject", p.get("demond").getAsInt() + "钻石");
            out.add(o);
        }
        return out;
    }

    /** A new unpaid order for item (a card or a diamond pack); MemberBuyBean. */
    private JsonObject order(User u, String kind, JsonObject item, int targetId) {
        JsonObject o = new JsonObject();
        String sn = String.format("V%d%06d", System.currentTimeMillis(), s.nextId());
        o.addProperty("order_sn", sn);
        o.addProperty("user_id", u.id);
        o.addProperty("kind", kind);
        o.add("item_id", item.get("id"));
        o.addProperty("target_id", targetId);
        o.add("demond", item.get("demond"));
        o.add("subject", item.get("subject"));
        o.addProperty("price", item.get("price").getAsDouble());
        o.addProperty("paid", false);
        o.addProperty("create_time", System.currentTimeMillis());
        orders.put(sn, o);
        JsonObject info = new JsonObject();
        info.addProperty("order_sn", sn);
        info.add("price", o.get("price"));
        info.add("orign_price", o.get("price"));
        info.addProperty("discount", 1);
        return ok(info);
    }

    /** The session user's order named by order_sn that is still to be paid. */
    private JsonObject unpaidOrder(Request r) {
        User u = s.session(r);
        JsonObject o = orders.get(r.param("order_sn", ""));
        if (o == null || o.get("user_id").getAsInt() != u.id) {
            throw new Backend.Fail(CODE_FAIL, "订单不存在");
        }
        if (o.get("paid").getAsBoolean()) {
            throw new Backend.Fail(CODE_FAIL, "订单已支付");
        }
        return o;
    }

    // ---- score, cash-out ----

    private void scoreLog(User u, String memo, int value) {
        JsonObject log = new JsonObject();
        log.addProperty("memo", memo);
        log.addProperty("value", value);
        log.addProperty("create_date", System.currentTimeMillis());
        scoreLogs.computeIfAbsent(u.id, k -> new ArrayList<>()).add(log);
    }

    /** Newest first, from "first", at most "limit" entries. */
    private static JsonArray page(List<JsonObject> list, Request r) {
        JsonArray out = new JsonArray();
        int first = Math.max(0, r.intParam("first", 0));
        for (int i = list.size() - 1 - first; i >= 0 && out.size() < r.intParam("limit", 10); i--) {
            out.add(list.get(i));
        }
        return out;
    }

    /** type 1 an Alipay account (bank_name "支付宝"), 0 a bank card; replaces the one of that kind. */
    private JsonObject bindBank(Request r) {
        User u = s.session(r);
        boolean ali = r.intParam("type", 0) == 1;
        String cardno = r.param("cardno", "").trim();
        String name = r.param("truename", "").trim();
        String bank = ali ? "支付宝" : r.param("bank_name", "").trim();
        if (cardno.isEmpty() || name.isEmpty() || bank.isEmpty()) {
            throw new Backend.Fail(CODE_FAIL, "请填写完整信息");
        }
        if (!ali && !cardno.matches("\\d{12,19}")) {
            throw new Backend.Fail(CODE_FAIL, "请输入正确的银行卡号");
        }
        List<JsonObject> mine = banks.computeIfAbsent(u.id, k -> new ArrayList<>());
        mine.removeIf(b -> b.get("bank_name").getAsString().equals("支付宝") == ali);
        JsonObject b = new JsonObject();
        b.addProperty("bank_name", bank);
        b.addProperty("cardno", cardno);
        b.addProperty("truename", name);
        mine.add(b);
        return ok(null);
    }

    // ---- game SDK host ----

    /** A game SDK handler: returns "data" (or null); a refusal is answered with result false. */
    private interface ZawHandler {
        JsonElement handle(Request r) throws Exception;
    }

    private Backend.Handler zaw(ZawHandler h) {
        return r -> {
            JsonObject o = new JsonObject();
            try {
                checkSign(r);
                JsonElement data = h.handle(r);
                o.addProperty("result", true);
                o.addProperty("msg", "");
                o.add("data", data == null ? JsonNull.INSTANCE : data);
            } catch (Backend.Fail f) {
                o.addProperty("result", false);
                o.addProperty("msg", f.getMessage());
            }
            return o;
        };
    }

    /** sign = md5 of the other parameters sorted by key as k=v joined with &, then the app's key. */
    private void checkSign(Request r) {
        String key = null;
        for (JsonElement e : s.cat("zaw_apps").getAsJsonArray()) {
            if (e.getAsJsonObject().get("appid").getAsString().equals(r.param("appid"))) {
                key = e.getAsJsonObject().get("appkey").getAsString();
            }
        }
        if (key == null) {
            throw new Backend.Fail(CODE_FAIL, "应用不存在");
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> p : new TreeMap<>(r.getParams()).entrySet()) {
            if (!p.getKey().equals("sign")) {
                sb.append(sb.length() == 0 ? "" : "&").append(p.getKey()).append('=').append(p.getValue());
            }
        }
        if (!md5(sb + key).equals(r.param("sign"))) {
            throw new Backend.Fail(CODE_FAIL, "签名错误");
        }
    }

    private JsonObject zawSession(Request r) {
        JsonObject session = zawSessions.get(r.param("sessid", ""));
        if (session == null || !session.get("token").getAsString().equals(r.param("token"))) {
            throw new Backend.Fail(CODE_FAIL, "会话无效，请重新初始化");
        }
        return session;
    }

    private static JsonObject loggedIn(JsonObject session) {
        if (!session.has("uid")) {
            throw new Backend.Fail(CODE_FAIL, "请先登录");
        }
        return session;
    }

    /** A still SVGA 2.x movie (zlib-deflated protobuf: params {viewBox size x size, 20 fps, frames}). */
    static byte[] svga(int size, int frames) {
        java.nio.ByteBuffer params = java.nio.ByteBuffer.allocate(14).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        params.put((byte) 0x0d).putFloat(size).put((byte) 0x15).putFloat(size);
        params.put((byte) 0x18).put((byte) 20).put((byte) 0x20).put((byte) frames);
        byte[] movie = new byte[16];
        movie[0] = 0x12;
        movie[1] = 14;
        System.arraycopy(params.array(), 0, movie, 2, 14);
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput(movie);
        deflater.finish();
        byte[] out = new byte[64];
        int n = deflater.deflate(out);
        return java.util.Arrays.copyOf(out, n);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
