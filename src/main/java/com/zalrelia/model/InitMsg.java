package com.zalrelia.model;

/**
 * Reply of SdkInit (and Roleinfo): the session for the later requests and the service contacts.
 */
public class InitMsg extends Msg {
    private String token;
    private String sessid;
    private String qq;
    private String phone;
    private String fpwd;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSessid() {
        return sessid;
    }

    public void setSessid(String sessid) {
        this.sessid = sessid;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFpwd(String fpwd) {
        this.fpwd = fpwd;
    }
}
