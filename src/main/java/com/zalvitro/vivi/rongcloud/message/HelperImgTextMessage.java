/*
 * Carries the four strings of a card message and converts them between three forms: JSON bytes
 * through encode() and the byte[] constructor, an Android Parcel through writeToParcel() and the
 * Parcel constructor, and plain fields behind getters and setters. The @MessageTag value names the
 * type for the messaging library, and its two flags mark such messages to be stored and counted as
 * unread. Each pair of conversions has to keep the same keys or the same field order, or a round
 * trip puts values into the wrong fields.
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
 * An image-and-text card from the helper account; url is the page it opens.
 */
@MessageTag(value = "HelperImgText", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HelperImgTextMessage extends MessageContent {
    /**
     * Tag for the error logs written by the JSON decoder and by encode().
     */
    private final String TAG = "HelperImgTextMessage";

    private String title;
    private String img;
    private String content;
    private String url;

    /**
     * Any argument may be null; such a field is then left out of the JSON that encode() produces.
     */
    public HelperImgTextMessage(String title, String img, String content, String url) {
        this.title = title;
        this.img = img;
        this.content = content;
        this.url = url;
    }

    /**
     * Reads the strings in the exact order writeToParcel() writes them: title, img, content, url.
     * Since all four are strings, reordering only one side would silently shift values between
     * fields.
     */
    public HelperImgTextMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setImg(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setUrl(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes what encode() wrote. A missing key leaves its field unset; a JSON error is only
     * logged.
     */
    public HelperImgTextMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // optString() turns a non-string value into text, so {"url": 5} leaves url holding
            // "5".
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("title"))
                setTitle(jsonObj.optString("title"));
            if (jsonObj.has("img"))
                setImg(jsonObj.optString("img"));
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
            if (jsonObj.has("url"))
                setUrl(jsonObj.optString("url"));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject data = new JSONObject();
        try {
            // Android's JSONObject.put() drops a key whose value is null, so a card with no url
            // encodes without a "url" key and decodes back with url still null rather than empty.
            data.put("title", getTitle());
            data.put("img", getImg());
            data.put("content", getContent());
            data.put("url", getUrl());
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
     * Zero because the Parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getImg());
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getUrl());
    }

    /**
     * Android looks up this public static field by name to rebuild the message from a Parcel;
     * newArray() supplies typed arrays.
     */
    public static final Creator<HelperImgTextMessage> CREATOR = new Creator<HelperImgTextMessage>() {

        @Override
        public HelperImgTextMessage createFromParcel(Parcel source) {
            return new HelperImgTextMessage(source);
        }

        @Override
        public HelperImgTextMessage[] newArray(int size) {
            return new HelperImgTextMessage[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
