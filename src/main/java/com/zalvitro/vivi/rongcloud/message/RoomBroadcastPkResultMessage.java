/*
 * Defines a room broadcast message that reports a PK result: a room id, a room master id, an int
 * winning side and two tallies held as strings. The RongCloud IM library identifies it by the
 * RoomBroadcastPkResult type name. encode writes these five values as UTF-8 JSON, and the
 * byte-array constructor restores whichever keys are present. writeToParcel and the Parcel
 * constructor share one order, and CREATOR hands Parcels to that constructor.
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

@DestructionTag
@MessageTag(value = "RoomBroadcastPkResult",flag = 3)
public class RoomBroadcastPkResultMessage extends MessageContent {

    private final String TAG = "RoomBroadcastPkResult";

    private long roomId;
    private long roomMasterId;
    /**
     * An int whose meaning comes from the sender; nothing here limits its range.
     */
    private int winSide;//获胜方
    /**
     * The tallies are kept as strings, so encode writes them as JSON strings, for example
     * "stat_0":"12", and they are never parsed as numbers here.
     */
    private String stat_0;//主播收到的票数
    private String stat_1;//pk方收到的票数

    /**
     * Forwards every argument to the field constructor unchanged; a null tally stays null.
     */
    public static RoomBroadcastPkResultMessage obtain(long roomId,long roomMasterId,int winSide, String stat_0, String stat_1) {
        return new RoomBroadcastPkResultMessage(roomId, roomMasterId,winSide,stat_0,stat_1);
    }

    public RoomBroadcastPkResultMessage(long roomId,long roomMasterId, int winSide, String stat_0, String stat_1) {
        this.roomId = roomId;
        this.roomMasterId = roomMasterId;
        this.winSide = winSide;
        this.stat_0 = stat_0;
        this.stat_1 = stat_1;
    }
    /**
     * Decodes the JSON from encode. A field is set only when its key exists, so missing ids and
     * winSide stay 0 and missing tallies stay null. A parse error is logged and leaves every field
     * at its default.
     */
    public RoomBroadcastPkResultMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("roomId"))
                setRoomId(jsonObj.optLong("roomId"));
            if (jsonObj.has("roomMasterId"))
                setRoomMasterId(jsonObj.optLong("roomMasterId"));
            // optInt reads a numeric string such as "1" as 1 and a non-numeric value as 0.
            if (jsonObj.has("winSide"))
                setWinSide(jsonObj.optInt("winSide"));
            if (jsonObj.has("stat_0"))
                setStat_0(jsonObj.optString("stat_0"));
            if (jsonObj.has("stat_1"))
                setStat_1(jsonObj.optString("stat_1"));

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * 构造函数
     *
     * @param in 初始化传入的 Parcel
     */
    public RoomBroadcastPkResultMessage(Parcel in) {
        // Reads five plain values in writeToParcel's order, then five more through ParcelUtils,
        // which replace the first through the setters. Both groups must be read to keep the Parcel
        // position aligned.
        roomId = in.readLong();
        roomMasterId = in.readLong();
        winSide = in.readInt();
        stat_0 = in.readString();
        stat_1 = in.readString();
        setRoomId(ParcelUtils.readLongFromParcel(in));
        setRoomMasterId(ParcelUtils.readLongFromParcel(in));
        setWinSide(ParcelUtils.readIntFromParcel(in));
        setStat_0(ParcelUtils.readFromParcel(in));
        setStat_1(ParcelUtils.readFromParcel(in));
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
        // Uses the same key names that the byte-array constructor checks. A null tally makes
        // JSONObject.put drop its key, which then decodes back to null.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("roomId", getRoomId());
            jsonObj.put("roomMasterId", getRoomMasterId());
            jsonObj.put("winSide", getWinSide());
            jsonObj.put("stat_0", getStat_0());
            jsonObj.put("stat_1", getStat_1());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Returned only if the UTF-8 conversion throws, so callers must handle null.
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
        // Writes the five fields in declaration order, then the same five through ParcelUtils. The
        // Parcel constructor depends on this sequence, so change both methods together.
        dest.writeLong(roomId);
        dest.writeLong(roomMasterId);
        dest.writeInt(winSide);
        dest.writeString(stat_0);
        dest.writeString(stat_1);

        ParcelUtils.writeToParcel(dest, getRoomId());
        ParcelUtils.writeToParcel(dest, getRoomMasterId());
        ParcelUtils.writeToParcel(dest, getWinSide());
        ParcelUtils.writeToParcel(dest, getStat_0());
        ParcelUtils.writeToParcel(dest, getStat_1());
    }

    /**
     * Parcelable factory; createFromParcel builds the message through the Parcel constructor, and
     * newArray returns a typed array of the given size.
     */
    public static final Parcelable.Creator<RoomBroadcastPkResultMessage> CREATOR = new Parcelable.Creator<RoomBroadcastPkResultMessage>() {

        /**
         * 包含 Parcelable 的 Creator/Un-creator，以便从一个 Parcel 中检索 Parcelable 对象。
         *
         * @param source 包含已编码数据的 Parcel
         * @return 已编码数据的一个新实例
         */
        @Override
        public RoomBroadcastPkResultMessage createFromParcel(Parcel source) {
            return new RoomBroadcastPkResultMessage(source);
        }

        /**
         * 为 Parcelable 类创建一个数组
         *
         * @param size 数组大小
         * @return 大小已指定的一组
         */
        @Override
        public RoomBroadcastPkResultMessage[] newArray(int size) {
            return new RoomBroadcastPkResultMessage[size];
        }
    };

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomMasterId() {
        return roomMasterId;
    }

    public void setRoomMasterId(long roomMasterId) {
        this.roomMasterId = roomMasterId;
    }

    public int getWinSide() {
        return winSide;
    }

    public void setWinSide(int winSide) {
        this.winSide = winSide;
    }

    public String getStat_0() {
        return stat_0;
    }

    public void setStat_0(String stat_0) {
        this.stat_0 = stat_0;
    }

    public String getStat_1() {
        return stat_1;
    }

    public void setStat_1(String stat_1) {
        this.stat_1 = stat_1;
    }
}
