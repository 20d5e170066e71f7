/*
 * Response whose info is a plain list of strings, returned without copying.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class PublishImgBean extends BaseResponseBean {

    private List<String> info;

    public List<String> getInfo() {
        return info;
    }
}
