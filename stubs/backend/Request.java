// Stands in for the app's server: one request as the backend stand-in received it (method, path,
// query + form + JSON-body + multipart text parameters, uploaded files, and the reply it sent).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {

    private final String method;
    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> files = new LinkedHashMap<>();
    private String cookieSession;
    private JsonElement json;
    String reply;
    final List<String> setCookies = new ArrayList<>();

    private Request(String method, String path) {
        this.method = method;
        this.path = path;
    }

    static Request read(HttpExchange ex, Backend backend) throws IOException {
        Request r = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath());
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("session_id")) {
                    r.cookieSession = kv[1];
                }
            }
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length == 0) {
            return r;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("application/json")) {
            r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (r.json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    r.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (type.startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            String boundary = ex.getRequestHeaders().getFirst("Content-Type").substring(b + 9).replace("\"", "");
            parseMultipart(body, boundary, r, backend);
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become parameters; file parts are stored and named in files (field -> name). */
    private static void parseMultipart(byte[] body, String boundary, Request r, Backend backend) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - headerEnd - 4)];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            if (name != null) {
                if (filename == null) {
                    r.params.put(name, new String(data, StandardCharsets.UTF_8));
                } else {
                    synchronized (backend.state) {
                        r.files.put(name, backend.state.storeFile(filename, data));
                    }
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = key + "=\"";
        int i = 0;
        while ((i = headers.indexOf(marker, i)) >= 0) {
            if (i == 0 || headers.charAt(i - 1) == ' ' || headers.charAt(i - 1) == ';') {
                int end = headers.indexOf('"', i + marker.length());
                return headers.substring(i + marker.length(), end);
            }
            i += marker.length();
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    public String getMethod() {
        return method;
    }

    public String getPath() {
        return path;
    }

    /** All parameters: query, form fields, top-level JSON-body fields, multipart text parts. */
    public Map<String, String> getParams() {
        return Collections.unmodifiableMap(params);
    }

    /** Uploaded files: multipart field name -> stored name (served at /files/NAME). */
    public Map<String, String> getFiles() {
        return Collections.unmodifiableMap(files);
    }

    /** The reply sent (JSON text). */
    public String getReply() {
        return reply;
    }

    public JsonObject getReplyJson() {
        return reply == null ? null : JsonParser.parseString(reply).getAsJsonObject();
    }

    /** The session the request carries: parameter session_id, else the session_id cookie. */
    public String getSessionId() {
        String s = params.get("session_id");
        return s == null || s.isEmpty() ? cookieSession : s;
    }

    public String param(String key) {
        return params.get(key);
    }

    public String param(String key, String def) {
        String v = params.get(key);
        return v == null ? def : v;
    }

    public int intParam(String key, int def) {
        String v = params.get(key);
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Backend.Fail(Backend.CODE_FAIL, "参数错误: " + key);
        }
    }

    /** The parameter, or a refusal naming it when it is missing or empty. */
    public String need(String key) {
        String v = params.get(key);
        if (v == null || v.isEmpty()) {
            throw new Backend.Fail(Backend.CODE_FAIL, "缺少参数: " + key);
        }
        return v;
    }

    /** A parameter holding a JSON object (the app's "json" form field), parsed. */
    public JsonObject jsonParam(String key) {
        String text = need(key);
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // refused below
        }
        throw new Backend.Fail(Backend.CODE_FAIL, "参数格式错误: " + key);
    }

    void setCookie(String cookie) {
        setCookies.add(cookie);
    }

    @Override
    public String toString() {
        return method + " " + path + " " + params + (files.isEmpty() ? "" : " files=" + files);
    }
}
