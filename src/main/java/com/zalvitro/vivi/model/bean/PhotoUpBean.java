/*
 * Response with an int id and an info string, which default to 0 and null when absent.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class PhotoUpBean extends BaseResponseBean {

    private int id;
    private String info;

    public int getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }
}
