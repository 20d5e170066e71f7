/*
 * Lazily created singleton for chat-related GET requests through HttpAPIModel: random video
 * matching, plus logging when a photo or a voice clip is viewed. Matching is parsed as
 * MatterUserBean. Both log calls send the resource URL as a "url" query parameter and are parsed
 * as WatchBean.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.chat.MatterUserBean;
import com.zalvitro.vivi.model.bean.chat.WatchBean;

public class ChatModel {
    private final static String MATCH_USER = "/user_video/match_user";
    private final static String WATCH_PHOTO = "/action_log/watch_photo";
    private final static String WATCH_SOUND = "/action_log/watch_sound";

    private static ChatModel chatModel;

    /**
     * The instance is created on the first call and shared by every caller after that.
     */
    public static ChatModel getInstance() {
        if (chatModel == null) {
            chatModel = new ChatModel();
        }
        return chatModel;
    }


    /**
     * 视频聊天 随机找人
     *
     * @param httpAPIListener
     */
    public void matchUser(HttpAPIModel.HttpAPIListener<MatterUserBean> httpAPIListener) {
        // The request carries no parameters, so matching criteria are not sent from this method.
        GetBuilder builder = new GetBuilder(MATCH_USER);
        HttpAPIModel.getInstance().doGet(builder, MatterUserBean.class, httpAPIListener);
    }

    /**
     * 上报看图日志
     *
     * @param url             资源地址
     * @param httpAPIListener
     */
    public void watchPhoto(String url, HttpAPIModel.HttpAPIListener<WatchBean> httpAPIListener) {
        GetBuilder builder = new GetBuilder(WATCH_PHOTO);
        // The URL is the only parameter, and the endpoint is the only difference between
        // watchPhoto and watchSound.
        builder.addParam("url", url);
        HttpAPIModel.getInstance().doGet(builder, WatchBean.class, httpAPIListener);
    }

    /**
     * 上报播放语音日志
     *
     * @param url             资源地址
     * @param httpAPIListener
     */
    public void watchSound(String url, HttpAPIModel.HttpAPIListener<WatchBean> httpAPIListener) {
        GetBuilder builder = new GetBuilder(WATCH_SOUND);
        builder.addParam("url", url);
        HttpAPIModel.getInstance().doGet(builder, WatchBean.class, httpAPIListener);
    }


}
