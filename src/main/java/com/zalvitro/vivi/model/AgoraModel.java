/*
 * Lazily created singleton that requests an Agora token by sending a GET request through
 * HttpAPIModel. The response is parsed as AgoraBean and passed to the listener.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.AgoraBean;

public class AgoraModel {
    private final String GET_TOKEN = "/agora/get_token";

    private static AgoraModel agoraModel;

    public static AgoraModel getInstance() {
        if (agoraModel == null) {
            agoraModel = new AgoraModel();
        }
        return agoraModel;
    }

    /**
     * get token
     *
     * @param httpAPIListener
     */
    public void getToken(HttpAPIModel.HttpAPIListener<AgoraBean> httpAPIListener) {
        // A GET with no parameters.
        GetBuilder builder=new GetBuilder(GET_TOKEN);
        HttpAPIModel.getInstance().doGet(builder,AgoraBean.class,httpAPIListener);
    }
}
