/*
 * Reply bean whose info is a single string beside the inherited ret, errMsg and code.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class UpImgBean extends BaseResponseBean {

    private String info;

    public String getInfo() {
        return info;
    }
}
