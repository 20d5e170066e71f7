/*
 * Response holding game entries grouped as a list of inner lists, where any inner list may be
 * empty, plus an errMsg value of any type that the annotation binds to the field errMsgX.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.google.gson.annotations.SerializedName;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class AllGameListBean extends BaseResponseBean {

    @SerializedName("errMsg")
    private Object errMsgX;
    private List<List<GameListBean.InfoBean>> info;

    public Object getErrMsgX() {
        return errMsgX;
    }

    public void setErrMsgX(Object errMsgX) {
        this.errMsgX = errMsgX;
    }

    public List<List<GameListBean.InfoBean>> getInfo() {
        return info;
    }

    public void setInfo(List<List<GameListBean.InfoBean>> info) {
        this.info = info;
    }

}
