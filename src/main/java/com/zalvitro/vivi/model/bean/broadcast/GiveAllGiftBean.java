/*
 * Response holding a list of gift entries of the same type a message carries in giftsBean; the
 * list is stored and returned by reference.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class GiveAllGiftBean extends BaseResponseBean {
    private List<GiveGiftBean.InfoBean> info;
    public List<GiveGiftBean.InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<GiveGiftBean.InfoBean> info) {
        this.info = info;
    }




}
