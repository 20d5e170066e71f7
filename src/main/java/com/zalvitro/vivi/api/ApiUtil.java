package com.zalvitro.vivi.api;

import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.progressbody.ProgressRequestListener;
import com.zalvitro.vivi.util.SharedPreferenceUtils;
import com.zalvitro.vivi.util.SignUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Sends the app's requests with OkHttp and hands the reply body to a ResponseListener on OkHttp's
 * thread. Requests to the app's own server (builders made from a path alone, on the setting
 * vivi.api.url) carry the session id set at login as the parameter session_id, and a parameter
 * signature made by SignUtil.signMap over all the other parameters: in the query of a GET or an
 * upload, in the form of a POST. HTTP errors report the status code, and no reply at all
 * CODE_NETWORK_ERROR.
 */
public class ApiUtil {

    /** Failure code when no HTTP reply arrived (no connection, timeout, cancelled). */
    public static final int CODE_NETWORK_ERROR = -1;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Keeps the cookies that servers set (the app server's session among them) for the following
     * requests, and stores the latest ones where the web pages read them (SharedPreferenceUtils).
     */
    private static final CookieJar cookieJar = new CookieJar() {
        private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            Map<String, Cookie> byName = cookies.computeIfAbsent(url.host(), host -> new LinkedHashMap<>());
            StringBuilder header = new StringBuilder();
            for (Cookie cookie : list) {
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    byName.remove(cookie.name());
                } else {
                    byName.put(cookie.name(), cookie);
                }
            }
            for (Cookie cookie : byName.values()) {
                header.append(header.length() == 0 ? "" : "; ").append(cookie.name()).append('=').append(cookie.value());
            }
            if (AppClient.getInstance() != null) {
                SharedPreferenceUtils.setCookie(AppClient.getInstance(), header.toString());
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            Map<String, Cookie> byName = cookies.get(url.host());
            return byName == null ? new ArrayList<>() : new ArrayList<>(byName.values());
        }
    };

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    /** Uploads may take as long as the file needs. */
    private static final OkHttpClient uploadClient = client.newBuilder()
            .readTimeout(0, TimeUnit.SECONDS)
            .writeTimeout(0, TimeUnit.SECONDS)
            .build();
    private static final List<Call> uploadCalls = new ArrayList<>();

    private static String sessionId;
    private static boolean cancelUploads;

    /**
     * Keeps the session id of the signed-in user for the following requests, and stores it where
     * the web pages read it (SharedPreferenceUtils).
     */
    public static void setSessionId(String id) {
        sessionId = id;
        AppClient app = AppClient.getInstance();
        if (app != null) {
            if (id == null) {
                SharedPreferenceUtils.clearSessionId(app);
            } else {
                SharedPreferenceUtils.setSessionId(app, id);
            }
        }
    }

    /**
     * While true, each new upload first cancels the uploads still running.
     */
    public static void setOkHttpClientCancle(boolean cancle) {
        cancelUploads = cancle;
    }

    /** The parameters as sent: the builder's, then session_id and signature for the app server. */
    private static Map<String, String> sentParams(boolean ownServer, Map<String, String> params) {
        Map<String, String> all = new LinkedHashMap<>(params);
        if (!ownServer) {
            return all;
        }
        if (sessionId != null && !sessionId.isEmpty() && !all.containsKey("session_id")) {
            all.put("session_id", sessionId);
        }
        all.remove("signature");
        all.put("signature", SignUtil.signMap(all));
        return all;
    }

    public static void enqueueGet(GetBuilder builder, ResponseListener listener) {
        Request request = new Request.Builder()
                .url(GetBuilder.withQuery(builder.getUrl(), sentParams(builder.isOwnServer(), builder.getParams())))
                .get()
                .build();
        enqueue(client, request, listener);
    }

    public static void enqueuePost(PostBuilder builder, ResponseListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : sentParams(builder.isOwnServer(), builder.getParams()).entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        Request request = new Request.Builder().url(builder.getUrl()).post(form.build()).build();
        enqueue(client, request, listener);
    }

    /**
     * Posts the multipart body (the builder's own parameters go in the URL's query), reporting the
     * bytes written so far to progressListener.
     */
    public static void enqueuePostVideoFrom(PostBuilder builder, MultipartBody.Builder multipart, ResponseListener listener,
                                            ProgressRequestListener progressListener) {
        RequestBody body = multipart.build();
        if (progressListener != null) {
            body = new ProgressRequestBody(body, progressListener);
        }
        Request request = new Request.Builder()
                .url(GetBuilder.withQuery(builder.getUrl(), sentParams(builder.isOwnServer(), builder.getParams())))
                .post(body)
                .build();
        synchronized (uploadCalls) {
            if (cancelUploads) {
                for (Call call : uploadCalls) {
                    call.cancel();
                }
                uploadCalls.clear();
            }
            uploadCalls.add(enqueue(uploadClient, request, listener));
        }
    }

    /**
     * Agora's RTM REST API: posts json to the builder's URL with the RTM token and uid in the
     * x-agora-token and x-agora-uid headers.
     */
    public static void enqueueGetRtmApi(PostBuilder builder, String json, String token, String uid, ResponseListener listener) {
        Request request = new Request.Builder()
                .url(builder.getUrl())
                .header("x-agora-token", token == null ? "" : token)
                .header("x-agora-uid", uid == null ? "" : uid)
                .post(RequestBody.create(json, JSON))
                .build();
        enqueue(client, request, listener);
    }

    private static Call enqueue(OkHttpClient httpClient, Request request, final ResponseListener listener) {
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                synchronized (uploadCalls) {
                    uploadCalls.remove(call);
                }
                listener.onFailResponse("网络连接失败，请检查网络", CODE_NETWORK_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                synchronized (uploadCalls) {
                    uploadCalls.remove(call);
                }
                String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    listener.onFailResponse("网络连接失败，请检查网络", CODE_NETWORK_ERROR);
                    return;
                } finally {
                    response.close();
                }
                if (response.isSuccessful()) {
                    listener.onSuccessResponse(body);
                } else {
                    listener.onFailResponse("服务器错误 " + response.code(), response.code());
                }
            }
        });
        return call;
    }

    /** Wraps an upload body and reports (total bytes, bytes written, done) as they go out. */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody body;
        private final ProgressRequestListener listener;

        ProgressRequestBody(RequestBody body, ProgressRequestListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    listener.onResponseProgress(total, written, written == total);
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            body.writeTo(buffered);
            buffered.flush();
        }
    }
}
