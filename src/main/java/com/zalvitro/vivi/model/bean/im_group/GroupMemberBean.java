/*
 * Gson model for a group member list: info is a JSON array whose entries each become an InfoBean
 * with the member's identity, profile, levels, sound fields and equips list, and errMsg binds to
 * errMsgX. The same InfoBean type is the element of GroupBean.InfoBean's members list, so its
 * field names must match the keys of both responses. Field names equal the snake_case JSON keys
 * exactly, and fields declared between accessors bind the same as the rest.
 */
package com.zalvitro.vivi.model.bean.im_group;

import com.google.gson.annotations.SerializedName;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;

import java.util.List;

public class GroupMemberBean extends BaseResponseBean {


    /**
     * The annotation maps the JSON key errMsg onto this differently named field.
     */
    @SerializedName("errMsg")
    private Object errMsgX;
    /**
     * info is null when the key is absent and an empty list for an empty array, so iterating it
     * needs a null check.
     */
    private List<InfoBean> info;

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
     * Numeric fields default to 0 and flags to false when missing, and callers cannot tell that
     * from real zeros.
     */
    public static class InfoBean {
        private int user_id;
        private int type;
        private String user_nicename;
        private String avatar;
        private String memo;
        private String uni_id;
        private int sex;
        /**
         * age is a String: Gson accepts either a JSON number or a string here and gives its text,
         * so numeric use needs parsing.
         */
        private String age;
        private String city;
        /**
         * height, weight, disban_time and tags are Objects: Gson gives a Double for numbers, a
         * String for text, a map or list for objects and arrays, or null, so cast only after an
         * instanceof check.
         */
        private Object height;
        private Object weight;
        private boolean is_disban;
        private Object disban_time;
        /**
         * member_level, online_level, charm_level and wealth_level are separate int keys; none is
         * derived from another in this class.
         */
        private int member_level;
        private String rewards;
        private int actives;
        private int online_level;
        private int charm_level;
        private int wealth_level;
        /**
         * equips holds EquipsBean items from the broadcast package and is null when the key is
         * missing.
         */
        private List<EquipsBean> equips;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        private String province;

        public String getSound() {
            return sound;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }

        private String sound;

        public int getSound_length() {
            return sound_length;
        }

        public void setSound_length(int sound_length) {
            this.sound_length = sound_length;
        }

        /**
         * sound_length is an int, so a fractional JSON number makes Gson fail the whole parse.
         */
        private int sound_length;

        public Object getTags() {
            return tags;
        }

        public void setTags(Object tags) {
            this.tags = tags;
        }

        private Object tags;

        public List<EquipsBean> getEquips() {
            return equips;
        }

        public void setEquips(List<EquipsBean> equips) {
            this.equips = equips;
        }

        public int getMember_level() {
            return member_level;
        }

        public void setMember_level(int member_level) {
            this.member_level = member_level;
        }

        public String getRewards() {
            return rewards;
        }

        public void setRewards(String rewards) {
            this.rewards = rewards;
        }

        public Object getDisban_time() {
            return disban_time;
        }

        public void setDisban_time(Object disban_time) {
            this.disban_time = disban_time;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Object getHeight() {
            return height;
        }

        public void setHeight(Object height) {
            this.height = height;
        }

        public Object getWeight() {
            return weight;
        }

        public void setWeight(Object weight) {
            this.weight = weight;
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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUni_id() {
            return uni_id;
        }

        public void setUni_id(String uni_id) {
            this.uni_id = uni_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }


        public int getOnline_level() {
            return online_level;
        }

        public void setOnline_level(int online_level) {
            this.online_level = online_level;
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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public boolean isIs_disban() {
            return is_disban;
        }

        public void setIs_disban(boolean is_disban) {
            this.is_disban = is_disban;
        }

        public int getActives() {
            return actives;
        }

        public void setActives(int actives) {
            this.actives = actives;
        }

    }
}
