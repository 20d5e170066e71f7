/*
 * Wraps friend, message and chat-limit requests. Every method builds a GetBuilder on one path
 * constant, adds its arguments, and passes the builder to the shared HttpAPIModel with the reply
 * class and the caller's listener. The two readAllMessage overloads call the same path and differ
 * only in whether a type parameter is added. All methods return void, so results reach callers
 * only through listeners.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.FriendBean;
import com.zalvitro.vivi.model.bean.InRoomBean;
import com.zalvitro.vivi.model.bean.MessageBean;
import com.zalvitro.vivi.model.bean.UnreadMessageBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.chat.ChatLimitBean;

public class MessageModel {
    private static MessageModel messageModel;

    private static final String GET_LIST_FRIEND = "/friend/list";
    private static final String GET_MESSAGE_LIST = "/message/list";
    private static final String GET_MESSAGE = "/message/get";
    private static final String GET_UNREAD_COUNT = "/message/stat_unread_count";
    private static final String GET_READ_ALL = "/message/read_all";
    private static final String GET_IN_ROOM_FRIEND = "/broadcast/list_friends";
    private static final String GET_SEND_LIMIT = "/action_log/im_to";


    public static MessageModel getInstance() {
        if (messageModel == null) {
            messageModel = new MessageModel();
        }
        return messageModel;
    }

    public void getFriend(HttpAPIModel.HttpAPIListener<FriendBean> listioner){
        GetBuilder builder = new GetBuilder(GET_LIST_FRIEND);
        HttpAPIModel.getInstance().doGet(builder,FriendBean.class,listioner);
    }

    /**
     * page and pageSize go out under the keys first and limit with no conversion, so whatever the
     * caller passes as page is what the server receives as first.
     */
    public void getMessageList(int type, int page, int pageSize, HttpAPIModel.HttpAPIListener<MessageBean> listener){
        GetBuilder builder = new GetBuilder(GET_MESSAGE_LIST);
        builder.addParam("type",type);
        builder.addParam("first",page);
        builder.addParam("limit",pageSize);
        HttpAPIModel.getInstance().doGet(builder,MessageBean.class,listener);
    }

    /**
     * Only the plain response bean is parsed from the reply, even though a single message is
     * requested by its int id.
     */
    public void getMessage(int id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(GET_MESSAGE);
        builder.addParam("id",id);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }

    public void getUnreadMessage(HttpAPIModel.HttpAPIListener<UnreadMessageBean> listener){
        GetBuilder builder = new GetBuilder(GET_UNREAD_COUNT);
        HttpAPIModel.getInstance().doGet(builder,UnreadMessageBean.class,listener);
    }

    /**
     * Adds no type parameter, whereas the overload below adds one, so the choice of overload
     * decides whether the request carries type at all.
     */
    public void readAllMessage(HttpAPIModel.HttpAPIListener<UnreadMessageBean> listener){
        GetBuilder builder = new GetBuilder(GET_READ_ALL);
        HttpAPIModel.getInstance().doGet(builder,UnreadMessageBean.class,listener);
    }

    public void readAllMessage(int type,HttpAPIModel.HttpAPIListener<UnreadMessageBean> listener){
        GetBuilder builder = new GetBuilder(GET_READ_ALL);
        builder.addParam("type",type);
        HttpAPIModel.getInstance().doGet(builder,UnreadMessageBean.class,listener);
    }

    public void getInRoomFriend(HttpAPIModel.HttpAPIListener<InRoomBean> listener){
        GetBuilder builder = new GetBuilder(GET_IN_ROOM_FRIEND);
        HttpAPIModel.getInstance().doGet(builder,InRoomBean.class,listener);
    }

    /**
     * Sends the message text itself along with the target, and the outcome comes back in
     * ChatLimitBean; targetId is a long here, while getMessage takes an int id.
     */
    public void getSendLimit(long targetId, String content, HttpAPIModel.HttpAPIListener<ChatLimitBean> listener){
        GetBuilder builder = new GetBuilder(GET_SEND_LIMIT);
        builder.addParam("target_id", targetId);
        builder.addParam("content", content);
        HttpAPIModel.getInstance().doGet(builder, ChatLimitBean.class, listener);
    }
}
