/*
 * Base of the SDK replies; callers check getResult before reading any subclass field and show
 * getMsg on failure.
 */
package com.zalrelia.model;

/**
 * A game-SDK reply: "result" (success) and "msg".
 */
public class Msg {
    /**
     * Left unset, this reads as false, so the reply counts as failed.
     */
    private boolean result;
    private String msg;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
