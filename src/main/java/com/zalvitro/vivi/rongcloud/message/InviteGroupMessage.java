/*
 * Holds six strings describing a group invitation, namely the group's id, title, thumb and memo
 * and a user's id and nickname, and converts them to and from JSON bytes and an Android Parcel.
 * Its flags mark the message to be stored and counted as unread. encode() writes one key per
 * field, named as the field, and the byte[] constructor reads back only the keys present.
 * writeToParcel() and the Parcel constructor use the same fixed order, unique_id, title, thumb,
 * user_id, user_nicename, memo, and must change together.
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
 * An invitation to join group unique_id (title, thumb, memo), sent to user_id.
 */
@MessageTag(value = "InviteGroup", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class InviteGroupMessage extends MessageContent {
    private final String TAG = "InviteGroupMessage";

    /**
     * Kept as a string in every form, so a numeric JSON value such as 1001 decodes as "1001".
     */
    private String unique_id;
    private String title;
    private String thumb;
    private String user_id;
    private String user_nicename;
    private String memo;

    /**
     * The arguments follow the same order as the Parcel layout; any of them may be null, and that
     * field is then omitted from the encoded JSON.
     */
    public InviteGroupMessage(String unique_id, String title, String thumb, String user_id, String user_nicename, String memo) {
        this.unique_id = unique_id;
        this.title = title;
        this.thumb = thumb;
        this.user_id = user_id;
        this.user_nicename = user_nicename;
        this.memo = memo;
    }

    /**
     * Reads the six strings in the order writeToParcel() writes them; since all are strings, a
     * misplaced read would not fail but would, for example, put the title into thumb.
     */
    public InviteGroupMessage(Parcel in) {
        setUnique_id(ParcelUtils.readFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
        setThumb(ParcelUtils.readFromParcel(in));
        setUser_id(ParcelUtils.readFromParcel(in));
        setUser_nicename(ParcelUtils.readFromParcel(in));
        setMemo(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes what encode() wrote. A missing key leaves its field unset; a JSON error is only
     * logged.
     */
    public InviteGroupMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each field is set only when its key exists; an absent key leaves the field null,
            // which is also what a null field encodes to.
            if (jsonObj.has("unique_id"))
                setUnique_id(jsonObj.optString("unique_id"));
            if (jsonObj.has("title"))
                setTitle(jsonObj.optString("title"));
            if (jsonObj.has("thumb"))
                setThumb(jsonObj.optString("thumb"));
            if (jsonObj.has("user_id"))
                setUser_id(jsonObj.optString("user_id"));
            if (jsonObj.has("user_nicename"))
                setUser_nicename(jsonObj.optString("user_nicename"));
            // A memo given as a JSON number or boolean is turned into its text by optString().
            if (jsonObj.has("memo"))
                setMemo(jsonObj.optString("memo"));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject data = new JSONObject();
        try {
            // put() drops a key whose value is null, so an invitation without a memo encodes with
            // five keys and decodes with memo still null.
            data.put("unique_id", getUnique_id());
            data.put("title", getTitle());
            data.put("thumb", getThumb());
            data.put("user_id", getUser_id());
            data.put("user_nicename", getUser_nicename());
            data.put("memo", getMemo());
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
     * Zero because only strings are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getUnique_id());
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getThumb());
        ParcelUtils.writeToParcel(dest, getUser_id());
        ParcelUtils.writeToParcel(dest, getUser_nicename());
        ParcelUtils.writeToParcel(dest, getMemo());
    }

    /**
     * Android finds this public static field by name to recreate the invitation from a Parcel.
     */
    public static final Creator<InviteGroupMessage> CREATOR = new Creator<InviteGroupMessage>() {

        @Override
        public InviteGroupMessage createFromParcel(Parcel source) {
            return new InviteGroupMessage(source);
        }

        @Override
        public InviteGroupMessage[] newArray(int size) {
            return new InviteGroupMessage[size];
        }
    };

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
