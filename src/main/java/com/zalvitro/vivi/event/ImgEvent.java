package com.zalvitro.vivi.event;

/**
 * Carries the local file path of a picked image.
 */
public class ImgEvent {
    private String url;

    public ImgEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
