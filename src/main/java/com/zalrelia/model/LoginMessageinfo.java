/*
 * A plain holder; ZALRELIA reads result in its handler and uid when a payment has no uid of its
 * own.
 */
package com.zalrelia.model;

/**
 * The login result handed to ZALRELIA.handler (result is "success" or an error text).
 */
public class LoginMessageinfo {
    /**
     * Compared with "success" exactly, case included; null counts as a failed login.
     */
    private String result;
    private String msg;
    private String time;
    private String gametoken;
    private String uid;
    private String sessid;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setGametoken(String gametoken) {
        this.gametoken = gametoken;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSessid(String sessid) {
        this.sessid = sessid;
    }
}
