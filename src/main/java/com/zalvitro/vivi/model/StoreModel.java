/*
 * Fetches the equipment catalogue for a single type through the shared HttpAPIModel and delivers
 * it to the listener as a StoreBean. getInstance lazily creates one instance and reuses it.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.StoreBean;

public class StoreModel {
    private static StoreModel storeModel;
    private static final String GET_LIST = "/equipment/list";//获取装备列表

    public static StoreModel getInstance() {
        if (storeModel == null) {
            storeModel = new StoreModel();
        }
        return storeModel;
    }

    /**
     * 获取装备列表
     * type  类型
     * <p/>
     * 0：聊天框
     * <p/>
     * 1：头像框
     * <p/>
     * 2：进场动画
     * <p/>
     * 3：聊天气泡
     * <p/>
     * 4：麦上装饰
     * <p/>
     * 5：礼物
     */
    public void getList(int type, HttpAPIModel.HttpAPIListener<StoreBean> listener) {
        // type is the only filter, so each call returns the items of one type.
        GetBuilder getBuilder = new GetBuilder(GET_LIST);
        getBuilder.addParam("type", type);
        HttpAPIModel.getInstance().doGet(getBuilder, StoreBean.class, listener);
    }

}
