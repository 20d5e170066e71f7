// Stands in for the app's server and its Qiniu storage: upload tokens (/get_upload_token), Qiniu's
// form upload (POST / with token, key and file) and zone query (/v2/query) on this same host (the
// app's setting vivi.qiniu.url points there), and /finish_upload, which turns an uploaded key into
// the file's URL.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static backend.Backend.CODE_FAIL;
import static backend.Backend.ok;

class Uploads implements Backend.Area {

    static final String BUCKET = "vivi";

    /** token -> the key it allows; a token is used once. */
    private final Map<String, String> tokens = new HashMap<>();
    /** key -> {file (stored name), hash}, once uploaded. */
    private final Map<String, String[]> uploaded = new HashMap<>();
    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/get_upload_token", r -> {
            s.session(r);
            String ext = r.param("ext", "").replaceAll("[^A-Za-z0-9]", "");
            if (ext.isEmpty()) {
                throw new Backend.Fail(CODE_FAIL, "文件格式错误");
            }
            String key = s.randomHex(8) + "." + ext;
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", BUCKET + ":" + key);
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
            String token = BUCKET + ":" + s.randomHex(10) + ":" + Base64.getUrlEncoder()
                    .encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
            tokens.put(token, key);
            JsonObject info = new JsonObject();
            info.addProperty("key", key);
            info.addProperty("token", token);
            return ok(info);
        });
        b.on("/", this::upload);
        b.on("/v2/query", r -> {
            JsonObject up = new JsonObject();
            for (String kind : new String[]{"acc", "src", "old_acc", "old_src"}) {
                JsonArray main = new JsonArray();
                main.add(s.backend.getUrl().replaceFirst("^http://", ""));
                JsonObject hosts = new JsonObject();
                hosts.add("main", main);
                hosts.add("backup", new JsonArray());
                up.add(kind, hosts);
            }
            JsonObject zone = new JsonObject();
            zone.addProperty("ttl", 86400);
            zone.add("up", up);
            return zone;
        });
        b.on("/finish_upload", r -> {
            s.session(r);
            String[] file = uploaded.get(r.need("key"));
            if (file == null || !file[1].equals(r.param("hash", ""))) {
                throw new Backend.Fail(CODE_FAIL, "文件未上传");
            }
            return ok(s.fileUrl(file[0]));
        });
    }

    /** Qiniu's form upload: answers {key, hash} as Qiniu does, or {error} with status text. */
    private JsonObject upload(Request r) throws Exception {
        String token = r.param("token", "");
        String key = tokens.remove(token);
        JsonObject reply = new JsonObject();
        String file = r.getFiles().get("file");
        if (key == null || !key.equals(r.param("key", key))) {
            reply.addProperty("error", "invalid upload token");
        } else if (file == null) {
            reply.addProperty("error", "file is empty");
        } else {
            byte[] data = s.files.remove(file);
            s.files.put(key, data);
            String hash = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(data));
            uploaded.put(key, new String[]{key, hash});
            reply.addProperty("key", key);
            reply.addProperty("hash", hash);
        }
        return reply;
    }
}
