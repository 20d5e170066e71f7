/*
 * Defines String constants that serve as event tags. Each value is identical to its field name, so
 * a tag read from a message or a log matches its constant directly. Nothing here sends or receives
 * anything. A sender and a receiver match only when both use the same constant, and a mistyped
 * literal would silently never match.
 */
package com.zalvitro.vivi.event;

public class EventBusTag {
    public static final String GIVE_FRIEND_BUY = "GIVE_FRIEND_BUY";
    public static final String UPDATE_AUTH_STATE = "UPDATE_AUTH_STATE";
    public static final String HIDE_SUSPEND_VIEW = "HIDE_SUSPEND_VIEW";

    public static final String CHANGE_ROOM_TYPE = "CHANGE_ROOM_TYPE";

    public static final String CLOSE_STRIKE_UP = "CLOSE_STRIKE_UP";


    public static final String ROOM_CLOSE = "ROOM_CLOSE";//房间关闭掉的广播


    public static final String LEAVE_ROOM = "LEAVE_ROOM";
    public static final String JOIN_ROOM = "JOIN_ROOM";
    public static final String JOIN_MY_ROOM = "JOIN_MY_ROOM";

    public static final String GIVE_GIFT = "GIVE_GIFT";
    public static final String HINT_ROOM = "HINT_ROOM";

    public static final String GIVE_FRIEND_GIFT = "GIVE_FRIEND_GIFT";//赠送礼物给好友成功的通知
    public static final String SEND_USER_REFRESH_BROADCAST_EVENT = "SEND_USER_REFRESH_BROADCAST_EVENT";//发送更新用户信息广播
    public static final String SEND_ROOM_REFRESH_BROADCAST_EVENT = "SEND_ROOM_REFRESH_BROADCAST_EVENT";//发送更新房间信息广播

    //推广
    public static final String SEND_INVITE_FRIENDS = "SEND_INVITE_FRIENDS";
    //融云im消息
    public static final String UPDATE_ROOM_RONGIM_MESSAGE = "UPDATE_ROOM_RONGIM_MESSAGE";
}
