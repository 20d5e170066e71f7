/*
 * Read-only pair of strings. Nothing here assigns them, so both stay null unless reflection fills
 * them.
 */
package com.zalvitro.vivi.model.bean.broadcast.agora;

public class CallGameBean {

    private String memo;
    private String url;

    public String getMemo() {
        return memo;
    }

    public String getUrl() {
        return url;
    }
}
