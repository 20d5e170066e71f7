/*
 * Base class extended by the other reply beans here. Each of its three fields has a getter and a
 * setter, and a fresh instance reads ret false, errMsg null and code 0.
 */
package com.zalvitro.vivi.model.bean.base;

/**
 * Common part of every server reply: {"ret":true,"errMsg":"","code":0,...}.
 */
public class BaseResponseBean {

    private boolean ret;
    private String errMsg;
    private int code;

    public boolean isRet() {
        return ret;
    }

    public void setRet(boolean ret) {
        this.ret = ret;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
