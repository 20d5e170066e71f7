/*
 * Carries a friend request as RongCloud message content made of four strings: sender id, avatar,
 * nickname and a text. It has two encodings that must keep step with the field list. encode() and
 * the byte[] constructor use JSON keyed by field name, while writeToParcel(), the Parcel
 * constructor and CREATOR rely on a fixed field order. A new field has to be added in all four
 * places.
 */
package com.zalvitro.vivi.rongcloud.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A friend request from another user.
 */
@MessageTag(value = "AddFriend", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class AddFriendMessage extends MessageContent {
    /**
     * Log tag for the errors caught in encode() and the byte[] constructor.
     */
    private final String TAG = "AddFriendMessage";

    private String fromUserId;
    private String avatar;
    private String nicename;
    private String content;

    public AddFriendMessage(String fromUserId, String avatar, String nicename, String content) {
        this.fromUserId = fromUserId;
        this.avatar = avatar;
        this.nicename = nicename;
        this.content = content;
    }

    /**
     * Reads the fields in exactly the order writeToParcel() writes them; if two lines were
     * swapped, one field's value would land in another.
     */
    public AddFriendMessage(Parcel in) {
        setFromUserId(ParcelUtils.readFromParcel(in));
        setAvatar(ParcelUtils.readFromParcel(in));
        setNicename(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes what encode() wrote. A missing key leaves its field unset; a JSON error is only
     * logged.
     */
    public AddFriendMessage(byte[] data) {
        String jsonStr = null;
        try {
            // Decodes as UTF-8, the charset that encode() uses to make the bytes.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // optString turns a value that is not a string into its text form, so a numeric id
            // such as 7 still arrives as "7".
            if (jsonObj.has("fromUserId"))
                setFromUserId(jsonObj.optString("fromUserId"));
            if (jsonObj.has("avatar"))
                setAvatar(jsonObj.optString("avatar"));
            if (jsonObj.has("nicename"))
                setNicename(jsonObj.optString("nicename"));
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject data = new JSONObject();
        try {
            // A null field is dropped rather than written, because org.json's put removes the key
            // for a null value; on decoding, the key is then absent and that field stays null.
            data.put("fromUserId", getFromUserId());
            data.put("avatar", getAvatar());
            data.put("nicename", getNicename());
            data.put("content", getContent());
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
        // Nothing in the parcel is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getFromUserId());
        ParcelUtils.writeToParcel(dest, getAvatar());
        ParcelUtils.writeToParcel(dest, getNicename());
        ParcelUtils.writeToParcel(dest, getContent());
    }

    /**
     * Parcelable entry point: the platform calls createFromParcel, which rebuilds the message
     * through the Parcel constructor.
     */
    public static final Creator<AddFriendMessage> CREATOR = new Creator<AddFriendMessage>() {

        @Override
        public AddFriendMessage createFromParcel(Parcel source) {
            return new AddFriendMessage(source);
        }

        @Override
        public AddFriendMessage[] newArray(int size) {
            return new AddFriendMessage[size];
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
