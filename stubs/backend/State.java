// Stands in for the app's server: the in-memory state of one backend stand-in (accounts, sessions,
// SMS codes, uploaded files, logs) and the catalogue it was configured with.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class State {

    /** An SMS code issued to a mobile; valid for CODE_TTL and used once. */
    static class Code {
        final String code;
        final long time;

        Code(String code, long time) {
            this.code = code;
            this.time = time;
        }
    }

    static final long CODE_TTL = 10 * 60 * 1000L;

    final Backend backend;
    final JsonObject catalogue;
    final Map<Integer, User> users = new LinkedHashMap<>();
    /** session id -> user id; a user has one session at a time. */
    final Map<String, Integer> sessions = new HashMap<>();
    /** Sessions ended by a newer login of the same account (that device was logged in elsewhere). */
    final Set<String> replaced = new HashSet<>();
    /** mobile -> last code issued. */
    final Map<String, Code> codes = new HashMap<>();
    /** mobile -> when a code for it was checked by /user/verify_authcode (allows change_password). */
    final Map<String, Long> verified = new HashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    /** /action_log/log_action and /action_log/log entries, with the user id when signed in. */
    final List<JsonObject> actionLogs = new ArrayList<>();
    /** Messages of /message/list: {id, type, to, read, sender_*, content, params, ...}. */
    final List<JsonObject> messages = new ArrayList<>();
    /** The chat groups (Groups keeps them). */
    Groups groups;
    /** Gifts given anywhere: {user_id (giver), target_user_id, gift_id, title, icon, count, value, create_time, room_id, seat_no}. */
    final List<JsonObject> giftLogs = new ArrayList<>();
    /** user id -> the voice room the user is in now (Rooms keeps it). */
    final Map<Integer, Integer> inRoom = new LinkedHashMap<>();
    /** user id -> the users this one greeted (strike-up), in order. */
    final Map<Integer, java.util.Set<Integer>> greeted = new HashMap<>();
    /** The unions (Unions keeps them; configured from the catalogue). */
    final List<Unions.Union> unions = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    private int nextUserId = 1001;
    private int nextId = 1;

    State(Backend backend, JsonObject catalogue) {
        this.backend = backend;
        this.catalogue = catalogue;
    }

    int nextId() {
        return nextId++;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    User newUser() {
        User u = new User(nextUserId++, this);
        users.put(u.id, u);
        return u;
    }

    User userById(int id) {
        return users.get(id);
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    /** The user with this id, or a refusal. */
    User needUser(int id) {
        User u = users.get(id);
        if (u == null) {
            throw new Backend.Fail(Backend.CODE_FAIL, "用户不存在");
        }
        return u;
    }

    /** A new session for u; its previous session ends. Also set as the session_id cookie. */
    String newSession(User u, Request r) {
        if (u.session != null) {
            sessions.remove(u.session);
            replaced.add(u.session);
        }
        u.session = randomHex(16);
        sessions.put(u.session, u.id);
        r.setCookie("session_id=" + u.session + "; Path=/");
        return u.session;
    }

    void endSession(User u, Request r) {
        if (u.session != null) {
            sessions.remove(u.session);
            u.session = null;
        }
        r.setCookie("session_id=; Path=/; Max-Age=0");
    }

    /** The signed-in user, or null when the request carries no valid session. */
    User sessionUser(Request r) {
        String s = r.getSessionId();
        Integer id = s == null ? null : sessions.get(s);
        return id == null ? null : users.get(id);
    }

    /**
     * The signed-in user, or a refusal: 40403 for a session that a newer login of the account
     * replaced, 40400 for a wrong or expired one, a plain refusal when the request has none (as
     * before the guest or user login has answered).
     */
    User session(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            String id = r.getSessionId();
            if (id == null || id.isEmpty()) {
                throw new Backend.Fail(Backend.CODE_FAIL, "请先登录");
            }
            if (replaced.contains(id)) {
                throw new Backend.Fail(Backend.CODE_KICKED, "您的账号已在其他设备登录");
            }
            throw new Backend.Fail(Backend.CODE_SESSION, "您的登录状态已过期，请重新登录");
        }
        u.lastSeen = System.currentTimeMillis();
        return u;
    }

    /** Keeps data under a unique name made from name; returns that name (served at /files/). */
    String storeFile(String name, byte[] data) {
        String clean = name.replaceAll("[^A-Za-z0-9._-]", "_");
        String stored = clean;
        while (files.containsKey(stored)) {
            stored = nextId() + "_" + clean;
        }
        files.put(stored, data);
        return stored;
    }

    String fileUrl(String stored) {
        return backend.getUrl() + "/files/" + stored;
    }

    /**
     * An image the app sends as text (a data URI "data:image/png;base64,..." or bare base64) is
     * stored and its URL returned; a URL is returned as it is.
     */
    String storeImage(String prefix, String value) {
        if (value.startsWith("http://") || value.startsWith("https://")) {
            return value;
        }
        String ext = "jpg";
        String data = value;
        if (value.startsWith("data:")) {
            int comma = value.indexOf(',');
            String head = comma < 0 ? "" : value.substring(5, comma);
            int slash = head.indexOf('/');
            int semi = head.indexOf(';');
            if (slash >= 0) {
                ext = head.substring(slash + 1, semi > slash ? semi : head.length());
            }
            data = value.substring(comma + 1);
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new Backend.Fail(Backend.CODE_FAIL, "图片格式错误");
        }
        if (bytes.length == 0) {
            throw new Backend.Fail(Backend.CODE_FAIL, "图片为空");
        }
        return fileUrl(storeFile(prefix + "_" + nextId() + "." + ext, bytes));
    }

    /** A 120 x 120 PNG of one solid colour (0xRRGGBB). */
    static byte[] png(int rgb) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[120 * 120];
        java.util.Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 120, 120, pixels, 0, 120);
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A copy of catalogue entry key, with "/files/..." strings (and those within JSON texts) turned into this server's URLs. */
    JsonElement cat(String key) {
        JsonElement e = catalogue.get(key);
        if (e == null) {
            throw new IllegalStateException("catalogue has no \"" + key + "\"");
        }
        return expand(e.deepCopy());
    }

    private JsonElement expand(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(expand(en.getValue()));
            }
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                e.getAsJsonArray().set(i, expand(e.getAsJsonArray().get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(backend.getUrl() + e.getAsString());
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("\"/files/")) {
            return new JsonPrimitive(e.getAsString().replace("\"/files/", "\"" + backend.getUrl() + "/files/"));
        }
        return e;
    }

    /**
     * A message for to's lists: type 0 system, 1 friend request, 5 mention (MessageBean keys;
     * "to" and "read" are kept for the backend only).
     */
    JsonObject message(User to, int type, User from, String content, int params) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId());
        m.addProperty("type", type);
        m.addProperty("to", to.id);
        m.addProperty("read", false);
        m.addProperty("sender_id", from == null ? 0 : from.id);
        m.addProperty("sender_name", from == null ? "系统消息" : from.nicename);
        m.addProperty("sender_thumb", from == null ? "" : from.avatar);
        m.addProperty("content", content);
        m.addProperty("params", params);
        m.addProperty("target_id", 0);
        m.addProperty("target_img", "");
        m.addProperty("rights", from == null ? "" : from.rights());
        m.addProperty("create_date", System.currentTimeMillis());
        messages.add(m);
        JsonObject notice = new JsonObject();
        notice.addProperty("type", type);
        notice.addProperty("content", content);
        im("0", false, to.id + "", "NewMessage", notice, false);
        return m;
    }

    /**
     * Sends an IM message through the IM service's publish API, as the server does for its notices:
     * from fromId to a user (group false) or a group, content being the message's JSON. Skipped when
     * the IM service does not know the type (no app in this process).
     */
    void im(String fromId, boolean group, String targetId, String objectName, JsonObject content, boolean persisted) {
        try {
            io.rong.imlib.RongIMClient.publish(fromId, group ? io.rong.imlib.model.Conversation.ConversationType.GROUP
                    : io.rong.imlib.model.Conversation.ConversationType.PRIVATE, targetId, objectName, content.toString(), persisted);
        } catch (IllegalArgumentException | LinkageError e) {
            // no IM client in this process
        }
    }

    /** Records count of gift given by from to to (in a room, a chat, a group or to a post); returns the entry. */
    JsonObject logGift(User from, User to, JsonObject gift, int count) {
        JsonObject log = new JsonObject();
        log.addProperty("user_id", from.id);
        log.addProperty("target_user_id", to.id);
        log.add("gift_id", gift.get("id"));
        log.add("title", gift.get("title"));
        log.add("icon", gift.get("icon"));
        log.addProperty("count", count);
        log.addProperty("value", gift.get("demond").getAsInt() * count);
        log.addProperty("create_time", System.currentTimeMillis());
        giftLogs.add(log);
        return log;
    }

    void log(Request r, JsonObject entry) {
        User u = sessionUser(r);
        entry.addProperty("user_id", u == null ? 0 : u.id);
        entry.addProperty("time", System.currentTimeMillis());
        actionLogs.add(entry);
    }
}
