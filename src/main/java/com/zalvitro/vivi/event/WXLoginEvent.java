package com.zalvitro.vivi.event;

/**
 * Ends a WeChat login attempt; the flag says whether it succeeded.
 */
public class WXLoginEvent {
    private boolean success;

    public WXLoginEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
