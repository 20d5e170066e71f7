package com.zalrelia.config;

import com.zalrelia.http.ApiAsyncTask;
import com.zalrelia.http.ApiRequestListener;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Sends WZSDK's requests. The host of the SDK's URLs is the setting vivi.gamesdk.url (a Java
 * system property, default the SDK's own host).
 */
public class WebApi {
    private static final String SDK_HOST = "https://api.gamesdk.example";

    /**
     * POSTs paramMap to url, signed: "sign" is the lower-case hex MD5 of the parameters sorted by
     * key, joined as k1=v1&k2=v2 (a null value as empty), followed by appkey. The reply goes to
     * listener on the main thread.
     */
    public static ApiAsyncTask startThreadRequest(String url, ApiRequestListener listener, HashMap<String, Object> paramMap, String appkey) {
        paramMap.put("sign", sign(paramMap, appkey));
        String requestUrl = url;
        if (url.startsWith(SDK_HOST)) {
            requestUrl = System.getProperty("vivi.gamesdk.url", SDK_HOST) + url.substring(SDK_HOST.length());
        }
        ApiAsyncTask task = new ApiAsyncTask(url, requestUrl, paramMap, listener);
        task.execute();
        return task;
    }

    private static String sign(Map<String, Object> params, String appkey) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        sb.append(appkey == null ? "" : appkey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
