/*
 * Gson model whose info key is a JSON array, each element parsed into a DynamicAllBean.InfoBean;
 * an absent info leaves the list null.
 */
package com.zalvitro.vivi.model.bean.dynamic;

import com.zalvitro.vivi.model.bean.DynamicAllBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class IssueDynamicBean extends BaseResponseBean {

    private List<DynamicAllBean.InfoBean> info;

    public List<DynamicAllBean.InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<DynamicAllBean.InfoBean> info) {
        this.info = info;
    }


}
