// Stands in for WeChat's API host (setting vivi.wechat.url): the OAuth code exchange and the user
// info of WeChat's web API, answered as WeChat answers them (no ret/code envelope), computed from
// the authorization code that WeChat's reply handed to the app (one WeChat account per code text).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class WeChat implements Backend.Area {

    /** access token -> {openid, unionid}. */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/sns/oauth2/access_token", this::accessToken);
        b.on("/sns/userinfo", this::userInfo);
    }

    private static String hash(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        return o;
    }

    private JsonObject accessToken(Request r) {
        String code = r.param("code", "");
        // The secret parameter is never read in this stub, so any non-empty appid passes, unlike
        // WeChat, which rejects a wrong appid or secret.
        if (!"authorization_code".equals(r.param("grant_type")) || r.param("appid", "").isEmpty()) {
            return error(40013, "invalid appid or grant_type");
        }
        if (code.isEmpty()) {
            return error(40029, "invalid code");
        }
        if (!usedCodes.add(code)) {
            return error(40163, "code been used");
        }
        JsonObject o = new JsonObject();
        o.addProperty("access_token", s.randomHex(16));
        // The token never expires in this stub, though it reports 7200 seconds, while WeChat's
        // access token stops working once that time has passed.
        o.addProperty("expires_in", 7200);
        o.addProperty("refresh_token", s.randomHex(16));
        o.addProperty("openid", "o" + hash(r.param("appid") + ":" + code).substring(0, 27));
        o.addProperty("scope", "snsapi_userinfo");
        o.addProperty("unionid", "u" + hash(code).substring(0, 27));
        tokens.put(o.get("access_token").getAsString(), o);
        return o;
    }

    private JsonObject userInfo(Request r) {
        JsonObject t = tokens.get(r.param("access_token", ""));
        if (t == null || !t.get("openid").getAsString().equals(r.param("openid"))) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        String unionid = t.get("unionid").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("openid", t.get("openid").getAsString());
        o.addProperty("nickname", "微信用户" + unionid.substring(1, 5));
        o.addProperty("sex", Integer.parseInt(unionid.substring(1, 2), 16) % 2 + 1);
        o.addProperty("province", "");
        o.addProperty("city", "");
        o.addProperty("country", "CN");
        o.addProperty("headimgurl", "");
        o.add("privilege", new JsonArray());
        o.addProperty("unionid", unionid);
        return o;
    }
}
