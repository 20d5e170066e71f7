/*
 * Holds the data for one seat entry: avatar, user_nicename, user_id, uni_id, the counters demonds
 * and heart_value, an online flag, an int is_vip and the seat's no. It is a mutable holder with no
 * logic. It does not implement Serializable, so Java serialization of it throws
 * NotSerializableException.
 */
package com.zalvitro.vivi.model.bean;

public class PKSeatBean {
    private String avatar;
    private int demonds;
    private int heart_value;
    /**
     * A primitive boolean that defaults to false, so a seat whose flag was never set reads as
     * offline through isIs_online.
     */
    private boolean is_online;
    private int no;
    private int user_id;
    private String uni_id;
    private String user_nicename;
    /**
     * An int rather than a boolean, so it defaults to 0 when it is never set.
     */
    private int is_vip;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getDemonds() {
        return demonds;
    }

    public void setDemonds(int demonds) {
        this.demonds = demonds;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    public int getHeart_value() {
        return heart_value;
    }

    public void setHeart_value(int heart_value) {
        this.heart_value = heart_value;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isIs_online() {
        return is_online;
    }

    public void setIs_online(boolean is_online) {
        this.is_online = is_online;
    }

    public String getUni_id() {
        return uni_id;
    }

    public void setUni_id(String uni_id) {
        this.uni_id = uni_id;
    }
}
