/*
 * Loads the task list, claims a task's reward and reports a share. All three calls go over GET
 * through HttpAPIModel, using one lazily created instance. Only getReward sends a parameter.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.TaskBean;
import com.zalvitro.vivi.model.bean.TaskCenterBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class TaskModel {

    private static TaskModel taskModel;
    private static final String GET_TASKS = "/task/get_tasks";
    private static final String GET_REWARD = "/task/reward_task";
    private static final String AFTER_SHARE = "/after_share";

    public static TaskModel getInstance() {
        if (taskModel == null) {
            taskModel = new TaskModel();
        }
        return taskModel;
    }

    public void getTask( HttpAPIModel.HttpAPIListener<TaskCenterBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_TASKS);
        HttpAPIModel.getInstance().doGet(getBuilder, TaskCenterBean.class, listener);
    }

    /**
     * The id goes out under the name task_id, and the answer is parsed as TaskBean, not the
     * TaskCenterBean that getTask uses.
     */
    public void getReward(int id,HttpAPIModel.HttpAPIListener<TaskBean> listener){
        GetBuilder getBuilder = new GetBuilder(GET_REWARD);
        getBuilder.addParam("task_id",id);
        HttpAPIModel.getInstance().doGet(getBuilder, TaskBean.class, listener);
    }

    /**
     * Sends no parameters and expects only a BaseResponseBean back.
     */
    public void afterShare(HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder getBuilder = new GetBuilder(AFTER_SHARE);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }
}
