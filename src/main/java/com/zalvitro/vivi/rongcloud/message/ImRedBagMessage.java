/*
 * Holds a red packet's numeric id, the sender's id and nickname, and a greeting, and converts them
 * to and from JSON bytes and an Android Parcel. Its flags mark the message to be stored and
 * counted as unread. The id is the only int, so it uses optInt() in the JSON decoder and
 * readIntFromParcel() in the Parcel constructor, while the other three fields are strings. Each
 * encode and decode pair must keep matching keys and the order red_bag_id, fromUserId, nicename,
 * content.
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
 * A red packet sent to a group; content is its greeting.
 */
@MessageTag(value = "ImRedBag", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImRedBagMessage extends MessageContent {
    private final String TAG = "ImRedBagMessage";

    /**
     * As a primitive int it is always written to the JSON; an id never set goes out as 0.
     */
    private int red_bag_id;
    private String fromUserId;
    private String nicename;
    private String content;

    public ImRedBagMessage(int red_bag_id, String fromUserId, String nicename, String content) {
        this.red_bag_id = red_bag_id;
        this.fromUserId = fromUserId;
        this.nicename = nicename;
        this.content = content;
    }

    /**
     * The int must be read first to match the int that writeToParcel() writes first; reading a
     * string there would misalign every later field.
     */
    public ImRedBagMessage(Parcel in) {
        setRed_bag_id(ParcelUtils.readIntFromParcel(in));
        setFromUserId(ParcelUtils.readFromParcel(in));
        setNicename(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes what encode() wrote. A missing key leaves its field unset; a JSON error is only
     * logged.
     */
    public ImRedBagMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("red_bag_id"))
                setRed_bag_id(jsonObj.optInt("red_bag_id"));
            if (jsonObj.has("fromUserId"))
                setFromUserId(jsonObj.optString("fromUserId"));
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
            // The id goes out as a JSON number; null strings among the other fields are dropped by
            // put(), so they decode back as null.
            data.put("red_bag_id", getRed_bag_id());
            data.put("fromUserId", getFromUserId());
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
     * Zero because the Parcel holds one int and strings only.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getRed_bag_id());
        ParcelUtils.writeToParcel(dest, getFromUserId());
        ParcelUtils.writeToParcel(dest, getNicename());
        ParcelUtils.writeToParcel(dest, getContent());
    }

    /**
     * Android rebuilds the message from a Parcel through this public static field.
     */
    public static final Creator<ImRedBagMessage> CREATOR = new Creator<ImRedBagMessage>() {

        @Override
        public ImRedBagMessage createFromParcel(Parcel source) {
            return new ImRedBagMessage(source);
        }

        @Override
        public ImRedBagMessage[] newArray(int size) {
            return new ImRedBagMessage[size];
        }
    };

    public int getRed_bag_id() {
        return red_bag_id;
    }

    public void setRed_bag_id(int red_bag_id) {
        this.red_bag_id = red_bag_id;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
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
