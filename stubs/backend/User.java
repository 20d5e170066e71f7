// Stands in for the app's server: one account of the backend stand-in (made at the first code
// login or guest login) and the JSON shapes the app's beans read for it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class User {

    /** A user counts as online for this long after a login or a /user/ping. */
    static final long ONLINE_MS = 60 * 1000L;

    final int id;
    final String uniId;
    final long created = System.currentTimeMillis();
    private final State state;

    String mobile = "";
    /** Plain text (the app sends it RSA-encrypted); null until set. */
    String password;
    boolean guest;
    /** The WeChat account (unionid) that logs in to this one, null when none. */
    String wxUnionid;
    String imei = "";
    String pushId = "";
    String chanName = "";
    String version = "";
    String session;
    String imToken;
    /** Set by the first /user/modify_info_json; until then a login answers is_first_login. */
    boolean profileDone;
    long lastSeen;

    String nicename;
    String avatar = "";
    String memo = "";
    String age = "";
    String height = "";
    String weight = "";
    String city = "";
    String province = "";
    double lat;
    double lng;
    int sex;
    /** Real-name verification: 1 once the user's identity was checked. */
    int realAuthed;
    /** 0 an ordinary user, 2 an anchor (set when an anchor application is approved). */
    int type;
    /** The voice intro's URL (/user/update_sound), null until recorded; its length in seconds. */
    String sound;
    long soundLength;
    /** 1 while the user has an approved companion skill (Paidan). */
    int paidanStatus;
    /** The manual real-name check and the anchor application (Profiles), null until sent. */
    JsonObject authApply;
    JsonObject anchorApply;
    /** Teenager mode: 1 on, 0 off; teenPassword is the password that turns it off. */
    int mode;
    String teenPassword = "";
    final String inviteCode;
    int parentId;
    /** The switches of /user/modify_setting_json (a JSON object), null until first set. */
    JsonObject setting;

    /** Experience: wealth grows with diamonds spent, charm with gifts received (gift areas add). */
    int wealthExp;
    int charmExp;
    /** /user/ping calls (every 15 s while the app runs): online minutes = pings / 4. */
    int pings;

    int demond;
    int gold;
    int score;
    double money;

    /** Users this one follows. */
    final Set<Integer> favs = new LinkedHashSet<>();
    final Set<Integer> bans = new LinkedHashSet<>();
    final Set<Integer> friends = new LinkedHashSet<>();
    final Set<Integer> likes = new LinkedHashSet<>();
    /** Who looked at this profile (user id -> last time), newest last. */
    final Map<Integer, Long> visitors = new LinkedHashMap<>();
    /** Photo wall: {id, url}, top first. */
    final List<JsonObject> photos = new ArrayList<>();
    /** Backpack gifts: gift id -> count (granted gifts; sent with from_source 1 or all at once). */
    final Map<Integer, Integer> knapsack = new LinkedHashMap<>();
    /** The member card (catalogue member_cards) of a paid membership, held until memberEnd; null when none. */
    JsonObject memberCard;
    long memberEnd;
    /** Dress-up items (Store keeps them): equipment id -> {id, type, title, thumb, effect, background, out_date, state}. */
    final Map<Integer, JsonObject> items = new LinkedHashMap<>();

    User(int id, State state) {
        this.id = id;
        this.state = state;
        this.uniId = String.valueOf(600000 + id);
        this.inviteCode = "V" + id;
        this.nicename = "用户" + id;
        JsonObject w = state.catalogue.getAsJsonObject("new_user_wallet");
        if (w != null) {
            demond = w.has("demond") ? w.get("demond").getAsInt() : 0;
            gold = w.has("gold") ? w.get("gold").getAsInt() : 0;
            score = w.has("score") ? w.get("score").getAsInt() : 0;
        }
    }

    /** The member card held now, null when none or run out. */
    JsonObject member() {
        return memberCard != null && memberEnd > System.currentTimeMillis() ? memberCard : null;
    }

    /** The membership's level (its card's card_id), 0 without one. */
    int memberLevel() {
        return member() == null ? 0 : member().get("card_id").getAsInt();
    }

    /** The membership's right types as the app reads them ("1,2"), "" without one. */
    String rights() {
        return member() == null ? "" : member().get("rights").getAsString();
    }

    boolean online() {
        return session != null && System.currentTimeMillis() - lastSeen < ONLINE_MS;
    }

    int fansCount() {
        int n = 0;
        for (User u : state.users.values()) {
            if (u.favs.contains(id)) {
                n++;
            }
        }
        return n;
    }

    /** Pays for count of a gift: from the backpack, or in diamonds and gold, which raise the wealth level. */
    void payForGift(JsonObject gift, int count, boolean fromBackpack) {
        int id = gift.get("id").getAsInt();
        if (fromBackpack) {
            int have = knapsack.getOrDefault(id, 0);
            if (have < count) {
                throw new Backend.Fail(Backend.CODE_FAIL, "背包礼物数量不足");
            }
            if (have == count) {
                knapsack.remove(id);
            } else {
                knapsack.put(id, have - count);
            }
        } else {
            int demond = gift.get("demond").getAsInt() * count;
            int gold = gift.get("gold").getAsInt() * count;
            if (demond > this.demond) {
                throw new Backend.Fail(Backend.CODE_FAIL, "钻石不足");
            }
            if (gold > this.gold) {
                throw new Backend.Fail(Backend.CODE_FAIL, "金币不足");
            }
            this.demond -= demond;
            this.gold -= gold;
            wealthExp += demond;
        }
    }

    boolean isFriend(User other) {
        return friends.contains(other.id);
    }

    /** The items this user wears (state 1) that have not expired, as every user reply carries them ("equips"). */
    JsonArray equips() {
        JsonArray out = new JsonArray();
        for (JsonObject o : items.values()) {
            if (o.get("state").getAsInt() == 1 && o.get("out_date").getAsLong() >= System.currentTimeMillis()) {
                out.add(o.deepCopy());
            }
        }
        return out;
    }

    /** Experience of a level kind (exp_levels type): wealth, charm, or online minutes. */
    int exp(String type) {
        return type.equals("wealth") ? wealthExp : type.equals("charm") ? charmExp : pings / 4;
    }

    /** The catalogue's level table of a kind (exp: wealths, charms, onlines), lowest level first from 0. */
    JsonArray levels(String type) {
        return state.catalogue.getAsJsonObject("exp").getAsJsonArray(type + "s");
    }

    /** The highest level of the kind whose experience this user reached. */
    int level(String type) {
        int level = 0;
        for (JsonElement e : levels(type)) {
            if (exp(type) >= e.getAsJsonObject().get("exp").getAsInt()) {
                level = e.getAsJsonObject().get("level").getAsInt();
            }
        }
        return level;
    }

    /** wealth_level, charm_level and online_level, as every user reply carries them. */
    void addLevels(JsonObject o) {
        for (String type : new String[]{"wealth", "charm", "online"}) {
            o.addProperty(type + "_level", level(type));
        }
    }

    /** LoginInfoBean.InfoBean: the signed-in user as the login screens store it. */
    JsonObject loginInfo() {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("uni_id", uniId);
        o.addProperty("session_id", session);
        o.addProperty("im_token", imToken);
        o.addProperty("user_nicename", nicename);
        o.addProperty("avatar", avatar);
        o.addProperty("sex", sex);
        o.addProperty("age", age);
        o.addProperty("mobile", mobile);
        o.addProperty("memo", memo);
        o.addProperty("city", city);
        o.addProperty("height", height);
        o.addProperty("weight", weight);
        o.addProperty("mode", mode);
        o.addProperty("invite_code", inviteCode);
        o.addProperty("parent_id", parentId);
        o.addProperty("type", type);
        o.addProperty("has_password", password != null);
        o.addProperty("need_change_password", false);
        o.addProperty("activate", 1);
        o.addProperty("is_beginner", System.currentTimeMillis() - created < 7 * 24 * 3600 * 1000L);
        o.addProperty("level", 0);
        addLevels(o);
        o.addProperty("authed", 0);
        o.addProperty("real_authed", realAuthed);
        o.addProperty("is_vip", memberLevel());
        o.addProperty("member_status", member() == null ? 0 : 1);
        o.addProperty("member_is_vip", member() != null);
        o.addProperty("online_status", online() ? 1 : 0);
        o.addProperty("paidan_status", paidanStatus);
        o.addProperty("create_date", created);
        return o;
    }

    /** The whole LoginInfoBean reply: info plus wallet, level, equips and the first-login flag. */
    JsonObject loginReply() {
        JsonObject o = Backend.ok(loginInfo());
        JsonObject w = new JsonObject();
        w.addProperty("id", id);
        w.addProperty("gold", gold);
        w.addProperty("money", money);
        w.addProperty("demond", demond);
        w.addProperty("score", score);
        o.add("wallet", w);
        o.addProperty("level", 0);
        o.add("equips", equips());
        o.addProperty("recommend_room_id", state.catalogue.has("recommend_room_id") ? state.catalogue.get("recommend_room_id").getAsInt() : 0);
        o.addProperty("recommend_room_title", "");
        o.addProperty("need_bind_mobile", !guest && mobile.isEmpty());
        o.addProperty("is_first_login", !guest && !profileDone);
        return o;
    }

    /** PersonalInfoBean: this user's profile as viewer sees it. */
    JsonObject personalReply(User viewer) {
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("uni_id", uniId);
        info.addProperty("user_nicename", nicename);
        info.addProperty("avatar", avatar);
        info.addProperty("sex", sex);
        info.addProperty("age", age);
        info.addProperty("city", city);
        info.addProperty("height", height);
        info.addProperty("weight", weight);
        info.addProperty("memo", memo);
        info.addProperty("setting", setting == null ? null : setting.toString());
        info.addProperty("sound", sound);
        info.addProperty("type", type);
        info.addProperty("is_vip", memberLevel());
        info.addProperty("is_online", online());
        info.addProperty("is_beautiful_num", false);
        addLevels(info);
        info.addProperty("real_authed", realAuthed);
        info.addProperty("rewards", Profiles.medalIds(state, this));
        // The profile screen reads the wallet of any user (and hides it).
        JsonObject w = new JsonObject();
        w.addProperty("demond", demond);
        w.addProperty("score", score);
        info.add("wallet", w);
        JsonObject o = Backend.ok(info);
        o.addProperty("fans", fansCount());
        o.addProperty("favs", favs.size());
        o.addProperty("is_fav", viewer.favs.contains(id));
        o.addProperty("is_friend", viewer.isFriend(this));
        o.addProperty("is_ban", viewer.bans.contains(id));
        o.add("photos", Backend.GSON.toJsonTree(photos));
        JsonArray gifts = Profiles.giftWall(state, this);
        o.add("gifts", gifts);
        int giftCount = 0;
        for (JsonElement g : gifts) {
            giftCount += g.getAsJsonObject().get("total_count").getAsInt();
        }
        o.addProperty("gift_count", giftCount);
        o.add("rewards", state.cat("rewards"));
        o.add("equips", equips());
        o.addProperty("visit_count", visitors.size());
        o.addProperty("room_id", state.inRoom.getOrDefault(id, 0));
        o.addProperty("member_level", memberLevel());
        o.addProperty("paidan_status", paidanStatus);
        o.addProperty("icon", "");
        o.addProperty("rights", rights());
        o.add("union", Unions.of(state, this, 0));
        o.add("union2", Unions.of(state, this, 1));
        return o;
    }

    /** This user in lists (fans, follows, visitors, blacklist: FanvsBean / VisitBean items). */
    JsonObject card(User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("uni_id", uniId);
        o.addProperty("user_nicename", nicename);
        o.addProperty("avatar", avatar);
        o.addProperty("sex", sex);
        o.addProperty("age", age);
        o.addProperty("city", city);
        o.addProperty("memo", memo);
        o.addProperty("push_id", pushId);
        o.addProperty("type", type);
        o.addProperty("is_vip", memberLevel());
        addLevels(o);
        o.addProperty("icon", "");
        o.addProperty("rights", rights());
        o.addProperty("tags", "");
        o.addProperty("rewards", Profiles.medalIds(state, this));
        o.addProperty("room_id", state.inRoom.getOrDefault(id, 0));
        o.addProperty("room_title", "");
        o.addProperty("is_online", online());
        o.addProperty("is_fav", viewer.favs.contains(id));
        return o;
    }
}
