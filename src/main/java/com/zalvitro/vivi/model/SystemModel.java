/*
 * Sends two system calls through one lazily created instance. modification posts a JSON string to
 * the settings path and parses a PersonalInfoBean, and updateApk queries the version path for a
 * VersionInfoBean. Both hand their builder and listener to HttpAPIModel.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.api.PostBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.PersonalInfoBean;
import com.zalvitro.vivi.model.bean.VersionInfoBean;

public class SystemModel {

    private static SystemModel model;

    private static final String GET_SETTING = "/user/modify_setting_json";
    private static final String GET_VERSION = "/get_version";

    public static SystemModel getInstance(){
        if (model == null) {
            model = new SystemModel();
        }
        return model;
    }

    public void modification(String json, HttpAPIModel.HttpAPIListener<PersonalInfoBean> listener) {
        PostBuilder postBuilder = new PostBuilder(GET_SETTING);
        postBuilder.addParam("json", json);
        HttpAPIModel.getInstance().doPost(postBuilder,PersonalInfoBean.class ,listener);
    }

    public void updateApk(String char_name, HttpAPIModel.HttpAPIListener<VersionInfoBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_VERSION);
        // name is always the literal android; the caller's char_name goes out under the key
        // chan_name.
        getBuilder.addParam("name", "android");
        getBuilder.addParam("chan_name", char_name);
        HttpAPIModel.getInstance().doGet(getBuilder, VersionInfoBean.class, listener);
    }
}
