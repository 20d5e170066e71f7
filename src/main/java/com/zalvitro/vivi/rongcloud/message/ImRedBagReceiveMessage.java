/*
 * Holds a red packet's numeric id, a user id and two nicknames, one for the claimer and one for
 * the sender, and converts them to and from JSON bytes and an Android Parcel. Its flag stores the
 * message but leaves unread counts alone. The id is an int, read with optInt() from JSON and
 * readIntFromParcel() from a Parcel, and the three strings follow it. The JSON keys equal the
 * field names, and the Parcel order is red_bag_id, fromUserId, nicename, senderNicename, so each
 * writer and reader must change together.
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
 * A group notice: nicename took a share of senderNicename's red packet.
 */
@MessageTag(value = "ImRedBagReceive", flag = MessageTag.ISPERSISTED)
public class ImRedBagReceiveMessage extends MessageContent {
    private final String TAG = "ImRedBagReceiveMessage";

    private int red_bag_id;
    private String fromUserId;
    private String nicename;
    private String senderNicename;

    /**
     * String arguments may be null; such a field is then left out of the encoded JSON, while the
     * int id is always written.
     */
    public ImRedBagReceiveMessage(int red_bag_id, String fromUserId, String nicename, String senderNicename) {
        this.red_bag_id = red_bag_id;
        this.fromUserId = fromUserId;
        this.nicename = nicename;
        this.senderNicename = senderNicename;
    }

    /**
     * Reads the int and then three strings in writeToParcel() order; swapping nicename and
     * senderNicename on one side would silently exchange who claimed and who sent.
     */
    public ImRedBagReceiveMessage(Parcel in) {
        setRed_bag_id(ParcelUtils.readIntFromParcel(in));
        setFromUserId(ParcelUtils.readFromParcel(in));
        setNicename(ParcelUtils.readFromParcel(in));
        setSenderNicename(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes what encode() wrote. A missing key leaves its field unset; a JSON error is only
     * logged.
     */
    public ImRedBagReceiveMessage(byte[] data) {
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
            // A number under this key would come back as its text, since optString() converts
            // non-string values.
            if (jsonObj.has("senderNicename"))
                setSenderNicename(jsonObj.optString("senderNicename"));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject data = new JSONObject();
        try {
            // The id is stored as a JSON number; put() drops any key whose string value is null,
            // so that field decodes back as null.
            data.put("red_bag_id", getRed_bag_id());
            data.put("fromUserId", getFromUserId());
            data.put("nicename", getNicename());
            data.put("senderNicename", getSenderNicename());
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
     * Zero because only an int and strings are written.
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
        ParcelUtils.writeToParcel(dest, getSenderNicename());
    }

    /**
     * Android looks up this public static field by name to recreate the message from a Parcel.
     */
    public static final Creator<ImRedBagReceiveMessage> CREATOR = new Creator<ImRedBagReceiveMessage>() {

        @Override
        public ImRedBagReceiveMessage createFromParcel(Parcel source) {
            return new ImRedBagReceiveMessage(source);
        }

        @Override
        public ImRedBagReceiveMessage[] newArray(int size) {
            return new ImRedBagReceiveMessage[size];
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

    public String getSenderNicename() {
        return senderNicename;
    }

    public void setSenderNicename(String senderNicename) {
        this.senderNicename = senderNicename;
    }
}
