/*
 * Carries a notice that a user left a room: sender id, avatar, nickname and room id, all as
 * strings. It is encoded to UTF-8 JSON by encode and decoded by the byte[] constructor. For
 * Android IPC it is written by writeToParcel and rebuilt through CREATOR and the Parcel
 * constructor. obtain is the factory for senders, and the parcel writer and reader must keep the
 * same field order.
 */
package com.zalvitro.vivi.rongcloud.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户离开房间消息
 */
@MessageTag(value = "RoomFriendOut", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
@DestructionTag
public class RoomFriendOutMessage extends MessageContent {
    // 消息TAG
    private final String TAG = "RoomFriendOut";

    private String fromUserId;
    private String avatar;
    private String nicename;

    /**
     * The room id is kept as a string here, in the JSON payload and the parcel alike.
     */
    private String room_id;

    /**
     * Consumes the four strings written plainly, then the four written by ParcelUtils; the setters
     * overwrite the first reads, so the second group is what the fields hold. The order must match
     * writeToParcel.
     */
    public RoomFriendOutMessage(Parcel in) {
        this.fromUserId = in.readString();
        this.avatar = in.readString();
        this.nicename = in.readString();
        this.room_id = in.readString();
        setFromUserId(ParcelUtils.readFromParcel(in));
        setAvatar(ParcelUtils.readFromParcel(in));
        setNicename(ParcelUtils.readFromParcel(in));
        setRoom_id(ParcelUtils.readFromParcel(in));
    }

    public RoomFriendOutMessage(String fromUserId, String avatar, String nicename, String room_id) {
        this.fromUserId = fromUserId;
        this.avatar = avatar;
        this.nicename = nicename;
        this.room_id = room_id;
    }

    /**
     * Missing keys leave their fields null. If parsing fails, the exception is only logged and
     * every field stays null.
     */
    public RoomFriendOutMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // optString returns a non-string value as text, so a numeric 15 under "fromUserId" is
            // stored as "15".
            if (jsonObj.has("fromUserId"))
                setFromUserId(jsonObj.optString("fromUserId"));
            if (jsonObj.has("avatar"))
                setAvatar(jsonObj.optString("avatar"));
            if (jsonObj.has("nicename"))
                setNicename(jsonObj.optString("nicename"));
            if (jsonObj.has("room_id"))
                setRoom_id(jsonObj.optString("room_id"));

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * 实例化消息
     *
     * @return 消息实例。
     */
    public static RoomFriendOutMessage obtain(String fromUserId, String avatar, String nicename, String room_id) {
        return new RoomFriendOutMessage(fromUserId, avatar, nicename, room_id);
    }

    @Override
    public byte[] encode() {
        // put with a null value removes that key, so a null avatar, for example, is absent from
        // the payload and decodes back to null.
        JSONObject data = new JSONObject();
        try {
            data.put("fromUserId", getFromUserId());
            data.put("avatar", getAvatar());
            data.put("nicename", getNicename());
            data.put("room_id", this.room_id);

        } catch (Exception e) {

            Log.e(TAG, e.getMessage());


        }
        try {
            // Returns null only when the UTF-8 charset is unavailable.
            return data.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Layout: fromUserId, avatar, nicename, room_id as plain strings, followed by the same
        // four via ParcelUtils.
        dest.writeString(this.fromUserId);
        dest.writeString(this.avatar);
        dest.writeString(this.nicename);
        dest.writeString(this.room_id);
        ParcelUtils.writeToParcel(dest, getFromUserId());
        ParcelUtils.writeToParcel(dest, getAvatar());
        ParcelUtils.writeToParcel(dest, getNicename());
        ParcelUtils.writeToParcel(dest, getRoom_id());
    }

    /**
     * Parcelable entry point; it delegates to the Parcel constructor, so any change to the layout
     * must be made there too.
     */
    public static final Creator<RoomFriendOutMessage> CREATOR = new Creator<RoomFriendOutMessage>() {

        @Override
        public RoomFriendOutMessage createFromParcel(Parcel source) {
            return new RoomFriendOutMessage(source);
        }

        @Override
        public RoomFriendOutMessage[] newArray(int size) {
            return new RoomFriendOutMessage[size];
        }
    };


    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNicename() {
        return nicename;
    }

    public void setNicename(String nicename) {
        this.nicename = nicename;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

}
