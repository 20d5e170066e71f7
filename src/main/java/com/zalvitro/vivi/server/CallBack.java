package com.zalvitro.vivi.server;

/**
 * Upload events of UpLoadService; type is the kind of upload that startService was given.
 */
public interface CallBack {

    /** The thumbnail (an image URL or data URI) of the upload that has started. */
    void onUpdateThumb(String thumb_url, int type);

    /** Percent of the file sent, 0 to 100. */
    void onProgress(int progress, int type);

    void onSuccess(int type);

    void onFailed(String message, int type);
}
