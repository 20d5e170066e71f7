/*
 * Sends action log records: log puts type, params and params2 on a request to the log path and
 * hands it to the shared HttpAPIModel, with a plain response bean going to the listener. The
 * public int constants are values that callers can supply, but log accepts any int without
 * checking it against them.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class LogModel {
    public static final int LOG_TYPE = 32;

    public static final int LOG_PARAMS_GIFT = 1;
    public static final int LOG_PARAMS_DIAMOND = 2;
    public static final int LOG_PARAMS_MEMBER = 3;
    public static final int LOG_PARAMS_DYNAMIC = 4;
    public static final int LOG_PARAMS_CHAT = 5;
    public static final int LOG_PARAMS_VOICE = 6;
    public static final int LOG_PARAMS_GAME = 7;
    public static final int LOG_MODIFY_INFO = 8;
    public static final int LOG_ENTER_ROOM = 9;
    public static final int LOG_EXIT_ROOM = 10;
    public static final int LOG_CLOSE_ROOM = 11;

    private static LogModel logModel;

    private static final String log = "/action_log/log";

    public static LogModel getInstance() {
        if (logModel == null) {
            logModel = new LogModel();
        }
        return logModel;
    }

    /**
     * params2 is a long, wider than the other two values, and all three are sent on every call,
     * zeros included.
     */
    public void log(int type, int params, long params2, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder builder = new GetBuilder(log);
        builder.addParam("type",type);
        builder.addParam("params",params);
        builder.addParam("params2",params2);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }
}
