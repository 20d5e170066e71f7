/*
 * Holds the account fields of a Register or Login reply; Utils.saveSeferencegameuser stores uid,
 * uname, gametoken and time from it.
 */
package com.zalrelia.model;

/**
 * Reply of Register and Login: the game account and its links.
 */
public class LoginMessage extends Msg {
    private String gametoken;
    private String time;
    private String uid;
    /**
     * userurl, orderurl and libaourl match AppConfig's USERURL, ORDERURL and libaourl pages.
     */
    private String userurl;
    private String orderurl;
    private String uname;
    /**
     * The password exactly as the reply carries it.
     */
    private String pwd;
    private String libaourl;

    public String getGametoken() {
        return gametoken;
    }

    public void setGametoken(String gametoken) {
        this.gametoken = gametoken;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserurl() {
        return userurl;
    }

    public void setUserurl(String userurl) {
        this.userurl = userurl;
    }

    public String getOrderurl() {
        return orderurl;
    }

    public void setOrderurl(String orderurl) {
        this.orderurl = orderurl;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getLibaourl() {
        return libaourl;
    }

    public void setLibaourl(String libaourl) {
        this.libaourl = libaourl;
    }
}
