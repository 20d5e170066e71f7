package com.zalrelia.http;

import android.os.AsyncTask;

import org.apache.http.HttpResponse;

import java.util.Map;

/**
 * One WZSDK request: POSTs the parameters in the background and answers the listener on the main
 * thread with the reply that ApiResponseFactory parsed for the request's URL.
 */
public class ApiAsyncTask extends AsyncTask<Void, Void, Object> {
    /** The host could not be reached. */
    private static final int ERROR_NETWORK = -1;
    /** The reply could not be parsed. */
    private static final int ERROR_PARSE = -2;

    private final String mUrl;
    private final String mRequestUrl;
    private final Map<String, Object> mParams;
    private final ApiRequestListener mListener;
    private int mErrorCode;

    /**
     * url is the SDK's URL (it picks the reply's parser); requestUrl is where the request goes.
     */
    public ApiAsyncTask(String url, String requestUrl, Map<String, Object> params, ApiRequestListener listener) {
        mUrl = url;
        mRequestUrl = requestUrl;
        mParams = params;
        mListener = listener;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        HttpResponse response = HttpUtils.post(mRequestUrl, mParams);
        if (response == null) {
            mErrorCode = ERROR_NETWORK;
            return null;
        }
        int status = response.getStatusLine().getStatusCode();
        if (status != 200) {
            mErrorCode = status;
            return null;
        }
        Object result = ApiResponseFactory.handleResponse(mUrl, response);
        if (result == null) {
            mErrorCode = ERROR_PARSE;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        if (mListener == null) {
            return;
        }
        if (result != null) {
            mListener.onSuccess(result);
        } else {
            mListener.onError(mErrorCode);
        }
    }
}
