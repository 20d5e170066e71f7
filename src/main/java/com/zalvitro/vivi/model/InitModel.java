/*
 * Fetches gift effects: getGiftEffectsList builds a parameterless request on the public
 * GIFT_EFFECTS_LIST path and passes it to the shared HttpAPIModel, which hands the result to the
 * listener as an EffectBean.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.EffectBean;

public class InitModel {
    private static InitModel instance;

    public static InitModel getInstance() {
        if (instance == null) {
            instance = new InitModel();
        }
        return instance;
    }

    public final static String GIFT_EFFECTS_LIST ="/gift/list_all_effects" ;

    public void getGiftEffectsList(HttpAPIModel.HttpAPIListener<EffectBean> listener){
        GetBuilder builder = new GetBuilder(GIFT_EFFECTS_LIST);
        HttpAPIModel.getInstance().doGet(builder,EffectBean.class,listener);
    }

}
