// Stands in for the app's server: the profile paths of the backend stand-in (medals, gift wall and
// gift records, voice intro, per-minute call price, real-name verification and the
// anchor application, both decided by an operator's review).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.CODE_FAIL;
import static backend.Backend.ok;

class Profiles implements Backend.Area {

    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/reward/list_user", r -> {
            s.session(r);
            JsonArray earned = medals(s, s.needUser(r.intParam("user_id", 0)));
            JsonObject o = ok(earned);
            o.addProperty("total", earned.size());
            return o;
        });
        b.on("/gift/list_user", r -> {
            s.session(r);
            JsonArray gifts = giftWall(s, s.needUser(r.intParam("user_id", 0)));
            int total = 0;
            for (JsonElement g : gifts) {
                total += g.getAsJsonObject().get("total_count").getAsInt();
            }
            JsonObject info = new JsonObject();
            info.add("gifts", gifts);
            info.addProperty("total", total);
            return ok(info);
        });
        b.on("/gift/list_logs", this::giftLogs);
        b.on("/user/update_sound", this::updateSound);
        b.on("/user/get_chat_cost", r -> {
            User me = s.session(r);
            int price = s.cat("chat_cost").getAsJsonObject().get("price").getAsInt();
            JsonObject info = new JsonObject();
            info.addProperty("demonds", price);
            info.addProperty("reset_demonds", me.demond);
            info.addProperty("need_recharge", me.demond < price);
            return ok(info);
        });
        b.on("/bd_auth", this::faceAuth);
        b.on("/bd_auth/upload_photo2", this::manualAuth);
        b.on("/anchor/get_apply", r -> {
            User me = s.session(r);
            JsonObject o = ok(null);
            if (me.realAuthed == 0) {
                o.addProperty("status", -2);
            } else if (me.anchorApply == null) {
                o.addProperty("status", -1);
            } else {
                o.add("status", me.anchorApply.get("status"));
                o.add("create_date", me.anchorApply.get("create_date"));
            }
            return o;
        });
        b.on("/anchor/apply", r -> {
            User me = s.session(r);
            if (me.realAuthed == 0) {
                throw new Backend.Fail(CODE_FAIL, "请先完成实名认证");
            }
            if (me.anchorApply != null) {
                int status = me.anchorApply.get("status").getAsInt();
                throw new Backend.Fail(CODE_FAIL, status == 0 ? "您的申请正在审核中" : status == 1 ? "您已经是主播了" : "您的申请已驳回，请联系客服");
            }
            me.anchorApply = new JsonObject();
            me.anchorApply.addProperty("status", 0);
            me.anchorApply.addProperty("create_date", System.currentTimeMillis());
            return ok(null);
        });
    }

    /** The medals of the catalogue ({id, icon, tooltip}) that u has earned: kind's count reaches target. */
    static JsonArray medals(State s, User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.cat("rewards").getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            String kind = m.get("kind").getAsString();
            int have = kind.equals("photos") ? u.photos.size() : kind.equals("fans") ? u.fansCount()
                    : kind.equals("favs") ? u.favs.size() : kind.equals("visitors") ? u.visitors.size() : 0;
            if (have >= m.get("target").getAsInt()) {
                out.add(m);
            }
        }
        return out;
    }

    /** The ids of u's medals, comma-separated as the app splits them; null when none. */
    static String medalIds(State s, User u) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement m : medals(s, u)) {
            sb.append(sb.length() == 0 ? "" : ",").append(m.getAsJsonObject().get("id").getAsInt());
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    /** Gifts u received, one entry per gift ({icon, title, total_count}), in order of first receipt. */
    static JsonArray giftWall(State s, User u) {
        Map<Integer, JsonObject> byGift = new LinkedHashMap<>();
        for (JsonObject g : s.giftLogs) {
            if (g.get("target_user_id").getAsInt() == u.id) {
                JsonObject w = byGift.computeIfAbsent(g.get("gift_id").getAsInt(), k -> {
                    JsonObject o = new JsonObject();
                    o.add("icon", g.get("icon"));
                    o.add("title", g.get("title"));
                    o.addProperty("total_count", 0);
                    return o;
                });
                w.addProperty("total_count", w.get("total_count").getAsInt() + g.get("count").getAsInt());
            }
        }
        JsonArray out = new JsonArray();
        byGift.values().forEach(out::add);
        return out;
    }

    /** GiftLogBean: gifts I received (type 0, or no type: the gift wall's record) or gave (type 1), newest first, with the other user. */
    private JsonObject giftLogs(Request r) {
        User me = s.session(r);
        boolean received = r.intParam("type", 0) == 0;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject g : s.giftLogs) {
            if (g.get(received ? "target_user_id" : "user_id").getAsInt() == me.id) {
                mine.add(0, g);
            }
        }
        JsonArray out = new JsonArray();
        int first = Math.max(0, r.intParam("first", 0));
        for (int i = first; i < mine.size() && i < first + r.intParam("limit", 20); i++) {
            JsonObject g = mine.get(i);
            User other = s.userById(g.get(received ? "user_id" : "target_user_id").getAsInt());
            JsonObject o = new JsonObject();
            o.addProperty("avatar", other.avatar);
            o.addProperty("user_nicename", other.nicename);
            o.addProperty("rights", other.rights());
            o.add("title", g.get("title"));
            o.add("icon", g.get("icon"));
            o.add("count", g.get("count"));
            o.add("create_time", g.get("create_time"));
            out.add(o);
        }
        return ok(out);
    }

    /** The voice intro: a file uploaded to storage under key, with the hash storage answered for it. */
    private JsonObject updateSound(Request r) throws Exception {
        User me = s.session(r);
        String key = r.need("key");
        byte[] data = s.files.get(key);
        if (data == null || !r.param("hash", "").equals(Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(data)))) {
            throw new Backend.Fail(CODE_FAIL, "文件未上传");
        }
        long length = r.intParam("length", 0);
        if (length <= 0) {
            throw new Backend.Fail(CODE_FAIL, "参数错误: length");
        }
        me.sound = s.fileUrl(key);
        me.soundLength = length;
        return ok(me.sound);
    }

    /** A mainland ID number: 17 digits and a check character (ISO 7064 mod 11-2). */
    private static void checkId(String name, String number) {
        if (name.trim().isEmpty()) {
            throw new Backend.Fail(CODE_FAIL, "请输入真实姓名");
        }
        String n = number.trim().toUpperCase();
        if (!n.matches("\\d{17}[\\dX]")) {
            throw new Backend.Fail(CODE_FAIL, "身份证号码格式错误");
        }
        int sum = 0;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        for (int i = 0; i < 17; i++) {
            sum += (n.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != n.charAt(17)) {
            throw new Backend.Fail(CODE_FAIL, "身份证号码格式错误");
        }
    }

    /** Face check: the liveness image with name and ID number; verified at once (LoginInfoBean reply). */
    private JsonObject faceAuth(Request r) {
        User me = s.session(r);
        if (me.realAuthed == 1) {
            throw new Backend.Fail(CODE_FAIL, "您已完成实名认证");
        }
        checkId(r.param("name", ""), r.param("idCardNumber", ""));
        s.storeImage("face", r.need("image"));
        me.realAuthed = 1;
        return me.loginReply();
    }

    /**
     * Manual check: each photo comes in its own request (answered with its URL); then name and ID
     * number, which need the front and back of the ID card, wait for an operator's review.
     */
    private JsonObject manualAuth(Request r) {
        User me = s.session(r);
        if (me.realAuthed == 1) {
            throw new Backend.Fail(CODE_FAIL, "您已完成实名认证");
        }
        if (me.authApply == null) {
            me.authApply = new JsonObject();
        }
        for (String photo : new String[]{"front_identity_card", "back_identity_card", "hand_identity_card", "half_body_photo"}) {
            String img = r.param(photo, "");
            if (!img.isEmpty()) {
                String url = s.storeImage("auth", img);
                me.authApply.addProperty(photo, url);
                return ok(url);
            }
        }
        if (!me.authApply.has("front_identity_card") || !me.authApply.has("back_identity_card")) {
            throw new Backend.Fail(CODE_FAIL, "请上传身份证正反面照片");
        }
        checkId(r.param("name", ""), r.param("idCardNumber", ""));
        me.authApply.addProperty("name", r.param("name").trim());
        me.authApply.addProperty("idCardNumber", r.param("idCardNumber").trim());
        me.authApply.addProperty("status", 0);
        return ok(null);
    }

    /** An operator's decision on u's pending manual check ("auth") or anchor application ("anchor"). */
    static void review(User u, String what, boolean pass) {
        JsonObject apply = what.equals("auth") ? u.authApply : u.anchorApply;
        if (apply == null || !apply.has("status") || apply.get("status").getAsInt() != 0) {
            throw new IllegalStateException("nothing to review: " + what + " of " + u.id);
        }
        apply.addProperty("status", pass ? 1 : 2);
        if (pass && what.equals("auth")) {
            u.realAuthed = 1;
        } else if (pass) {
            u.type = 2;
        }
    }
}
