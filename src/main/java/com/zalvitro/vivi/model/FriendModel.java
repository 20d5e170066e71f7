/*
 * Sends friend and follow requests: adding, answering and deleting friends, following and
 * unfollowing users, a greeting, a gift to friends, and clearing friend messages. Every method
 * builds a GetBuilder on one fixed path, attaches its arguments, and passes it with the reply
 * class and the listener to HttpAPIModel.getInstance().doGet. Only giveGift changes its input
 * before sending: it trims one trailing comma from the target id list. The only shared state is
 * the lazily created instance.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.GiveGiftBean;

/**
 * 好友
 */

public class FriendModel {
    /**
     * The one shared instance, created by the first getInstance call.
     */
    private static FriendModel friendModel;
    private static final String ADD_FRIEND = "/friend/add";
    private static final String ANSWER_FRIEND = "/friend/answer_add";
    private static final String DEL_FRIEND = "/friend/del";
    private static final String ADD_FAV = "/user/add_fav";
    private static final String DEL_FAV = "/user/del_fav";
    private static final String AFTER_SEND = "/friend/after_send";
    private static final String GIVE_GIFT = "/friend/give_gift";
    private static final String CLEAR_ALL_FRIEND_MSG = "/message/clear_all_friend_msg";

    public static FriendModel getInstance() {
        if (friendModel == null) {
            friendModel = new FriendModel();
        }
        return friendModel;
    }

    /**
     * 忽略最近联系人
     */
    public void clearAllFriendMsg(HttpAPIModel.HttpAPIListener<BaseResponseBean> responseListener) {
        // No parameters are sent, so the clear applies to whatever the server ties to the current
        // session.
        GetBuilder getBuilder = new GetBuilder(CLEAR_ALL_FRIEND_MSG);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, responseListener);
    }

    /**
     * 添加好友
     *
     * @param user_id
     */
    public void addFriend(String user_id, HttpAPIModel.HttpAPIListener<BaseResponseBean> responseListener) {
        GetBuilder getBuilder = new GetBuilder(ADD_FRIEND);
        // The user id is sent as "target_id"; delFriend, addFav and delFav send their ids under
        // the same name.
        getBuilder.addParam("target_id", user_id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, responseListener);
    }

    /**
     * 回应好友请求
     *
     * @param id
     */
    public void answerAddFriend(String id, int accept, HttpAPIModel.HttpAPIListener<BaseResponseBean> responseListener) {
        GetBuilder getBuilder = new GetBuilder(ANSWER_FRIEND);
        getBuilder.addParam("id", id);
        // accept is passed through as an int without a range check.
        getBuilder.addParam("accept", accept);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, responseListener);
    }

    /**
     * 删除好友
     *
     * @param user_id
     */
    public void delFriend(String user_id, HttpAPIModel.HttpAPIListener<BaseResponseBean> responseListener) {
        GetBuilder getBuilder = new GetBuilder(DEL_FRIEND);
        getBuilder.addParam("target_id", user_id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, responseListener);
    }

    /**
     * 关注
     *
     * @param user_id
     * @param responseListener
     */
    public void addFav(String user_id, HttpAPIModel.HttpAPIListener<BaseResponseBean> responseListener) {
        GetBuilder getBuilder = new GetBuilder(ADD_FAV);
        getBuilder.addParam("target_id", user_id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, responseListener);
    }

    /**
     * 取消关注
     *
     * @param user_id
     * @param responseListener
     */
    public void delFav(String user_id, HttpAPIModel.HttpAPIListener<BaseResponseBean> responseListener) {
        GetBuilder getBuilder = new GetBuilder(DEL_FAV);
        getBuilder.addParam("target_id", user_id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, responseListener);
    }

    //打招呼
    public void sendAfterSend(String id,HttpAPIModel.HttpAPIListener<BaseResponseBean> httpAPIListener){
        GetBuilder getBuilder = new GetBuilder(AFTER_SEND);
        // Unlike the other methods in this class, the id goes out under "user_id".
        getBuilder.addParam("user_id",id);
        HttpAPIModel.getInstance().doGet(getBuilder,BaseResponseBean.class,httpAPIListener);
    }

    //送某个好友礼物
    public void giveGift(String target_id,int gift_id,int count,int fromSource,final HttpAPIModel.HttpAPIListener<GiveGiftBean> responseListener){
        GetBuilder getBuilder = new GetBuilder(GIVE_GIFT);
        String tar_id;
        // 去掉末尾多余的逗号
        if (target_id.endsWith(",")){
            tar_id = target_id.substring(0,target_id.length()-1);
        }else {
            tar_id = target_id;
        }
        getBuilder.addParam("target_id",tar_id);
        getBuilder.addParam("gift_id",gift_id);
        getBuilder.addParam("count",count);
        getBuilder.addParam("from_source",fromSource);
        // The reply is parsed into GiveGiftBean rather than BaseResponseBean, so the listener
        // receives the gift result data.
        HttpAPIModel.getInstance().doGet(getBuilder,GiveGiftBean.class,responseListener);
    }

}
