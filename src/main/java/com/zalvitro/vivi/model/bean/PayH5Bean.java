/*
 * Payment response that adds an info string and an error value to the base response fields.
 */
package com.zalvitro.vivi.model.bean;

import com.google.gson.annotations.SerializedName;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class PayH5Bean extends BaseResponseBean {
    /**
     * Gson reads the JSON key "errMsg" into errMsgX. Because the field is typed Object, any shape
     * is accepted: a string stays a String, 3 becomes the Double 3.0, an object becomes a Map and
     * null stays null.
     */
    @SerializedName("errMsg")
    private Object errMsgX;
    private String info;

    public Object getErrMsgX() {
        return errMsgX;
    }

    public void setErrMsgX(Object errMsgX) {
        this.errMsgX = errMsgX;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
