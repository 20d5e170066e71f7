/*
 * Wraps a list of messages; unlike the response types in this package, it does not extend the
 * response base.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import java.util.List;

public class BroadcastMessageListBean {

    private List<BroadcastMessageBean> info;

    public List<BroadcastMessageBean> getInfo() {
        return info;
    }

    public void setInfo(List<BroadcastMessageBean> info) {
        this.info = info;
    }
}
