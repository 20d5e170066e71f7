/*
 * Defines an order message that carries the sender's id, avatar and nickname plus an order number,
 * its content and an int status. The RongCloud IM library identifies it by the PaidanOrder type
 * name. For the network, encode writes the six fields into a UTF-8 JSON object, and the byte-array
 * constructor restores only the keys present. For passing the message inside the app,
 * writeToParcel and the Parcel constructor share one field order, and CREATOR sends unparcelling
 * to that constructor.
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
 * The MessageTag value is the name under which the library identifies this message type, so
 * senders and receivers must use the same string.
 */
@DestructionTag
@MessageTag(value = "PaidanOrder",flag = 3)
public class PaidanOrderMessage extends MessageContent {

    private final String TAG = "PaidanOrderMessage";

    private String fromUserId;          //消息发送者Id

    private String avatar;              //消息发送者头像地址

    private String nicename;             //消息发送者昵称

    private String order_sn;             //订单编号

    private String content;             //订单内容

    /**
     * Stored as an int, and read back with optInt and readIntFromParcel. It is not checked against
     * any range, so any int the sender put in arrives unchanged.
     */
    private int status;                 //订单状态


    /**
     * 创建 PaidanOrderMessage 的对象
     * @param fromUserId    申请者id
     * @param avatar        申请者头像
     * @param nicename      申请者昵称
     * @param order_sn      订单的标识
     * @param content       订单的内容
     * @param status        订单状态
     * @return 新的消息对象
     */
    public static PaidanOrderMessage obtain(String fromUserId, String avatar, String nicename, String order_sn, String content, int status) {
        // Passes every argument to the field constructor unchanged. A null string stays null, and
        // encode later leaves it out of the JSON.
        return new PaidanOrderMessage(fromUserId, avatar, nicename, order_sn, content, status);
    }

    public PaidanOrderMessage(String fromUserId, String avatar, String nicename, String order_sn, String content, int status) {
        this.fromUserId = fromUserId;
        this.avatar = avatar;
        this.nicename = nicename;
        this.order_sn = order_sn;
        this.content = content;
        this.status = status;
    }

    /**
     * Decodes the JSON that encode produced, setting a field only when its key is present. A
     * missing key leaves strings null and status 0. A parse error is logged and swallowed before
     * any field is set, so the result then has every field at its default.
     */
    public PaidanOrderMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("fromUserId"))
                setFromUserId(jsonObj.optString("fromUserId"));
            if (jsonObj.has("avatar"))
                setAvatar(jsonObj.optString("avatar"));
            if (jsonObj.has("nicename"))
                setNicename(jsonObj.optString("nicename"));
            if (jsonObj.has("order_sn"))
                setOrder_sn(jsonObj.optString("order_sn"));
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
            if (jsonObj.has("status"))
                setStatus(jsonObj.optInt("status"));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }



    /**
     * 构造函数
     *
     * @param in 初始化传入的 Parcel
     */
    public PaidanOrderMessage(Parcel in) {
        // Follows writeToParcel exactly: six plain reads, then six reads through ParcelUtils. The
        // second set goes through the setters and replaces the first. Skipping either set would
        // move the read position and garble every later value.
        fromUserId = in.readString();
        avatar = in.readString();
        nicename = in.readString();
        order_sn = in.readString();
        content = in.readString();
        status = in.readInt();
        setFromUserId(ParcelUtils.readFromParcel(in));
        setAvatar(ParcelUtils.readFromParcel(in));
        setNicename(ParcelUtils.readFromParcel(in));
        setOrder_sn(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setStatus(ParcelUtils.readIntFromParcel(in));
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
        // Produces the JSON that the byte-array constructor reads, with the same key names. A null
        // string makes JSONObject.put drop that key, which the decoder then treats as absent.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("fromUserId", getFromUserId());
            jsonObj.put("avatar", getAvatar());
            jsonObj.put("nicename", getNicename());
            jsonObj.put("order_sn", getOrder_sn());
            jsonObj.put("content", getContent());
            // status goes out as a JSON number, for example "status":1.
            jsonObj.put("status", getStatus());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Returned only when the UTF-8 conversion throws, so callers must allow for null.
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
        // Writes the six fields with plain Parcel calls and then again through ParcelUtils. The
        // Parcel constructor depends on this exact order and count, so change both methods
        // together.
        dest.writeString(fromUserId);
        dest.writeString(avatar);
        dest.writeString(nicename);
        dest.writeString(order_sn);
        dest.writeString(content);
        dest.writeInt(status);
        ParcelUtils.writeToParcel(dest, getFromUserId());
        ParcelUtils.writeToParcel(dest, getAvatar());
        ParcelUtils.writeToParcel(dest, getNicename());
        ParcelUtils.writeToParcel(dest, getOrder_sn());
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getStatus());
    }

    /**
     * Parcelable factory; createFromParcel hands the Parcel to the Parcel constructor, which reads
     * in the order writeToParcel wrote.
     */
    public static final Parcelable.Creator<PaidanOrderMessage> CREATOR = new Parcelable.Creator<PaidanOrderMessage>() {

        /**
         * 包含 Parcelable 的 Creator/Un-creator，以便从一个 Parcel 中检索 Parcelable 对象。
         *
         * @param source 包含已编码数据的 Parcel
         * @return 已编码数据的一个新实例
         */
        @Override
        public PaidanOrderMessage createFromParcel(Parcel source) {
            return new PaidanOrderMessage(source);
        }

        /**
         * 为 Parcelable 类创建一个数组
         *
         * @param size 数组大小
         * @return 大小已指定的一组
         */
        @Override
        public PaidanOrderMessage[] newArray(int size) {
            return new PaidanOrderMessage[size];
        }
    };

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

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
