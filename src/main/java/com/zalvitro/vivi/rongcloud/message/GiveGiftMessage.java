/*
 * Carries a gift notice for a whole room as RongCloud message content: the giver's and receiver's
 * nicknames, a gift string, and two ints, count and room_id. Unlike FriendInMessage, room_id is an
 * int here, so it is written as a JSON number and as a parcel int. The JSON pair (encode() and the
 * byte[] constructor) and the parcel pair (writeToParcel() and the Parcel constructor) must each
 * list the same fields.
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
 * A gift given in a room, announced to everyone: nicename gave count of gift to targetNicename
 * in room room_id.
 */
@MessageTag(value = "GiveGift", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GiveGiftMessage extends MessageContent {
    /**
     * Log tag for the errors caught in encode() and the byte[] constructor.
     */
    private final String TAG = "GiveGiftMessage";

    private String nicename;
    private String targetNicename;
    private String gift;
    private int count;
    private int room_id;

    public GiveGiftMessage(String nicename, String targetNicename, String gift, int count, int room_id) {
        this.nicename = nicename;
        this.targetNicename = targetNicename;
        this.gift = gift;
        this.count = count;
        this.room_id = room_id;
    }

    /**
     * Reads in writeToParcel()'s order: three strings, then count and room_id as ints. The two
     * ints must stay in that order, or they swap without any error.
     */
    public GiveGiftMessage(Parcel in) {
        setNicename(ParcelUtils.readFromParcel(in));
        setTargetNicename(ParcelUtils.readFromParcel(in));
        setGift(ParcelUtils.readFromParcel(in));
        setCount(ParcelUtils.readIntFromParcel(in));
        setRoom_id(ParcelUtils.readIntFromParcel(in));
    }

    /**
     * Decodes what encode() wrote. A missing key leaves its field unset; a JSON error is only
     * logged.
     */
    public GiveGiftMessage(byte[] data) {
        String jsonStr = null;
        try {
            // Decodes as UTF-8, the charset encode() produces.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("nicename"))
                setNicename(jsonObj.optString("nicename"));
            if (jsonObj.has("targetNicename"))
                setTargetNicename(jsonObj.optString("targetNicename"));
            if (jsonObj.has("gift"))
                setGift(jsonObj.optString("gift"));
            if (jsonObj.has("count"))
                setCount(jsonObj.optInt("count"));
            // optInt accepts a numeric string too, so a room_id of "1024" still gives 1024; a
            // value it cannot read gives 0.
            if (jsonObj.has("room_id"))
                setRoom_id(jsonObj.optInt("room_id"));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject data = new JSONObject();
        try {
            // A null string is left out, since org.json's put removes the key for a null value;
            // decoding then finds no key and keeps that field null.
            data.put("nicename", getNicename());
            data.put("targetNicename", getTargetNicename());
            data.put("gift", getGift());
            // count and room_id are ints, so both keys are always written; a room_id of 0 is sent
            // as 0, not left out.
            data.put("count", getCount());
            data.put("room_id", getRoom_id());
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
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getNicename());
        ParcelUtils.writeToParcel(dest, getTargetNicename());
        ParcelUtils.writeToParcel(dest, getGift());
        ParcelUtils.writeToParcel(dest, getCount());
        ParcelUtils.writeToParcel(dest, getRoom_id());
    }

    /**
     * Parcelable entry point: createFromParcel rebuilds the message through the Parcel
     * constructor.
     */
    public static final Creator<GiveGiftMessage> CREATOR = new Creator<GiveGiftMessage>() {

        @Override
        public GiveGiftMessage createFromParcel(Parcel source) {
            return new GiveGiftMessage(source);
        }

        @Override
        public GiveGiftMessage[] newArray(int size) {
            return new GiveGiftMessage[size];
        }
    };

    public String getNicename() {
        return nicename;
    }

    public void setNicename(String nicename) {
        this.nicename = nicename;
    }

    public String getTargetNicename() {
        return targetNicename;
    }

    public void setTargetNicename(String targetNicename) {
        this.targetNicename = targetNicename;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }
}
