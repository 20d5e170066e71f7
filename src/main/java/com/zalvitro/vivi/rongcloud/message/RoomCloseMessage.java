/*
 * Carries a room-close notice (room id, owner id, title, owner name) through RongCloud messaging
 * in two forms. One form is a UTF-8 JSON payload built by encode and read back by the byte[]
 * constructor. The other is an Android Parcel written by writeToParcel and rebuilt through CREATOR
 * and the Parcel constructor. Senders create instances with obtain, and the SDK drives the encode
 * and parcel methods.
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
 * 关闭房间
 */
@MessageTag(value = "RoomClose", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
@DestructionTag
public class RoomCloseMessage extends MessageContent {
    // 消息TAG
    private final String TAG = "RoomCloseMessage";
    /**
     * The ids are longs both in JSON and in the parcel; a payload lacking these keys leaves them
     * at 0.
     */
    private long roomId;
    private long roomMasterId;
    private String roomTitle;
    private String roomMasterName;

    public RoomCloseMessage(long roomId, long roomMasterId, String roomTitle, String roomMasterName) {
        this.roomId = roomId;
        this.roomMasterId = roomMasterId;
        this.roomTitle = roomTitle;
        this.roomMasterName = roomMasterName;
    }

    /**
     * Reads must mirror writeToParcel exactly: four plain values (long, long, string, string),
     * then the same four in ParcelUtils form. The setters overwrite the plain reads, so the fields
     * keep the second group; dropping either group would misalign every later read.
     */
    public RoomCloseMessage(Parcel in) {
        this.roomId = in.readLong();
        this.roomMasterId = in.readLong();
        this.roomTitle = in.readString();
        this.roomMasterName = in.readString();
        setRoomId(ParcelUtils.readLongFromParcel(in));
        setRoomMasterId(ParcelUtils.readLongFromParcel(in));
        setRoomTitle(ParcelUtils.readFromParcel(in));
        setRoomMasterName(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes what encode produced. An absent key leaves its field at the default (0 or null); a
     * parse failure is only logged, leaving all fields at defaults.
     */
    public RoomCloseMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // optLong turns a numeric string such as "42" into 42 and yields 0 for a value it
            // cannot read as a number.
            if (jsonObj.has("roomId"))
                setRoomId(jsonObj.optLong("roomId"));
            if (jsonObj.has("roomMasterId"))
                setRoomMasterId(jsonObj.optLong("roomMasterId"));
            if (jsonObj.has("roomTitle"))
                setRoomTitle(jsonObj.optString("roomTitle"));
            if (jsonObj.has("roomMasterName"))
                setRoomMasterName(jsonObj.optString("roomMasterName"));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * 实例化消息
     *
     * @return 消息实例。
     */
    public static RoomCloseMessage obtain(long roomId, long roomMasterId, String roomTitle, String roomMasterName) {

        return new RoomCloseMessage(roomId, roomMasterId, roomTitle, roomMasterName);
    }

    @Override
    public byte[] encode() {
        // put with a null title or name removes that key, so after decoding the field is null
        // rather than the text "null".
        JSONObject data = new JSONObject();
        try {
            data.put("roomId", getRoomId());
            data.put("roomMasterId", getRoomMasterId());
            data.put("roomTitle", getRoomTitle());
            data.put("roomMasterName", getRoomMasterName());
        } catch (Exception e) {

            Log.e(TAG, e.getMessage());


        }
        try {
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

        // Parcel layout: the four fields as plain values, then again through ParcelUtils, in the
        // order the Parcel constructor consumes them.
        dest.writeLong(roomId);
        dest.writeLong(roomMasterId);
        dest.writeString(roomTitle);
        dest.writeString(roomMasterName);
        ParcelUtils.writeToParcel(dest, getRoomId());
        ParcelUtils.writeToParcel(dest, getRoomMasterId());
        ParcelUtils.writeToParcel(dest, getRoomTitle());
        ParcelUtils.writeToParcel(dest, getRoomMasterName());
    }
    /**
     * Parcelable entry point; every instance it builds goes through the Parcel constructor and so
     * shares its read order.
     */
    public static final Creator<RoomCloseMessage> CREATOR = new Creator<RoomCloseMessage>() {

        @Override
        public RoomCloseMessage createFromParcel(Parcel source) {
            return new RoomCloseMessage(source);
        }

        @Override
        public RoomCloseMessage[] newArray(int size) {
            return new RoomCloseMessage[size];
        }
    };

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomMasterId() {
        return roomMasterId;
    }

    public void setRoomMasterId(long roomMasterId) {
        this.roomMasterId = roomMasterId;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public String getRoomMasterName() {
        return roomMasterName;
    }

    public void setRoomMasterName(String roomMasterName) {
        this.roomMasterName = roomMasterName;
    }
}
