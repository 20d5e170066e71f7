/*
 * Response for one room's detail view: the shared room record from BroadcastBean plus the viewer's
 * relation flags, seat and equipment lists, a broadcast text and counters. It only stores and
 * returns values; nothing is derived or checked.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class BroadcastDetailsBean extends BaseResponseBean {

    /**
     * Uses the same InfoBean type as the list responses, so one record class serves both views.
     */
    private BroadcastBean.InfoBean info;
    /**
     * These flags default to false when absent, which reads the same as an explicit false.
     */
    private boolean is_fav;
    private boolean is_like;
    private boolean is_first;
    private String broadcast;
    private boolean is_admin;
    private List<SeatsBean> seats;
    private List<EquipsBean> equips;
    /**
     * Separate from info.likes; setting one leaves the other unchanged, so both must be updated
     * where both are shown.
     */
    private long likes;
    private boolean is_friend;

    //热力值
    private long heart_value;

    public BroadcastBean.InfoBean getInfo() {
        return info;
    }

    public void setInfo(BroadcastBean.InfoBean info) {
        this.info = info;
    }

    /**
     * Returns the stored list reference, or null if it was never set.
     */
    public List<SeatsBean> getSeats() {
        return seats;
    }

    public void setSeats(List<SeatsBean> seats) {
        this.seats = seats;
    }

    public String getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public boolean isIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public long getLikes() {
        return likes;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public boolean isIs_first() {
        return is_first;
    }

    public void setIs_first(boolean is_first) {
        this.is_first = is_first;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public boolean isIs_fav() {
        return is_fav;
    }

    public void setIs_fav(boolean is_fav) {
        this.is_fav = is_fav;
    }

    public boolean isIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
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
}
