/*
 * Holds a group id and a text and converts them to and from JSON bytes and an Android Parcel for
 * the messaging library. Its flag alone stores the message without adding to unread counts.
 * encode() and the byte[] constructor share the keys "unique_id" and "content", and the Parcel
 * pair shares the order unique_id then content.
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
 * A group notice: group unique_id has been disbanded.
 */
@MessageTag(value = "ImDisban", flag = MessageTag.ISPERSISTED)
public class ImDisbanMessage extends MessageContent {
    private final String TAG = "ImDisbanMessage";

    private String unique_id;
    private String content;

    /**
     * Either argument may be null; a null field is then missing from the encoded JSON.
     */
    public ImDisbanMessage(String unique_id, String content) {
        this.unique_id = unique_id;
        this.content = content;
    }

    /**
     * Must read in the same order writeToParcel() writes: unique_id first, then content.
     */
    public ImDisbanMessage(Parcel in) {
        setUnique_id(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes what encode() wrote. A missing key leaves its field unset; a JSON error is only
     * logged.
     */
    public ImDisbanMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // A value that is not a string comes back as text, so {"unique_id": 12} yields "12".
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("unique_id"))
                setUnique_id(jsonObj.optString("unique_id"));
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
            // put() drops a key whose value is null, so an unset field is absent from the JSON and
            // decodes back as null, not as an empty string.
            data.put("unique_id", getUnique_id());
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
     * Zero because only strings go into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getUnique_id());
        ParcelUtils.writeToParcel(dest, getContent());
    }

    /**
     * Android finds this public static field by name to rebuild messages from a Parcel.
     */
    public static final Creator<ImDisbanMessage> CREATOR = new Creator<ImDisbanMessage>() {

        @Override
        public ImDisbanMessage createFromParcel(Parcel source) {
            return new ImDisbanMessage(source);
        }

        @Override
        public ImDisbanMessage[] newArray(int size) {
            return new ImDisbanMessage[size];
        }
    };

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
