/*
 * Sends user feedback, and reports against a room or a user, each as a single POST through the
 * shared HttpAPIModel. The outcome reaches the caller's listener as a BaseResponseBean.
 * getInstance lazily creates one instance and returns it to every caller.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.PostBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class ReportModel {
    private static ReportModel reportModel;

    private static final String ADD_FEEDBACK = "/user/add_feedback";
    private static final String ADD_REPORT = "/report/add";//提交举报
    private static final String GET_REPORT_LIST = "/report/list";//获取举报列表
    /**
     * report() posts to this path, which holds the same string as ADD_REPORT.
     */
    private static final String REPORT = "/report/add";//举报


    /**
     * The first call creates the instance and later calls return that same object.
     */
    public static ReportModel getInstance() {
        if (reportModel == null) {
            reportModel = new ReportModel();
        }
        return reportModel;
    }


    /**
     * 提交反馈
     *
     * @param mobile:   手机号
     * @param content:  内容
     * @param smeta:    图片地址
     * @param listener
     */
    public void submitReport(String mobile, String content, String smeta, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // Feedback goes to the user feedback path, not to a report path, and all three strings are
        // added without null checks.
        PostBuilder builder = new PostBuilder(ADD_FEEDBACK);
        builder.addParam("mobile", mobile);
        builder.addParam("content", content);
        builder.addParam("smeta", smeta);
        HttpAPIModel.getInstance().doPost(builder, BaseResponseBean.class, listener);
    }


    /**
     * <p>描述：举报</p>
     *
     * @param type:      1: 房间 2：用户
     * @param target_id: 举报id（房间id，用户id）
     * @param reason:    举报标签
     * @param memo:      举报内容
     * @param smeta:     图片字符串地址，逗号分隔
     * @param listener
     */
    public void report(int type, int target_id, String reason, String memo, String smeta, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // smeta goes out as a single string, so joining several image addresses with commas is the
        // caller's job.
        PostBuilder builder = new PostBuilder(REPORT);
        builder.addParam("type", type);
        builder.addParam("target_id", target_id);
        builder.addParam("reason", reason);
        builder.addParam("memo", memo);
        builder.addParam("smeta", smeta);
        HttpAPIModel.getInstance().doPost(builder, BaseResponseBean.class, listener);
    }


}
