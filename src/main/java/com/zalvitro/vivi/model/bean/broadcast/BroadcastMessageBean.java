/*
 * One chat-room message as a flat, Serializable holder: sender identity and levels, a type string
 * with free-form data, optional target, gift and red-packet payloads, and display urls. A message
 * can point at another message through target, forming a chain that ends at null. Java
 * serialization of a message also writes that chain and the nested payload objects. No method
 * validates or derives anything, so the meaning of each field rests on whoever fills it. Unset
 * ints read 0, booleans false and references null.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import java.io.Serializable;

public class BroadcastMessageBean implements Serializable {

    /**
     * roomId and uid are ints while target_id is a String, so matching a target against a sender
     * needs a conversion; for example, Integer.parseInt on target_id throws on non-numeric text.
     */
    private int roomId;
    private int uid;
    /**
     * type and data are both free-form Strings; this class ties no type value to any shape of
     * data, so parsing data is left to the caller.
     */
    private String type;
    private String data;
    private String user_avatar;
    private String user_name;
    private int seat_no;
    private int statement_type;
    private boolean is_danmu;
    /**
     * Self-referencing: a message may hold another message, which may hold another. Any recursive
     * walk must stop at a null target, and a chain set by hand into a loop would never end for
     * such a walk.
     */
    private BroadcastMessageBean target;
    private String target_name;
    private String target_id;
    private int number;
    /**
     * Stored apart from target_name and the target chain; nothing computes it from either of them.
     */
    private int target_length;
    private String position;
    /**
     * equips and equips_title are Strings stored independently, and nothing here parses equips.
     */
    private String equips;
    private boolean isPlay; //是否播放动画

    /**
     * Red-packet payload; RedPacketDetailsBean is Serializable, which this field needs when the
     * message is serialized.
     */
    private RedPacketDetailsBean readPickerBean; //红包数据
    /**
     * Gift payload whose type is also the element type of GiveAllGiftBean's list, so a gift entry
     * can move between them without conversion.
     */
    private GiveGiftBean.InfoBean giftsBean; //礼物数据
    private boolean from_channel;

    private String selectId;
    private String rights;
    private String equips_title;
    private int toRoomId;


    private int wealth_level;//财富等级
    private int charm_level;//魅力等级
    private int online_level;//在线等级

    private int demond;

    /**
     * is_vip and user_type are ints, so callers compare them against numbers rather than test them
     * for truth.
     */
    private int is_vip;


    private int user_type;
    private String wealthUrl;
    private String charmUrl;
    private String url;
    private String member_level_icon;

    public String getCharmUrl() {
        return charmUrl;
    }

    public void setCharmUrl(String charmUrl) {
        this.charmUrl = charmUrl;
    }

    public String getWealthUrl() {
        return wealthUrl;
    }

    public void setWealthUrl(String wealthUrl) {
        this.wealthUrl = wealthUrl;
    }

    public int getToRoomId() {
        return toRoomId;
    }

    public void setToRoomId(int toRoomId) {
        this.toRoomId = toRoomId;
    }

    public boolean isFrom_channel() {
        return from_channel;
    }

    public void setFrom_channel(boolean from_channel) {
        this.from_channel = from_channel;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getSeat_no() {
        return seat_no;
    }

    public void setSeat_no(int seat_no) {
        this.seat_no = seat_no;
    }

    public int getStatement_type() {
        return statement_type;
    }

    public void setStatement_type(int statement_type) {
        this.statement_type = statement_type;
    }

    public boolean isIs_danmu() {
        return is_danmu;
    }

    public void setIs_danmu(boolean is_danmu) {
        this.is_danmu = is_danmu;
    }

    /**
     * Returns the nested message itself, not a copy, so changes made through it alter this
     * message's chain.
     */
    public BroadcastMessageBean getTarget() {
        return target;
    }

    public void setTarget(BroadcastMessageBean target) {
        this.target = target;
    }

    public String getTarget_name() {
        return target_name;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getTarget_length() {
        return target_length;
    }

    public void setTarget_length(int target_length) {
        this.target_length = target_length;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public GiveGiftBean.InfoBean getGiftsBean() {
        return giftsBean;
    }

    public void setGiftsBean(GiveGiftBean.InfoBean giftsBean) {
        this.giftsBean = giftsBean;
    }

    public RedPacketDetailsBean getReadPickerBean() {
        return readPickerBean;
    }

    public void setReadPickerBean(RedPacketDetailsBean readPickerBean) {
        this.readPickerBean = readPickerBean;
    }

    public String getEquips() {
        return equips;
    }

    public void setEquips(String equips) {
        this.equips = equips;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public int getCharm_level() {
        return charm_level;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public int getOnline_level() {
        return online_level;
    }

    public void setOnline_level(int online_level) {
        this.online_level = online_level;
    }

    public String getRights() {
        return rights;
    }

    public void setRights(String rights) {
        this.rights = rights;
    }

    public String getMember_level_icon() {
        return member_level_icon;
    }

    public void setMember_level_icon(String member_level_icon) {
        this.member_level_icon = member_level_icon;
    }

    public String getSelectId() {
        return selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    /**
     * The accessors are isPlay and setPlay for the field isPlay, so the bean-style property name
     * is play while the field name is isPlay; a mapper that works from fields sees isPlay, and one
     * that works from accessors sees play.
     */
    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public String getEquips_title() {
        return equips_title;
    }

    public void setEquips_title(String equips_title) {
        this.equips_title = equips_title;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getDemond() {
        return demond;
    }

    public void setDemond(int demond) {
        this.demond = demond;
    }
}
