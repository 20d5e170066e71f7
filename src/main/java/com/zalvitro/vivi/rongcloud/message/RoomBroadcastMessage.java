/*
 * Defines a room broadcast message with a room id, a room master id, a user's id, nickname and
 * avatar, and a text content. The three ids are longs. The RongCloud IM library identifies it by
 * the RoomBroadcast type name. encode turns the fields into UTF-8 JSON, and the byte-array
 * constructor restores whichever keys are present. writeToParcel and the Parcel constructor share
 * a fixed order that differs from the declaration order, and CREATOR connects unparcelling to that
 * constructor.
 */
package com.zalvitro.vivi.rongcloud.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@DestructionTag
@MessageTag(value = "RoomBroadcast",flag = 3)
public class RoomBroadcastMessage extends MessageContent {

    private final String TAG = "RoomBroadcast";

    /**
     * The three ids are longs throughout: JSON numbers on the wire and writeLong in the Parcel.
     */
    private long roomId;
    private long roomMasterId;
    private long userId;
    private String userAvatar;
    private String userNicename;
    private String content;

    /**
     * Takes userNicename before userAvatar, the reverse of the field declarations, so callers must
     * pass the arguments in this order.
     */
    public static RoomBroadcastMessage obtain(long roomId,long roomMasterId,long userId,String userNicename, String userAvatar, String content) {
        return new RoomBroadcastMessage(roomId, roomMasterId,userId,userNicename, userAvatar, content);
    }

    public RoomBroadcastMessage(long roomId,long roomMasterId, long userId,String userNicename, String userAvatar, String content) {
        this.roomId = roomId;
        this.roomMasterId = roomMasterId;
        this.userId = userId;
        this.userNicename = userNicename;
        this.userAvatar = userAvatar;
        this.content = content;
    }
    /**
     * Decodes the JSON from encode. Each field is set only when its key exists, so missing ids
     * stay 0 and missing strings stay null. optLong reads a numeric string such as "1024" as 1024
     * and a non-numeric value as 0. A parse failure is logged and leaves every field at its
     * default.
     */
    public RoomBroadcastMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("roomId"))
                setRoomId(jsonObj.optLong("roomId"));
            if (jsonObj.has("roomMasterId"))
                setRoomMasterId(jsonObj.optLong("roomMasterId"));
            if (jsonObj.has("userId"))
                setUserId(jsonObj.optLong("userId"));
            if (jsonObj.has("userNicename"))
                setUserNicename(jsonObj.optString("userNicename"));
            if (jsonObj.has("userAvatar"))
                setUserAvatar(jsonObj.optString("userAvatar"));
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * 构造函数
     *
     * @param in 初始化传入的 Parcel
     */
    public RoomBroadcastMessage(Parcel in) {
        // Reads in writeToParcel's order, roomMasterId, userId, roomId, not the declaration order.
        // Then it reads the ParcelUtils copies in the order roomId, roomMasterId, userId, and
        // those replace the first values through the setters. Changing the order on only one side
        // would mix up the three ids, because all three are longs and nothing in the data tells
        // them apart.
        roomMasterId = in.readLong();
        userId = in.readLong();
        roomId = in.readLong();
        userNicename = in.readString();
        userAvatar = in.readString();
        content = in.readString();
        setRoomId(ParcelUtils.readLongFromParcel(in));
        setRoomMasterId(ParcelUtils.readLongFromParcel(in));
        setUserId(ParcelUtils.readLongFromParcel(in));
        setUserNicename(ParcelUtils.readFromParcel(in));
        setUserAvatar(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 序列化此消息，格式化成 json 数据并以 UTF-8 编码返回。
     */
    @Override
    public byte[] encode() {
        // Keys written here are the same names the byte-array constructor checks. A null string
        // makes JSONObject.put drop the key, so it decodes back to null.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("roomId", getRoomId());
            jsonObj.put("roomMasterId", getRoomMasterId());
            jsonObj.put("userId", getUserId());
            jsonObj.put("userNicename", getUserNicename());
            jsonObj.put("userAvatar", getUserAvatar());
            jsonObj.put("content", getContent());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Only reached when the UTF-8 conversion throws; the caller then receives null.
        return null;
    }


    /**
     * 写入 Parcelable 对象的封装实现。
     *
     * @param dest  包裹传递数据的 Parcel
     * @param flags 此 Parcelable 对象的编码的附加标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first block writes roomMasterId, userId, roomId in that order, and the ParcelUtils
        // block writes roomId, roomMasterId, userId. The Parcel constructor mirrors both orders
        // exactly, so any change here must be matched there.
        dest.writeLong(roomMasterId);
        dest.writeLong(userId);
        dest.writeLong(roomId);
        dest.writeString(userNicename);
        dest.writeString(userAvatar);
        dest.writeString(content);

        ParcelUtils.writeToParcel(dest, getRoomId());
        ParcelUtils.writeToParcel(dest, getRoomMasterId());
        ParcelUtils.writeToParcel(dest, getUserId());
        ParcelUtils.writeToParcel(dest, getUserNicename());
        ParcelUtils.writeToParcel(dest, getUserAvatar());
        ParcelUtils.writeToParcel(dest, getContent());

    }

    /**
     * Parcelable factory that rebuilds messages through the Parcel constructor and creates typed
     * arrays on request.
     */
    public static final Parcelable.Creator<RoomBroadcastMessage> CREATOR = new Parcelable.Creator<RoomBroadcastMessage>() {

        /**
         * 包含 Parcelable 的 Creator/Un-creator，以便从一个 Parcel 中检索 Parcelable 对象。
         *
         * @param source 包含已编码数据的 Parcel
         * @return 已编码数据的一个新实例
         */
        @Override
        public RoomBroadcastMessage createFromParcel(Parcel source) {
            return new RoomBroadcastMessage(source);
        }

        /**
         * 为 Parcelable 类创建一个数组
         *
         * @param size 数组大小
         * @return 大小已指定的一组
         */
        @Override
        public RoomBroadcastMessage[] newArray(int size) {
            return new RoomBroadcastMessage[size];
        }
    };

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getUserNicename() {
        return userNicename;
    }

    public void setUserNicename(String userNicename) {
        this.userNicename = userNicename;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getRoomMasterId() {
        return roomMasterId;
    }

    public void setRoomMasterId(long roomMasterId) {
        this.roomMasterId = roomMasterId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
