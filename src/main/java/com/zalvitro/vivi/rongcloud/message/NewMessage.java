/*
 * Carries a notice made of an int type and a String content, both within the app and between
 * devices. encode() writes the two values as a UTF-8 JSON object, and the byte[] constructor reads
 * that object back. writeToParcel and the Parcel constructor, which CREATOR calls, move the same
 * two values through a Parcel. The tag registers the content under the name "NewMessage" with the
 * counted and persisted flags.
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
 * A system notice: type says what it is about, content is its text.
 */
@MessageTag(value = "NewMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class NewMessage extends MessageContent {
    private final String TAG = "NewMessage";

    private int type;
    private String content;

    public NewMessage(int type, String content) {
        this.type = type;
        this.content = content;
    }

    /**
     * Reads type first and content second, the same order writeToParcel writes them; changing the
     * order on only one side would put each value into the wrong field.
     */
    public NewMessage(Parcel in) {
        setType(ParcelUtils.readIntFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes what encode() wrote. A missing key leaves its field unset; a JSON error is only
     * logged.
     */
    public NewMessage(byte[] data) {
        String jsonStr = null;
        try {
            // UTF-8 is supported on every Java platform, so this catch is not expected to run.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // Malformed JSON throws JSONException, which is caught below, so both fields keep
            // their defaults: type 0 and content null.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("type"))
                setType(jsonObj.optInt("type"));
            // Without the has() check, optString would turn a missing key into an empty string
            // rather than leaving content null.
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
            // With org.json, putting a null value removes the key, so a null content is left out
            // of the output; decoding such bytes then leaves content null.
            data.put("type", getType());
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getContent());
    }

    /**
     * Android rebuilds Parcelable objects through this public static field, which calls the Parcel
     * constructor for each entry.
     */
    public static final Creator<NewMessage> CREATOR = new Creator<NewMessage>() {

        @Override
        public NewMessage createFromParcel(Parcel source) {
            return new NewMessage(source);
        }

        @Override
        public NewMessage[] newArray(int size) {
            return new NewMessage[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
