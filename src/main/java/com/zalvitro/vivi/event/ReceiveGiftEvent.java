package com.zalvitro.vivi.event;

/**
 * A gift received in a chat: who sent it and the url of its animation.
 */
public class ReceiveGiftEvent {
    private String senderId;
    private String url;

    public ReceiveGiftEvent(String senderId, String url) {
        this.senderId = senderId;
        this.url = url;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getUrl() {
        return url;
    }
}
