package com.zalvitro.vivi.event;

/**
 * Names which profile field was edited: 2 signature, 3 weight, 4 height.
 */
public class SignatureEvent {
    private int type;

    public SignatureEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
