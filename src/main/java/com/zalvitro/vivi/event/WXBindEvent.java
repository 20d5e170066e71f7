package com.zalvitro.vivi.event;

/**
 * Outcome of binding a WeChat account: status 1 bound, 2 failed.
 */
public class WXBindEvent {
    private int status;

    public WXBindEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
