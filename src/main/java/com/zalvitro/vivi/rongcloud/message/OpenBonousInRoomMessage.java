/*
 * Defines a live-room message that carries a room id and title, the sender's id, avatar and
 * nickname, and a gift's name, icon, price and description. The RongCloud IM library identifies it
 * by the OpenBonousInRoom type name. For the network, encode writes every field into one UTF-8
 * JSON object, and the byte-array constructor reads back only the keys it finds there. Inside the
 * app the message travels as a Parcelable. For that, writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order and with the same kinds of calls, and CREATOR sends
 * unparcelling to that constructor.
 */
package com.zalvitro.vivi.rongcloud.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The MessageTag value is the name under which the library identifies this message type, so the
 * sending and receiving sides must agree on it.
 */
@DestructionTag
@MessageTag(value = "OpenBonousInRoom",flag = 3)
public class OpenBonousInRoomMessage extends MessageContent {

    private final String TAG = "OpenBonousInRoom";

    // 消息的属性
    private String roomId;                    // 直播间id
    private String roomTitle;                    // 直播间标题
    private String fromUserId;                    // 消息的发送者id
    private String avatar;                    // 消息的发送者头像
    private String nicename;                    // 消息的发送者昵称
    private String gift;                        // 礼物name
    private String icon;                        // 礼物icon
    /**
     * Held as a long both in JSON and in the Parcel, so a large price is not cut down to int
     * range.
     */
    private long demond;                    // 礼物价格
    private String memo;                    // 礼物描述

    /**
     * 创建 OpenBonousInRoomMessage 的对象
     *
     * @param roomId        直播间id
     * @param roomTitle     直播间标题
     * @param fromUserId    消息的发送者id
     * @param avatar        消息的发送者头像
     * @param nicename      消息的发送者昵称
     * @param gift          礼物name
     * @param icon          礼物icon
     * @param demond        礼物价格
     * @param memo          礼物描述
     * @return 新的消息对象
     */
    public static OpenBonousInRoomMessage obtain(String roomId,String roomTitle, String fromUserId, String avatar, String nicename, String gift, String icon, long demond, String memo) {
        // Passes every argument straight to the field constructor. Arguments may be null, and
        // encode leaves a null string field out of its JSON.
        return new OpenBonousInRoomMessage(roomId, roomTitle, fromUserId, avatar, nicename, gift, icon, demond,memo);
    }

    public OpenBonousInRoomMessage(String roomId,String roomTitle, String fromUserId, String avatar, String nicename, String gift, String icon, long demond, String memo){
        this.roomId = roomId;
        this.roomTitle = roomTitle;
        this.fromUserId = fromUserId;
        this.avatar = avatar;
        this.nicename = nicename;
        this.gift = gift;
        this.icon = icon;
        this.demond = demond;
        this.memo = memo;
    }

    /**
     * Rebuilds a message from the bytes that encode produced on the sending side. A field is set
     * only when its key exists, so an absent key leaves the field at its Java default: null for
     * strings, 0 for demond. If the JSON can't be parsed, the error is logged and swallowed before
     * any setter runs, and every field stays at its default.
     */
    public OpenBonousInRoomMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("roomId"))
                setRoomId(jsonObj.optString("roomId"));
            if (jsonObj.has("roomTitle"))
                setRoomTitle(jsonObj.optString("roomTitle"));
            if (jsonObj.has("fromUserId"))
                setFromUserId(jsonObj.optString("fromUserId"));
            if (jsonObj.has("avatar"))
                setAvatar(jsonObj.optString("avatar"));
            if (jsonObj.has("nicename"))
                setNicename(jsonObj.optString("nicename"));
            if (jsonObj.has("gift"))
                setGift(jsonObj.optString("gift"));
            if (jsonObj.has("icon"))
                setIcon(jsonObj.optString("icon"));
            if (jsonObj.has("demond"))
                setDemond(jsonObj.optLong("demond"));
            if (jsonObj.has("memo"))
                setMemo(jsonObj.optString("memo"));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }



    /**
     * 构造函数
     *
     * @param in 初始化传入的 Parcel
     */
    public OpenBonousInRoomMessage(Parcel in) {
        // Reads the layout that writeToParcel writes: first nine plain values in field order, then
        // nine values written through ParcelUtils. The second pass uses the setters and so
        // replaces what the first pass stored. Both passes must still be read so the read position
        // stays in step with what was written.
        roomId = in.readString();
        roomTitle = in.readString();
        fromUserId = in.readString();
        avatar = in.readString();
        nicename = in.readString();
        gift = in.readString();
        icon = in.readString();
        demond = in.readLong();
        memo = in.readString();
        setRoomId(ParcelUtils.readFromParcel(in));
        setRoomTitle(ParcelUtils.readFromParcel(in));
        setFromUserId(ParcelUtils.readFromParcel(in));
        setAvatar(ParcelUtils.readFromParcel(in));
        setNicename(ParcelUtils.readFromParcel(in));
        setGift(ParcelUtils.readFromParcel(in));
        setIcon(ParcelUtils.readFromParcel(in));
        setDemond(ParcelUtils.readLongFromParcel(in));
        setMemo(ParcelUtils.readFromParcel(in));
    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 序列化此消息，格式化成 json 数据并以 UTF-8 编码返回。
     */
    @Override
    public byte[] encode() {
        // Builds the wire form that the byte-array constructor reads, so the keys here must match
        // the keys it checks. JSONObject.put removes a key whose value is null, so a null string
        // field does not appear and decodes back to null.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("roomId", getRoomId());
            jsonObj.put("roomTitle", getRoomTitle());
            jsonObj.put("fromUserId", getFromUserId());
            jsonObj.put("avatar", getAvatar());
            jsonObj.put("nicename", getNicename());
            jsonObj.put("gift", getGift());
            jsonObj.put("icon", getIcon());
            // demond is written as a JSON number, for example "demond":500, which optLong reads
            // back as 500.
            jsonObj.put("demond", getDemond());
            jsonObj.put("memo", getMemo());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        try {
            // UTF-8 here matches the decoding in the byte-array constructor.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if the UTF-8 conversion throws; the caller then gets null instead of bytes.
        return null;
    }


    /**
     * 写入 Parcelable 对象的封装实现。
     *
     * @param dest  包裹传递数据的 Parcel
     * @param flags 此 Parcelable 对象的编码的附加标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each field twice, once with plain Parcel calls and once through ParcelUtils, in
        // the order the Parcel constructor reads them. Adding, removing or reordering a field here
        // needs the same change there.
        dest.writeString(roomId);
        dest.writeString(roomTitle);
        dest.writeString(fromUserId);
        dest.writeString(avatar);
        dest.writeString(nicename);
        dest.writeString(gift);
        dest.writeString(icon);
        dest.writeLong(demond);
        dest.writeString(memo);
        ParcelUtils.writeToParcel(dest, getRoomId());
        ParcelUtils.writeToParcel(dest, getRoomTitle());
        ParcelUtils.writeToParcel(dest, getFromUserId());
        ParcelUtils.writeToParcel(dest, getAvatar());
        ParcelUtils.writeToParcel(dest, getNicename());
        ParcelUtils.writeToParcel(dest, getGift());
        ParcelUtils.writeToParcel(dest, getIcon());
        ParcelUtils.writeToParcel(dest, getDemond());
        ParcelUtils.writeToParcel(dest, getMemo());
    }

    /**
     * Needed by Parcelable: the framework calls createFromParcel to rebuild a message and newArray
     * when it needs a typed array of them.
     */
    public static final Parcelable.Creator<OpenBonousInRoomMessage> CREATOR = new Parcelable.Creator<OpenBonousInRoomMessage>() {

        /**
         * 包含 Parcelable 的 Creator/Un-creator，以便从一个 Parcel 中检索 Parcelable 对象。
         *
         * @param source 包含已编码数据的 Parcel
         * @return 已编码数据的一个新实例
         */
        @Override
        public OpenBonousInRoomMessage createFromParcel(Parcel source) {
            return new OpenBonousInRoomMessage(source);
        }

        /**
         * 为 Parcelable 类创建一个数组
         *
         * @param size 数组大小
         * @return 大小已指定的一组
         */
        @Override
        public OpenBonousInRoomMessage[] newArray(int size) {
            return new OpenBonousInRoomMessage[size];
        }
    };

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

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

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getDemond() {
        return demond;
    }

    public void setDemond(long demond) {
        this.demond = demond;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
