package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;

import java.util.List;

public class SeatsBean {

    private String avatar;
    private List<EquipsBean> equips;
    private long heart_value;
    private int id;
    private boolean is_online;
    private long likes;
    private boolean locked;
    private String mobile;
    private int no;
    private int seat_state;
    private String uni_id;
    private int user_id;
    private String user_nicename;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<EquipsBean> getEquips() {
        return equips;
    }

    public void setEquips(List<EquipsBean> equips) {
        this.equips = equips;
    }

    public long getHeart_value() {
        return heart_value;
    }

    public void setHeart_value(long heart_value) {
        this.heart_value = heart_value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getIs_online() {
        return is_online;
    }

    public void setIs_online(boolean is_online) {
        this.is_online = is_online;
    }

    public long getLikes() {
        return likes;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getSeat_state() {
        return seat_state;
    }

    public void setSeat_state(int seat_state) {
        this.seat_state = seat_state;
    }

    public String getUni_id() {
        return uni_id;
    }

    public void setUni_id(String uni_id) {
        this.uni_id = uni_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }
}
