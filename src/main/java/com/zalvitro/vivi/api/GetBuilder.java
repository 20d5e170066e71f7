package com.zalvitro.vivi.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A GET request: the app server's base URL (setting vivi.api.url) plus a path, or a named host
 * plus a path, and the query parameters in the order they are added.
 */
public class GetBuilder {

    private static final String DEFAULT_API_URL = "http://api.app.example";
    private static final String DEFAULT_WECHAT_URL = "https://api.weixin.qq.com";
    private static final String DEFAULT_AGORA_URL = "https://api.agora.io";

    private final String url;
    /** Built on the app server's base URL, rather than on a named host. */
    private final boolean ownServer;
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder(String path) {
        this.url = getBaseUrl() + path;
        this.ownServer = true;
    }

    public GetBuilder(String host, String path) {
        this.url = mapHost(host) + path;
        this.ownServer = false;
    }

    public GetBuilder addParam(String key, String value) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    public GetBuilder addParam(String key, int value) {
        return addParam(key, String.valueOf(value));
    }

    public GetBuilder addParam(String key, long value) {
        return addParam(key, String.valueOf(value));
    }

    public GetBuilder addParam(String key, double value) {
        return addParam(key, String.valueOf(value));
    }

    public GetBuilder addParam(String key, boolean value) {
        return addParam(key, String.valueOf(value));
    }

    /**
     * Adds a ready query string such as "a=1&b=2" (the filter strings of the screens); an empty
     * or null one adds nothing.
     */
    public GetBuilder addExtra(String query) {
        if (query == null) {
            return this;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            params.put(i < 0 ? pair : pair.substring(0, i), i < 0 ? "" : pair.substring(i + 1));
        }
        return this;
    }

    public String getUrl() {
        return url;
    }

    boolean isOwnServer() {
        return ownServer;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * The full GET URL with the query.
     */
    public String build() {
        return withQuery(url, params);
    }

    static String getBaseUrl() {
        return System.getProperty("vivi.api.url", DEFAULT_API_URL);
    }

    /**
     * The hosts named in the code, mapped to their settings: the WeChat API host (vivi.wechat.url)
     * and the Agora REST prefix (vivi.agora.url); any other host is used as it is.
     */
    static String mapHost(String host) {
        if (DEFAULT_WECHAT_URL.equals(host)) {
            return System.getProperty("vivi.wechat.url", DEFAULT_WECHAT_URL);
        }
        if (host != null && host.startsWith(DEFAULT_AGORA_URL)) {
            return System.getProperty("vivi.agora.url", DEFAULT_AGORA_URL) + host.substring(DEFAULT_AGORA_URL.length());
        }
        return host;
    }

    static String withQuery(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        char sep = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sep).append(encode(e.getKey())).append('=').append(encode(e.getValue()));
            sep = '&';
        }
        return sb.toString();
    }

    static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
