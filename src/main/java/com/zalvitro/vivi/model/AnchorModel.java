/*
 * Lazily created singleton covering the anchor application flow. It fetches the current user's
 * application and submits a new one, both as parameterless GETs through HttpAPIModel. Responses
 * are parsed as AnchorInfoBean and BaseResponseBean.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.anchor.AnchorInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class AnchorModel {
    private final static String APPLY = "/anchor/apply";
    private final static String GET_APPLY = "/anchor/get_apply";

    private static AnchorModel anchorModel;

    /**
     * The instance is created on the first call and reused after that.
     */
    public static AnchorModel getInstance() {
        if (anchorModel == null) {
            anchorModel = new AnchorModel();
        }
        return anchorModel;
    }

    /**
     * 获取用户的申请信息
     *
     * @param httpAPIListener
     */
    public void getApply(HttpAPIModel.HttpAPIListener<AnchorInfoBean> httpAPIListener) {
        GetBuilder builder = new GetBuilder(GET_APPLY);
        HttpAPIModel.getInstance().doGet(builder, AnchorInfoBean.class, httpAPIListener);
    }

    /**
     * 申请成为主播
     *
     * @param httpAPIListener
     */
    public void apply(HttpAPIModel.HttpAPIListener<BaseResponseBean> httpAPIListener) {
        // Submitting an application is also a GET and carries no parameters.
        GetBuilder builder = new GetBuilder(APPLY);
        HttpAPIModel.getInstance().doGet(builder, BaseResponseBean.class, httpAPIListener);
    }
}
