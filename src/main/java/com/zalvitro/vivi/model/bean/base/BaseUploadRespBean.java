/*
 * Adds one read-only info string to the base reply fields.
 */
package com.zalvitro.vivi.model.bean.base;

public class BaseUploadRespBean extends BaseResponseBean {

    private String info;

    public String getInfo() {
        return info;
    }
}
