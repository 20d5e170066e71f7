package com.zalvitro.vivi.progressbody;

/**
 * Callback for response read progress, with byte counts reported as long values.
 */
public interface ProgressRequestListener {

    /**
     * @param totalBytes 总记录
     * @param alreadyReadBytes 已读字节
     *
     */
    void onResponseProgress(long totalBytes, long alreadyReadBytes, boolean done);
}
