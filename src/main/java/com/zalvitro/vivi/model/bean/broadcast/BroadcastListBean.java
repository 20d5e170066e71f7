/*
 * Response carrying a list of room records of the same type that a detail response wraps; the list
 * is stored and returned as the same reference.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class BroadcastListBean extends BaseResponseBean {
    private List<BroadcastBean.InfoBean> info;

    public List<BroadcastBean.InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<BroadcastBean.InfoBean> info) {
        this.info = info;
    }
}
