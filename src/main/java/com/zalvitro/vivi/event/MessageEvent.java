package com.zalvitro.vivi.event;

/**
 * Signals a new IM message; type 1 asks the message tab to reload its unread counts.
 */
public class MessageEvent {
    private int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
