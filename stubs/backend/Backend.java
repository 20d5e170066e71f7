// Stands in for the app's own server: serves its API on loopback (JDK HttpServer, a free port),
// each answer computed from the request and from what the app sent before. Areas register paths.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {

    /** Answers one path: returns the whole reply (usually ok(...)), or throws Fail. */
    public interface Handler {
        JsonObject handle(Request r) throws Exception;
    }

    /** A group of paths (accounts, catalogue, ...): registers its handlers on the backend. */
    public interface Area {
        void register(Backend backend);
    }

    /** A refusal: answered as {"ret":false,"errMsg":message,"code":code} (plus info when given). */
    public static class Fail extends RuntimeException {
        final int code;
        final JsonElement info;

        public Fail(int code, String message) {
            this(code, message, null);
        }

        public Fail(int code, String message, JsonElement info) {
            super(message);
            this.code = code;
            this.info = info;
        }
    }

    /** Business refusal code (wrong code, bad input ...); 40400 = session missing or expired. */
    public static final int CODE_FAIL = 1;
    public static final int CODE_SESSION = 40400;
    /** The session was replaced by a login of the same account on another device. */
    public static final int CODE_KICKED = 40403;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final Map<String, Handler> handlers = new HashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final List<String> unknownPaths = new ArrayList<>();
    final State state;
    /** The companion area (its skills wait for an operator's review). */
    Paidan paidan;
    private HttpServer server;
    private ExecutorService executor;
    private int port;

    public Backend() {
        state = new State(this, Catalogue.load());
        new Accounts().register(this);
        new Catalogue.Served().register(this);
        new Social().register(this);
        new Friends().register(this);
        new Tasks().register(this);
        new Posts().register(this);
        new Videos().register(this);
        new Groups().register(this);
        new RedBags().register(this);
        new Paidan().register(this);
        new Rooms().register(this);
        new WeChat().register(this);
        new Uploads().register(this);
        new Profiles().register(this);
        new Settings().register(this);
        new StrikeUp().register(this);
        new Store().register(this);
        new Unions().register(this);
        new Nearby().register(this);
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Starts on 127.0.0.1 and a free port; returns the port. */
    public synchronized int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        port = server.getAddress().getPort();
        System.out.println("Backend at " + getUrl());
        return port;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return port;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + port;
    }

    /** Every request received so far, in order (method, path, parameters, files, reply). */
    public List<Request> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public List<Request> getRequests(String path) {
        List<Request> out = new ArrayList<>();
        for (Request r : getRequests()) {
            if (r.getPath().equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The last request to path, or null. */
    public Request getLastRequest(String path) {
        List<Request> list = getRequests(path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Paths asked for that no area answers (each once, in order of first request). */
    public List<String> getUnknownPaths() {
        synchronized (requests) {
            return new ArrayList<>(unknownPaths);
        }
    }

    /**
     * An operator's review of the pending manual real-name check ("auth") or anchor application
     * ("anchor") of the account with this mobile: passed or refused.
     */
    public void review(String mobile, String what, boolean pass) {
        synchronized (state) {
            Profiles.review(state.userByMobile(mobile), what, pass);
        }
    }

    /** An operator's review of the skill in category catId that the account with this mobile applied for. */
    public void reviewSkill(String mobile, int catId, boolean pass) {
        synchronized (state) {
            paidan.review(state.userByMobile(mobile), catId, pass);
        }
    }

    /** An operator makes the account with this mobile president of the configured union unionId. */
    public void appointPresident(String mobile, int unionId) {
        synchronized (state) {
            Unions.appoint(state, state.userByMobile(mobile), unionId);
        }
    }

    /** The last SMS code issued for mobile (also printed on the console), or null. */
    public String getSmsCode(String mobile) {
        synchronized (state) {
            State.Code code = state.codes.get(mobile);
            return code == null ? null : code.code;
        }
    }

    /** Marks the account of mobile as real-name verified, as the identity check would. */
    public void setRealAuthed(String mobile) {
        synchronized (state) {
            state.userByMobile(mobile).realAuthed = 1;
        }
    }

    /**
     * Leaves a message in the lists of the user with toMobile (type 0 system, 1 friend request, 5
     * mention of that user in fromMobile's post targetId), as the server's other paths do.
     */
    public void message(String toMobile, int type, String fromMobile, String content, int params, int targetId) {
        synchronized (state) {
            state.message(state.userByMobile(toMobile), type, state.userByMobile(fromMobile), content, params)
                    .addProperty("target_id", targetId);
        }
    }

    /** The catalogue this instance serves; changes to it show in later answers. */
    public JsonObject getCatalogue() {
        return state.catalogue;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Request r = Request.read(ex, this);
            synchronized (requests) {
                requests.add(r);
            }
            JsonObject reply;
            Handler h = handlers.get(path);
            if (h == null) {
                synchronized (requests) {
                    if (!unknownPaths.contains(path)) {
                        unknownPaths.add(path);
                    }
                }
                reply = fail(404, "unknown path " + path, null);
            } else {
                try {
                    synchronized (state) {
                        reply = h.handle(r);
                    }
                } catch (Fail f) {
                    reply = fail(f.code, f.getMessage(), f.info);
                } catch (Exception e) {
                    e.printStackTrace();
                    reply = fail(500, "server error: " + e, null);
                }
            }
            String json = GSON.toJson(reply);
            r.reply = json;
            for (String cookie : r.setCookies) {
                ex.getResponseHeaders().add("Set-Cookie", cookie);
            }
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (state) {
            data = state.files.get(name);
        }
        if (data == null) {
            send(ex, 404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
        } else {
            String type = java.net.URLConnection.guessContentTypeFromName(name);
            send(ex, 200, type == null ? "application/octet-stream" : type, data);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** {"ret":true,"errMsg":"","code":0} plus "info" when info is not null. */
    public static JsonObject ok(Object info) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", true);
        o.addProperty("errMsg", "");
        o.addProperty("code", 0);
        if (info != null) {
            o.add("info", info instanceof JsonElement ? (JsonElement) info : GSON.toJsonTree(info));
        }
        return o;
    }

    static JsonObject fail(int code, String message, JsonElement info) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", false);
        o.addProperty("errMsg", message);
        o.addProperty("code", code);
        if (info != null) {
            o.add("info", info);
        }
        return o;
    }

    /** Runs a backend until the process is stopped: prints its URL; args[0] = catalogue path. */
    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            System.setProperty(Catalogue.PROPERTY, args[0]);
        }
        new Backend().start();
        Thread.currentThread().join();
    }
}
