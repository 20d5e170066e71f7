/*
 * Sends one report request: report_qutoutiao puts os, imeimd5 and op on a GetBuilder for the
 * report path and passes it to the shared HttpAPIModel, with a plain response bean going to the
 * listener.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class MonitorModel {
    private static MonitorModel instance;

    public static MonitorModel getInstance() {
        if (instance == null) {
            instance = new MonitorModel();
        }
        return instance;
    }

    private static String REPORT_QUTOUTIAO = "/qutoutiao/report";

    /**
     * os goes out as an int and the other two values as the strings given, none of them checked
     * here.
     */
    public void report_qutoutiao(int os, String imeimd5, String op, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(REPORT_QUTOUTIAO);
        builder.addParam("os", os);
        builder.addParam("imeimd5", imeimd5);
        builder.addParam("op", op);
        HttpAPIModel.getInstance().doGet(builder, BaseResponseBean.class,listener);
    }
}
