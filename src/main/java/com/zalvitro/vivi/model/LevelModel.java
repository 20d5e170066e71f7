/*
 * Sends one parameterless request on the /exp/get_my path through the shared HttpAPIModel and
 * expects a LevelBean in the listener; the model instance is created on first use and reused after
 * that.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.LevelBean;

public class LevelModel {
    private static LevelModel levelModel;

    private static final String GET_MY = "/exp/get_my";

    public static LevelModel getInstance() {
        if (levelModel == null) {
            levelModel = new LevelModel();
        }
        return levelModel;
    }

    public void getMyExp(HttpAPIModel.HttpAPIListener<LevelBean> listener){
        GetBuilder builder = new GetBuilder(GET_MY);
        HttpAPIModel.getInstance().doGet(builder,LevelBean.class,listener);
    }
}
