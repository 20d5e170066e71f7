/*
 * Holds one seat record: the seat number, state and lock flag, together with the occupant's
 * user_id, name, avatar, equips and counters. It does not extend BaseResponseBean.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;

import java.util.List;

public class SeatsBean {

    private String avatar;
    private List<EquipsBean> equips;
    /**
     * heart_value and likes are longs, unlike the int ids, so they can hold values beyond int
     * range.
     */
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

    public List<EquipsBean> getEquips() {
        return equips;
    }

    public long getHeart_value() {
        return heart_value;
    }

    public int getId() {
        return id;
    }

    /**
     * The getter uses a get prefix for a boolean, unlike isLocked, so callers must use
     * getIs_online.
     */
    public boolean getIs_online() {
        return is_online;
    }

    public long getLikes() {
        return likes;
    }

    public boolean isLocked() {
        return locked;
    }

    public String getMobile() {
        return mobile;
    }

    public int getNo() {
        return no;
    }

    public int getSeat_state() {
        return seat_state;
    }

    /**
     * This is the only setter, so seat_state is the one field a caller can change in place.
     */
    public void setSeat_state(int seat_state) {
        this.seat_state = seat_state;
    }

    public String getUni_id() {
        return uni_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_nicename() {
        return user_nicename;
    }
}
