package com.zalvitro.vivi.event;

/**
 * Carries the url of the user's new avatar.
 */
public class ModifyAvatorEvent {
    private String url;

    public ModifyAvatorEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
