/*
 * Lazily created singleton that saves a recording's metadata to the user's sound endpoint. It
 * sends a POST through HttpAPIModel and parses the reply as BaseUploadRespBean.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.PostBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.base.BaseUploadRespBean;

public class AudioModel {
    private final static String UPDATE_SOUND = "/user/update_sound";

    private static AudioModel audioModel;

    public static AudioModel getInstance() {
        if (audioModel == null) {
            audioModel = new AudioModel();
        }
        return audioModel;
    }

    /**
     * 保存录音信息
     *
     * @param key
     * @param hash
     * @param length
     * @param httpAPIListener
     */
    public void uploadAudio(String key, String hash, long length, HttpAPIModel.HttpAPIListener<BaseUploadRespBean> httpAPIListener) {
        // The storage key, the content hash and the length are sent as form parameters, so the
        // file must already be uploaded and only its metadata is saved here.
        PostBuilder postBuilder = new PostBuilder(UPDATE_SOUND);
        postBuilder.addParam("hash", hash);
        postBuilder.addParam("key", key);
        // The length is a long and is passed to addParam without conversion.
        postBuilder.addParam("length", length);
        HttpAPIModel.getInstance().doPost(postBuilder, BaseUploadRespBean.class, httpAPIListener);

    }

}
