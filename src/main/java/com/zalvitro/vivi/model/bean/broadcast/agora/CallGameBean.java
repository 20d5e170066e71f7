package com.zalvitro.vivi.model.bean.broadcast.agora;

public class CallGameBean {

    private String memo;
    private String url;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
