/*
 * Response bean for a list of user entries. Besides the inherited BaseResponseBean fields, it
 * holds the errMsg value, the info list of InfoBean users and a separate rewards list typed with
 * RewardGridBean.InfoBean. Each InfoBean carries profile fields (avatar, nickname, age, sex, city,
 * memo, tags), room fields (room_id, room_title), three level counters and a per-user rewards
 * string. Gson fills all of them from JSON keys spelled like the field names.
 */
package com.zalvitro.vivi.model.bean;

import com.google.gson.annotations.SerializedName;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class FanvsBean extends BaseResponseBean {

    /**
     * Maps the JSON key errMsg onto errMsgX; as an Object it accepts any JSON value.
     */
    @SerializedName("errMsg")
    private Object errMsgX;
    private List<InfoBean> info;
    /**
     * Top-level rewards, kept apart from the rewards string inside each InfoBean.
     */
    private List<RewardGridBean.InfoBean> rewards;

    public List<RewardGridBean.InfoBean> getRewards() {
        return rewards;
    }

    public void setRewards(List<RewardGridBean.InfoBean> rewards) {
        this.rewards = rewards;
    }

    public Object getErrMsgX() {
        return errMsgX;
    }

    public void setErrMsgX(Object errMsgX) {
        this.errMsgX = errMsgX;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * Field names keep the JSON's underscores because Gson matches keys by field name when no
     * SerializedName is given. Renaming a field, for example room_id to roomId, leaves that value
     * at its default after parsing.
     */
    public static class InfoBean {

        private int id;
        private String avatar;
        /**
         * Age arrives as a string, not a number, so callers that need arithmetic must parse it
         * themselves.
         */
        private String age;
        private String room_title;
        private String tags;
        private String icon;
        private String rights;
        private int room_id;
        private String user_nicename;
        private String push_id;
        /**
         * The three levels are ints that stay 0 when the JSON omits them.
         */
        private int wealth_level;
        private int charm_level;
        private int online_level;
        private int sex;
        private String city;
        private String memo;
        /**
         * Raw string per user; nothing here parses it into the RewardGridBean entries of the outer
         * list.
         */
        private String rewards;


        public String getRewards() {
            return rewards;
        }

        public void setRewards(String rewards) {
            this.rewards = rewards;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }


        public int getOnline_level() {
            return online_level;
        }

        public void setOnline_level(int online_level) {
            this.online_level = online_level;
        }

        public int getCharm_level() {
            return charm_level;
        }

        public void setCharm_level(int charm_level) {
            this.charm_level = charm_level;
        }

        public int getWealth_level() {
            return wealth_level;
        }

        public void setWealth_level(int wealth_level) {
            this.wealth_level = wealth_level;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public String getPush_id() {
            return push_id;
        }

        public void setPush_id(String push_id) {
            this.push_id = push_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        /**
         * Declared to return Object although room_title is a String, so callers get an Object and
         * must cast it or call toString.
         */
        public Object getRoom_title() {
            return room_title;
        }

        public void setRoom_title(String room_title) {
            this.room_title = room_title;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getRights() {
            return rights;
        }

        public void setRights(String rights) {
            this.rights = rights;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
