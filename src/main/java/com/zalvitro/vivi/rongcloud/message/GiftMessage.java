/*
 * Carries a gift sent in a chat as RongCloud message content: six strings and one int, count. Each
 * encoding treats the int differently from the strings. JSON stores it as a number that is read
 * back with optInt. The parcel writes it as an int that is read back with readIntFromParcel at the
 * same position. The JSON pair (encode() and the byte[] constructor) and the parcel pair
 * (writeToParcel() and the Parcel constructor) must each cover the same fields.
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
 * A gift given in a chat: effect is the gift's animation url, count and title say how many of
 * which gift the sender gave to the target.
 */
@MessageTag(value = "Gift", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GiftMessage extends MessageContent {
    /**
     * Log tag for the errors caught in encode() and the byte[] constructor.
     */
    private final String TAG = "GiftMessage";

    private String effect;
    private String senderId;
    private String senderName;
    private String targetId;
    private String targetName;
    private int count;
    private String title;

    public GiftMessage(String effect, String senderId, String senderName, String targetId, String targetName, int count, String title) {
        this.effect = effect;
        this.senderId = senderId;
        this.senderName = senderName;
        this.targetId = targetId;
        this.targetName = targetName;
        this.count = count;
        this.title = title;
    }

    /**
     * Reads the seven values in writeToParcel()'s order; count is the sixth, between targetName
     * and title.
     */
    public GiftMessage(Parcel in) {
        setEffect(ParcelUtils.readFromParcel(in));
        setSenderId(ParcelUtils.readFromParcel(in));
        setSenderName(ParcelUtils.readFromParcel(in));
        setTargetId(ParcelUtils.readFromParcel(in));
        setTargetName(ParcelUtils.readFromParcel(in));
        // Reads count as an int to match how it is written; reading it as a string instead would
        // throw off the position for title.
        setCount(ParcelUtils.readIntFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes what encode() wrote. A missing key leaves its field unset; a JSON error is only
     * logged.
     */
    public GiftMessage(byte[] data) {
        String jsonStr = null;
        try {
            // Decodes as UTF-8, the charset encode() writes with.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("effect"))
                setEffect(jsonObj.optString("effect"));
            if (jsonObj.has("senderId"))
                setSenderId(jsonObj.optString("senderId"));
            if (jsonObj.has("senderName"))
                setSenderName(jsonObj.optString("senderName"));
            if (jsonObj.has("targetId"))
                setTargetId(jsonObj.optString("targetId"));
            if (jsonObj.has("targetName"))
                setTargetName(jsonObj.optString("targetName"));
            // optInt also accepts a numeric string, so "3" gives 3, and a value it cannot read as
            // a number gives 0. When the key is missing, count keeps its default of 0.
            if (jsonObj.has("count"))
                setCount(jsonObj.optInt("count"));
            if (jsonObj.has("title"))
                setTitle(jsonObj.optString("title"));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject data = new JSONObject();
        try {
            // Null string fields are left out, since org.json's put removes the key for a null
            // value; on decoding, the key is then absent and the field stays null.
            data.put("effect", getEffect());
            data.put("senderId", getSenderId());
            data.put("senderName", getSenderName());
            data.put("targetId", getTargetId());
            data.put("targetName", getTargetName());
            // count is an int and never null, so this key is always present in the output, unlike
            // the string keys.
            data.put("count", getCount());
            data.put("title", getTitle());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        try {
            // UTF-8 bytes are what the byte[] constructor reads back.
            return data.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getEffect());
        ParcelUtils.writeToParcel(dest, getSenderId());
        ParcelUtils.writeToParcel(dest, getSenderName());
        ParcelUtils.writeToParcel(dest, getTargetId());
        ParcelUtils.writeToParcel(dest, getTargetName());
        ParcelUtils.writeToParcel(dest, getCount());
        ParcelUtils.writeToParcel(dest, getTitle());
    }

    /**
     * Parcelable entry point: createFromParcel rebuilds the message through the Parcel
     * constructor.
     */
    public static final Creator<GiftMessage> CREATOR = new Creator<GiftMessage>() {

        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
