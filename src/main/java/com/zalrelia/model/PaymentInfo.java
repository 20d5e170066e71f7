/*
 * Filled in by the caller. appid, appKey and agent go to both GetPay and CenterToPay; every other
 * field goes only to CenterToPay.
 */
package com.zalrelia.model;

/**
 * One payment of ZALRELIA.payment.
 */
public class PaymentInfo {
    /**
     * Set per payment, independently of the appid and appkey given to initInterface.
     */
    private int appid;
    private String appKey;
    private String agent;
    /**
     * A String passed through exactly as given; nothing here parses or checks it.
     */
    private String amount;
    private String billno;
    private String extrainfo;
    private String subject;
    /**
     * Also a String, forwarded unchanged to CenterToPay.
     */
    private String istest;
    private String roleid;
    private String rolename;
    private String rolelevel;
    private String serverid;
    /**
     * Optional. When empty, centerToPay uses the successful login's uid, then AppConfig.uid.
     */
    private String uid;

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getExtrainfo() {
        return extrainfo;
    }

    public void setExtrainfo(String extrainfo) {
        this.extrainfo = extrainfo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getIstest() {
        return istest;
    }

    public void setIstest(String istest) {
        this.istest = istest;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getRolelevel() {
        return rolelevel;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
