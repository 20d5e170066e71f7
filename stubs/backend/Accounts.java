// Stands in for the app's server: the account paths of the backend stand-in (SMS codes, code /
// password / session / guest login, logout, profile and settings, uploads, version check, logs).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;

import static backend.Backend.CODE_FAIL;
import static backend.Backend.ok;

class Accounts implements Backend.Area {

    /** The private half of the app's RSA key (setting vivi.rsa.private_key overrides it). */
    private static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAJBOMcnAGM97rwZpPWPDCUOX3t3qkNljwYSxn26HG8guYMl5bxE37nOBhIRwYg6/W8J/D3/KQOLkGGJDeBby9uzTmp7yEiaeaWAWnBuSpf5nwxalY8X/InRjY0dO6914P/xDF78ssKV9inC068evaH18KfgQ4HUn/CUBW48pUVH5AgMBAAECgYAHVIGA7woTmAPG/peItsKEtXUzrpOXB1MwK1me4qwNmhV+hnWW2VF6eozBsXe5qgy+L3gZFKwBGncGnsi92a+jOoGn+Igb/Ns2u2ZLKPI/lSGT3KhF32H/tXmlPZeU8TdUe1FApaXlcmX0Rq7GAEuVSpynJTDGTy9ZfG2TGZhQpQJBAMBK9YlFnbk1TX6q+G3mmOMT9xo7Fwze1PlK/L1KPwtM9Pw9Pur+LSwARXqFjVyiuYzzcwTdNapMg1NbiKmSpXMCQQDAHUFtGWUQBW0OwBvlgSTQ9N88tehqxrrofb6ECJ+r6NLvXJ5VCL6VGpyu+dK72Y95QLBuOFjyrVmQivFqVa/jAkEAio95DklTtblq9fNMwCSB1l70l7osieGnpVsbc2qkswfpIDkhtUMiWap4ZikGC9JV0fM61i5wFR69Iru6ZjZ9cQJAJwaKYOA0wHFpuwJZaGC4mt3zb0DAqtgd5daNWgLqdKCCIO+elkWFeYKDa6QCI/jJBWeXr3wwzXNba1peOiyX4wJAY0crTXMSb1pD5t3CSrt9x30VYU27S0m2n0HkwY0DgE69hcKZc8B2xHoIQl2x73nICq/6XaEFMU9xSIfoNOuNTA==";

    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/user/get_authcode", this::getAuthcode);
        b.on("/user/verify_authcode", this::verifyAuthcode);
        b.on("/user/login", this::login);
        b.on("/user/login_session", this::loginSession);
        b.on("/user/login_guest", this::loginGuest);
        b.on("/user/login_flash", r -> {
            throw new Backend.Fail(CODE_FAIL, "本机号码校验失败，请使用验证码登录");
        });
        b.on("/user/login_wx", this::loginWx);
        b.on("/user/get_mobile", this::getMobile);
        b.on("/user/bind_mobile_ex", this::bindMobile);
        b.on("/user/logout", this::logout);
        b.on("/user/logout_guest", this::logout);
        b.on("/user/change_password", this::changePassword);
        b.on("/user/modify_mobile", this::modifyMobile);
        b.on("/user/get_info", this::getInfo);
        b.on("/user/modify_info", r -> withInfo(r, this::modifyInfo));
        b.on("/user/modify_info_json", r -> withInfo(r, this::modifyInfoJson));
        b.on("/user/modify_setting_json", this::modifySetting);
        b.on("/user/update_img", r -> {
            s.session(r);
            return ok(s.storeImage("img", r.need("img")));
        });
        b.on("/user/update_imgs", this::updateImgs);
        b.on("/user/update_avatar", r -> {
            User u = s.session(r);
            u.avatar = s.storeImage("avatar", r.need("avatar"));
            return u.loginReply();
        });
        b.on("/user/update_photo", this::updatePhoto);
        b.on("/user/del_photo", r -> {
            User u = s.session(r);
            u.photos.remove(photoIndex(u, r.intParam("id", 0)));
            return ok(null);
        });
        b.on("/user/set_photo_top", r -> {
            User u = s.session(r);
            u.photos.add(0, u.photos.remove(photoIndex(u, r.intParam("id", 0))));
            return ok(null);
        });
        b.on("/user/get_wallet", r -> {
            User u = s.session(r);
            JsonObject w = new JsonObject();
            w.addProperty("demond", u.demond);
            w.addProperty("gold", u.gold);
            w.addProperty("score", u.score);
            return ok(w);
        });
        b.on("/user/ping", r -> {
            s.session(r).pings++;
            return ok(null);
        });
        b.on("/exp/get_my", this::myExp);
        b.on("/member/get_my_vip", r -> {
            User u = s.session(r);
            JsonObject info = new JsonObject();
            info.addProperty("level", u.memberLevel());
            info.addProperty("title", u.member() == null ? "" : u.member().get("name").getAsString());
            info.addProperty("end_time", u.member() == null ? "" : String.valueOf(u.memberEnd));
            JsonArray rights = new JsonArray();
            for (String type : u.rights().split(",")) {
                if (!type.isEmpty()) {
                    JsonObject right = new JsonObject();
                    right.addProperty("type", Integer.parseInt(type));
                    rights.add(right);
                }
            }
            info.add("rights", rights);
            return ok(info);
        });
        b.on("/user/has_coupons", r -> {
            s.session(r);
            throw new Backend.Fail(0, "暂无优惠券");
        });
        b.on("/get_version", this::getVersion);
        b.on("/action_log/log_action", r -> log(r, "type", "memo", "memo2"));
        b.on("/action_log/log", r -> log(r, "type", "params", "params2"));
        b.on("/qutoutiao/report", r -> log(r, "os", "imeimd5", "op"));
    }

    private static String mobile(Request r) {
        String m = r.param("mobile", "").trim();
        if (!m.matches("1\\d{10}")) {
            throw new Backend.Fail(CODE_FAIL, "请输入正确的手机号");
        }
        return m;
    }

    private JsonObject getAuthcode(Request r) {
        String m = mobile(r);
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.codes.put(m, new State.Code(code, System.currentTimeMillis()));
        System.out.println("SMS code for " + m + ": " + code);
        return ok(null);
    }

    /** Checks and uses up the code last issued to mobile; refuses a wrong or old one. */
    private void useCode(String mobile, String code) {
        if (code == null || code.isEmpty()) {
            throw new Backend.Fail(CODE_FAIL, "请输入验证码");
        }
        State.Code c = s.codes.get(mobile);
        if (c == null || !c.code.equals(code.trim())) {
            throw new Backend.Fail(CODE_FAIL, "验证码错误");
        }
        s.codes.remove(mobile);
        if (System.currentTimeMillis() - c.time > State.CODE_TTL) {
            throw new Backend.Fail(CODE_FAIL, "验证码已过期，请重新获取");
        }
    }

    private JsonObject verifyAuthcode(Request r) {
        String m = mobile(r);
        useCode(m, r.param("authcode"));
        s.verified.put(m, System.currentTimeMillis());
        return ok(null);
    }

    private void device(User u, Request r) {
        u.pushId = r.param("push_id", u.pushId);
        u.chanName = r.param("chan_name", u.chanName);
        u.version = r.param("version", u.version);
        u.imei = r.param("imei", u.imei);
        u.lastSeen = System.currentTimeMillis();
    }

    /** A new session (and IM token "<id>:<random>") for u; the LoginInfoBean reply. */
    private JsonObject signIn(User u, Request r) {
        device(u, r);
        s.newSession(u, r);
        u.imToken = u.id + ":" + s.randomHex(8);
        return u.loginReply();
    }

    private JsonObject login(Request r) {
        String m = mobile(r);
        User u = s.userByMobile(m);
        String password = r.param("password");
        if (password != null && !password.isEmpty()) {
            if (u == null) {
                throw new Backend.Fail(CODE_FAIL, "该手机号未注册，请使用验证码登录");
            }
            if (u.password == null) {
                throw new Backend.Fail(CODE_FAIL, "该账号未设置密码，请使用验证码登录");
            }
            if (!u.password.equals(decrypt(password))) {
                throw new Backend.Fail(CODE_FAIL, "手机号或密码错误");
            }
            return signIn(u, r);
        }
        useCode(m, r.param("authcode"));
        if (u == null) {
            u = s.newUser();
            u.mobile = m;
            u.nicename = "用户" + m.substring(7);
        }
        return signIn(u, r);
    }

    /** Not 40400 when refused: the splash screen waits for an answer (HttpAPIModel drops 40400). */
    private JsonObject loginSession(Request r) {
        User u = s.sessionUser(r);
        if (u == null || u.id != r.intParam("id", 0)) {
            throw new Backend.Fail(CODE_FAIL, "登录已过期，请重新登录");
        }
        device(u, r);
        r.setCookie("session_id=" + u.session + "; Path=/");
        return u.loginReply();
    }

    private JsonObject loginGuest(Request r) {
        String imei = r.param("imei", "");
        User u = null;
        for (User x : s.users.values()) {
            if (x.guest && !imei.isEmpty() && imei.equals(x.imei)) {
                u = x;
            }
        }
        if (u == null) {
            u = s.newUser();
            u.guest = true;
            u.profileDone = true;
            u.nicename = "游客" + u.id;
        }
        return signIn(u, r);
    }

    /** The account that this WeChat account (unionid) logs in to; a new one the first time. */
    private JsonObject loginWx(Request r) {
        String unionid = r.need("unionid");
        User u = null;
        for (User x : s.users.values()) {
            if (unionid.equals(x.wxUnionid)) {
                u = x;
            }
        }
        if (u == null) {
            u = s.newUser();
            u.wxUnionid = unionid;
            u.nicename = r.param("nicename", u.nicename);
            u.avatar = r.param("headimg", "");
        }
        return signIn(u, r);
    }

    /** Checks the code sent to mobile; info is the account that already has mobile, else absent. */
    private JsonObject getMobile(Request r) {
        s.session(r);
        String m = mobile(r);
        useCode(m, r.param("authcode"));
        s.verified.put(m, System.currentTimeMillis());
        User owner = s.userByMobile(m);
        if (owner == null) {
            return ok(null);
        }
        JsonObject info = new JsonObject();
        info.addProperty("avatar", owner.avatar);
        info.addProperty("create_date", owner.created);
        info.addProperty("uni_id", owner.uniId);
        info.addProperty("user_nicename", owner.nicename);
        JsonObject o = ok(info);
        JsonObject w = new JsonObject();
        w.addProperty("demond", owner.demond);
        w.addProperty("score", owner.score);
        o.add("wallet", w);
        return o;
    }

    /**
     * Binds a mobile checked by get_mobile (or with its code) to the WeChat account signed in; when
     * another account has that mobile, the WeChat login moves to that account, which signs in.
     */
    private JsonObject bindMobile(Request r) {
        User u = s.session(r);
        String m = mobile(r);
        Long at = s.verified.get(m);
        if (at == null || System.currentTimeMillis() - at > State.CODE_TTL) {
            useCode(m, r.param("authcode"));
        }
        s.verified.remove(m);
        User owner = s.userByMobile(m);
        if (owner != null && owner != u) {
            owner.wxUnionid = u.wxUnionid;
            u.wxUnionid = null;
            s.endSession(u, r);
            u = owner;
        }
        u.mobile = m;
        return signIn(u, r);
    }

    private JsonObject logout(Request r) {
        s.endSession(s.session(r), r);
        return ok(null);
    }

    /** By a mobile checked with verify_authcode (or the signed-in user's), else the session's user. */
    private JsonObject changePassword(Request r) {
        String m = r.param("mobile", "").trim();
        User u;
        if (m.isEmpty()) {
            u = s.session(r);
        } else {
            u = s.userByMobile(mobile(r));
            if (u == null) {
                throw new Backend.Fail(CODE_FAIL, "该手机号未注册");
            }
            Long at = s.verified.get(m);
            boolean verified = at != null && System.currentTimeMillis() - at < State.CODE_TTL;
            if (!verified && s.sessionUser(r) != u) {
                throw new Backend.Fail(CODE_FAIL, "请先验证手机号");
            }
        }
        String password = decrypt(r.need("password"));
        if (password.length() < 6) {
            throw new Backend.Fail(CODE_FAIL, "密码至少6位");
        }
        s.verified.remove(m);
        u.password = password;
        return ok(null);
    }

    private JsonObject modifyMobile(Request r) {
        User u = s.session(r);
        String m = mobile(r);
        User other = s.userByMobile(m);
        if (other != null && other != u) {
            throw new Backend.Fail(CODE_FAIL, "该手机号已绑定其他账号");
        }
        useCode(m, r.param("authcode"));
        u.mobile = m;
        return ok(null);
    }

    private JsonObject getInfo(Request r) {
        User viewer = s.session(r);
        int id = r.intParam("id", 0);
        User u = id == 0 ? viewer : s.needUser(id);
        if (u != viewer) {
            u.visitors.remove(viewer.id);
            u.visitors.put(viewer.id, System.currentTimeMillis());
        }
        return u.personalReply(viewer);
    }

    private static String text(String value, String name, int max) {
        String v = value == null ? "" : value.trim();
        if (v.length() > max) {
            throw new Backend.Fail(CODE_FAIL, name + "不能超过" + max + "个字");
        }
        return v;
    }

    private static String nickname(String value) {
        String v = text(value, "昵称", 16);
        if (v.isEmpty()) {
            throw new Backend.Fail(CODE_FAIL, "请输入昵称");
        }
        return v;
    }

    /** A refused profile change still carries the user's info, since the edit screens store the reply's info whatever ret says. */
    private JsonObject withInfo(Request r, Backend.Handler h) throws Exception {
        User u = s.session(r);
        try {
            return h.handle(r);
        } catch (Backend.Fail f) {
            throw f.info != null ? f : new Backend.Fail(f.code, f.getMessage(), u.loginInfo());
        }
    }

    private JsonObject modifyInfo(Request r) {
        User u = s.session(r);
        String key = r.need("key");
        String value = r.param("value", "");
        switch (key) {
            case "user_nicename":
                u.nicename = nickname(value);
                break;
            case "memo":
                u.memo = text(value, "签名", 100);
                break;
            case "age":
                u.age = text(value, "年龄", 8);
                break;
            case "height":
                u.height = text(value, "身高", 8);
                break;
            case "weight":
                u.weight = text(value, "体重", 8);
                break;
            case "mode":
                teenager(u, value, r.param("password", ""));
                break;
            default:
                throw new Backend.Fail(CODE_FAIL, "不支持修改 " + key);
        }
        return u.loginReply();
    }

    /**
     * Teenager mode: opening sets the password, closing needs it. A refusal still carries the
     * unchanged info, since the screen stores the reply's info whatever ret says.
     */
    private void teenager(User u, String value, String password) {
        if (!password.matches("\\d{4}")) {
            throw new Backend.Fail(CODE_FAIL, "请输入4位数字密码", u.loginInfo());
        }
        if ("1".equals(value)) {
            u.mode = 1;
            u.teenPassword = password;
        } else if ("0".equals(value)) {
            if (u.mode == 1 && !u.teenPassword.equals(password)) {
                throw new Backend.Fail(CODE_FAIL, "密码错误", u.loginInfo());
            }
            u.mode = 0;
        } else {
            throw new Backend.Fail(CODE_FAIL, "参数错误: value", u.loginInfo());
        }
    }

    /** A text field of the app's JSON, null when absent or null. */
    private static String str(JsonObject j, String key) {
        JsonElement e = j.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The profile form (first login) and the location: only the fields the JSON holds change. */
    private JsonObject modifyInfoJson(Request r) {
        User u = s.session(r);
        JsonObject j = r.jsonParam("json");
        String code = str(j, "invite_code");
        if (code != null && !code.trim().isEmpty() && u.parentId == 0) {
            User parent = null;
            for (User x : s.users.values()) {
                if (x != u && x.inviteCode.equalsIgnoreCase(code.trim())) {
                    parent = x;
                }
            }
            if (parent == null) {
                throw new Backend.Fail(CODE_FAIL, "邀请码不存在");
            }
            u.parentId = parent.id;
        }
        if (j.has("user_nicename")) {
            u.nicename = nickname(str(j, "user_nicename"));
        }
        if (str(j, "sex") != null) {
            int sex = j.get("sex").getAsInt();
            if (sex != 0 && sex != 1) {
                throw new Backend.Fail(CODE_FAIL, "请选择性别");
            }
            u.sex = sex;
        }
        if (str(j, "age") != null) {
            u.age = text(str(j, "age"), "年龄", 8);
        }
        if (str(j, "avatar") != null) {
            u.avatar = str(j, "avatar");
        }
        if (str(j, "city") != null) {
            u.city = text(str(j, "city"), "城市", 30);
        }
        if (str(j, "province") != null) {
            u.province = text(str(j, "province"), "省份", 30);
        }
        if (str(j, "lat") != null) {
            u.lat = j.get("lat").getAsDouble();
        }
        if (str(j, "lng") != null) {
            u.lng = j.get("lng").getAsDouble();
        }
        u.profileDone = true;
        return u.loginReply();
    }

    /** Merges the switches sent into the user's setting; answers the profile (PersonalInfoBean). */
    private JsonObject modifySetting(Request r) {
        User u = s.session(r);
        JsonObject j = r.jsonParam("json");
        if (u.setting == null) {
            u.setting = new JsonObject();
        }
        for (Map.Entry<String, JsonElement> e : j.entrySet()) {
            u.setting.add(e.getKey(), e.getValue());
        }
        return u.personalReply(u);
    }

    /** imgs: a JSON array of images (data URIs or base64); answers their URLs in order. */
    private JsonObject updateImgs(Request r) {
        s.session(r);
        String imgs = r.need("imgs");
        JsonArray in;
        try {
            in = JsonParser.parseString(imgs).getAsJsonArray();
        } catch (RuntimeException e) {
            in = new JsonArray();
            in.add(imgs);
        }
        JsonArray urls = new JsonArray();
        for (JsonElement img : in) {
            urls.add(s.storeImage("img", img.getAsString()));
        }
        return ok(urls);
    }

    private JsonObject updatePhoto(Request r) {
        User u = s.session(r);
        JsonObject photo = new JsonObject();
        photo.addProperty("id", s.nextId());
        photo.addProperty("url", s.storeImage("photo", r.need("img")));
        u.photos.add(photo);
        JsonObject o = ok(photo.get("url"));
        o.add("id", photo.get("id"));
        return o;
    }

    private static int photoIndex(User u, int id) {
        for (int i = 0; i < u.photos.size(); i++) {
            if (u.photos.get(i).get("id").getAsInt() == id) {
                return i;
            }
        }
        throw new Backend.Fail(CODE_FAIL, "照片不存在");
    }

    /** VersionInfoBean: the catalogue's version for the platform sent, and its guest_mode flag. */
    private JsonObject getVersion(Request r) {
        JsonObject versions = s.cat("version").getAsJsonObject();
        String name = r.param("name", "android");
        if (!versions.has(name)) {
            throw new Backend.Fail(CODE_FAIL, "未知平台: " + name);
        }
        JsonObject o = ok(versions.get(name));
        o.add("guest_mode", s.catalogue.get("guest_mode"));
        return o;
    }

    /**
     * LevelBean: each level kind of the catalogue with the user's experience in it (value) and the
     * experience of the next level (max; the top level's, which value then fills, once reached).
     */
    private JsonObject myExp(Request r) {
        User u = s.session(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.cat("exp_levels").getAsJsonArray()) {
            JsonObject level = e.getAsJsonObject();
            String type = level.get("type").getAsString();
            JsonArray table = u.levels(type);
            int max = table.get(Math.min(u.level(type) + 1, table.size() - 1)).getAsJsonObject().get("exp").getAsInt();
            level.addProperty("max", max);
            level.addProperty("value", Math.min(u.exp(type), max));
            out.add(level);
        }
        return ok(out);
    }

    private JsonObject log(Request r, String... keys) {
        JsonObject entry = new JsonObject();
        entry.addProperty("path", r.getPath());
        for (String k : keys) {
            entry.addProperty(k, r.param(k, ""));
        }
        s.log(r, entry);
        return ok(null);
    }

    /** Decrypts an RSA/ECB/PKCS1 password sent in 128-byte blocks, base64 (see RSACoder). */
    static String decrypt(String base64) {
        try {
            String key = System.getProperty("vivi.rsa.private_key", PRIVATE_KEY).trim();
            PrivateKey pk = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, pk);
            byte[] data = Base64.getMimeDecoder().decode(base64);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int off = 0; off < data.length; off += 128) {
                out.write(cipher.doFinal(data, off, Math.min(128, data.length - off)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Backend.Fail(CODE_FAIL, "密码解密失败");
        }
    }
}
