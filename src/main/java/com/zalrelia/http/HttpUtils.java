/*
 * Runs form POSTs synchronously with OkHttp and copies each reply into an Apache HttpResponse
 * holding the status and the whole body, which ApiAsyncTask checks and ApiResponseFactory parses.
 */
package com.zalrelia.http;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The game SDK's HTTP: form POSTs, answered as an HttpResponse (status and body) for
 * ApiResponseFactory.
 */
public class HttpUtils {
    /**
     * A single shared client; a connect or read timeout throws IOException, which post turns into
     * null.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * POSTs params as a form (a null value as empty) on the calling thread. Returns null when the
     * host can't be reached.
     */
    public static HttpResponse post(String url, Map<String, Object> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Non-string values go through String.valueOf, so an Integer 5 is sent as "5".
            form.add(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // try-with-resources closes the OkHttp response, and the body is copied into memory first
        // so the result stays readable.
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            BasicHttpResponse result = new BasicHttpResponse(HttpVersion.HTTP_1_1, response.code(), response.message());
            result.setEntity(new ByteArrayEntity(body == null ? new byte[0] : body.bytes()));
            return result;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    public static InputStream getInputStreamResponse(HttpResponse response) {
        try {
            return response.getEntity().getContent();
        } catch (IOException | NullPointerException e) {
            // A missing entity or a read failure gives an empty stream instead of an exception.
            return new ByteArrayInputStream(new byte[0]);
        }
    }
}
