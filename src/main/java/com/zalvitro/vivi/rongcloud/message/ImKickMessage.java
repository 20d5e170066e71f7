/*
 * Holds a group id, the removed user's id and nickname, and a text, and moves them between fields,
 * JSON bytes and an Android Parcel. encode() writes one key per field, named as the field, and the
 * byte[] constructor reads back the same keys. writeToParcel() and the Parcel constructor agree on
 * the order unique_id, user_id, nicename, content. Its flag keeps the message in storage without
 * adding to unread counts.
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
 * A group notice: user_id has been removed from group unique_id.
 */
@MessageTag(value = "ImKick", flag = MessageTag.ISPERSISTED)
public class ImKickMessage extends MessageContent {
    private final String TAG = "ImKickMessage";

    private String unique_id;
    private String user_id;
    private String nicename;
    private String content;

    /**
     * No argument is checked; a null one is simply left out of the encoded JSON.
     */
    public ImKickMessage(String unique_id, String user_id, String nicename, String content) {
        this.unique_id = unique_id;
        this.user_id = user_id;
        this.nicename = nicename;
        this.content = content;
    }

    /**
     * The read order must mirror writeToParcel(); all four values are strings, so a mismatch would
     * not fail but would store values in the wrong fields.
     */
    public ImKickMessage(Parcel in) {
        setUnique_id(ParcelUtils.readFromParcel(in));
        setUser_id(ParcelUtils.readFromParcel(in));
        setNicename(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes what encode() wrote. A missing key leaves its field unset; a JSON error is only
     * logged.
     */
    public ImKickMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is read only if present; a numeric value such as {"user_id": 88} comes back
            // as the text "88".
            if (jsonObj.has("unique_id"))
                setUnique_id(jsonObj.optString("unique_id"));
            if (jsonObj.has("user_id"))
                setUser_id(jsonObj.optString("user_id"));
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
            // A null getter result makes put() drop that key, so after decoding the field is null
            // again rather than an empty string.
            data.put("unique_id", getUnique_id());
            data.put("user_id", getUser_id());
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

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getUnique_id());
        ParcelUtils.writeToParcel(dest, getUser_id());
        ParcelUtils.writeToParcel(dest, getNicename());
        ParcelUtils.writeToParcel(dest, getContent());
    }

    /**
     * Public static field that Android uses by name to rebuild the message from a Parcel.
     */
    public static final Creator<ImKickMessage> CREATOR = new Creator<ImKickMessage>() {

        @Override
        public ImKickMessage createFromParcel(Parcel source) {
            return new ImKickMessage(source);
        }

        @Override
        public ImKickMessage[] newArray(int size) {
            return new ImKickMessage[size];
        }
    };

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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
