package com.zalvitro.vivi.api;

/**
 * Raw reply of an ApiUtil request, called on OkHttp's thread: the body text, or an error text
 * with the HTTP status (or ApiUtil.CODE_NETWORK_ERROR when no reply arrived).
 */
public interface ResponseListener {
    void onSuccessResponse(String response);

    void onFailResponse(String errorMsg, int errorCode);
}
