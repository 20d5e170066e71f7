/*
 * Lists a user's videos and a video's comments, adds comments, deletes or pins videos and fetches
 * top recommendations. Each method builds a GetBuilder or PostBuilder for its path and adds
 * parameters. It passes the builder with a result bean class and listener to HttpAPIModel.
 * addComment and deleteVideo use POST, and the rest use GET. The instance is created lazily by
 * getInstance.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.api.PostBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.SupportAnchorBean;
import com.zalvitro.vivi.model.bean.VideoBean;
import com.zalvitro.vivi.model.bean.VideoCommentBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class VideoModel {

    private static VideoModel videoModel;

    private static final String GET_USER_VIDEO_LIST = "/user_video/list";
    private static final String GET_COMMENT_LIST = "/user_video/list_comments";
    private static final String ADD_VIDEO_COMMENT = "/user_video/add_comment";
    private static final String DELETE_VIDEO = "/user_video/del_video";
    private static final String SET_TOP = "/user_video/set_top";
    private static final String GET_TOP_RECOMMENDS = "/user_video/list_top_recommends";

    public static VideoModel getInstance() {
        if (videoModel == null) {
            videoModel = new VideoModel();
        }
        return videoModel;
    }

    /**
     * userId is a String; first and limit page the list, so first=10 and limit=10 asks for the
     * second page.
     */
    public void getVideoList(String userId, int first, int limit, HttpAPIModel.HttpAPIListener<VideoBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_USER_VIDEO_LIST);
        getBuilder.addParam("user_id", userId);
        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", limit);
        HttpAPIModel.getInstance().doGet(getBuilder, VideoBean.class, listener);
    }

    /**
     * Pages the same way as getVideoList but is keyed by an int id.
     */
    public void getCommentList(int id, int first, int limit, HttpAPIModel.HttpAPIListener<VideoCommentBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_COMMENT_LIST);
        getBuilder.addParam("id", id);
        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", limit);
        HttpAPIModel.getInstance().doGet(getBuilder, VideoCommentBean.class, listener);
    }

    /**
     * targetId goes out as target_id, parntId as parent_id and uid under the name smeta.
     */
    public void addComment(int targetId, int parntId, String content,String uid, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        PostBuilder postBuilder = new PostBuilder(ADD_VIDEO_COMMENT);
        postBuilder.addParam("target_id", targetId);
        postBuilder.addParam("parent_id", parntId);
        postBuilder.addParam("content", content);
        postBuilder.addParam("smeta", uid);
        HttpAPIModel.getInstance().doPost(postBuilder, BaseResponseBean.class,listener);
    }
    public void deleteVideo(int id,HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        PostBuilder postBuilder = new PostBuilder(DELETE_VIDEO);
        postBuilder.addParam("id", id);
        HttpAPIModel.getInstance().doPost(postBuilder, BaseResponseBean.class,listener);
    }
    /**
     * Sends the id by GET, whereas deleteVideo posts its id.
     */
    public void setTop(int id,HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder builder=new GetBuilder(SET_TOP);
        builder.addParam("id",id);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }
    /**
     * Overloads getCommentList by parameter count, but it reads the top recommends path and parses
     * SupportAnchorBean rather than comments.
     */
    public void getCommentList(HttpAPIModel.HttpAPIListener<SupportAnchorBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_TOP_RECOMMENDS);
        HttpAPIModel.getInstance().doGet(getBuilder, SupportAnchorBean.class, listener);
    }
}
