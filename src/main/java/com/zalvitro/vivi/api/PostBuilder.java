package com.zalvitro.vivi.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A POST request: the app server's base URL (setting vivi.api.url) plus a path, or a named host
 * plus a path, and the form fields in the order they are added.
 */
public class PostBuilder {

    private final String url;
    /** Built on the app server's base URL, rather than on a named host. */
    private final boolean ownServer;
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostBuilder(String path) {
        this.url = GetBuilder.getBaseUrl() + path;
        this.ownServer = true;
    }

    public PostBuilder(String host, String path) {
        this.url = GetBuilder.mapHost(host) + path;
        this.ownServer = false;
    }

    public PostBuilder addParam(String key, String value) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    public PostBuilder addParam(String key, int value) {
        return addParam(key, String.valueOf(value));
    }

    public PostBuilder addParam(String key, long value) {
        return addParam(key, String.valueOf(value));
    }

    public PostBuilder addParam(String key, double value) {
        return addParam(key, String.valueOf(value));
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
}
