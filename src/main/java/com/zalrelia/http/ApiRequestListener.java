package com.zalrelia.http;

/**
 * Answer of a WZSDK request: the parsed reply (a model object), or an error code (the HTTP status,
 * or ApiAsyncTask's codes for an unreachable host or an unreadable reply).
 */
public interface ApiRequestListener {
    void onSuccess(Object responseObj);

    void onError(int errorStatuCode);
}
