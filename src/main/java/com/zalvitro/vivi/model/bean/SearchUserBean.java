/*
 * Response for a user search: a list of user records plus a rewards list that reuses
 * RewardGridBean.InfoBean entries. Each user record also carries its own rewards string, separate
 * from that list. All members are read through getters, which return the stored lists themselves.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class SearchUserBean extends BaseResponseBean {

    private List<InfoBean> info;
    /**
     * The list is typed with RewardGridBean.InfoBean, so any change to that class changes what
     * this list holds.
     */
    private List<RewardGridBean.InfoBean> rewards;

    public List<InfoBean> getInfo() {
        return info;
    }

    public List<RewardGridBean.InfoBean> getRewards() {
        return rewards;
    }

    /**
     * Levels, sex, type and is_vip are ints that default to 0 when absent, while age and city stay
     * strings. room_id is kept as its own int next to id.
     */
    public static class InfoBean {

        private String age;
        private String avatar;
        private int charm_level;
        private String city;
        private String icon;
        private int id;
        private int is_vip;
        private int online_level;
        /**
         * This is one string per user, not the same thing as the outer rewards list.
         */
        private String rewards;
        private String rights;
        private int room_id;
        private int sex;
        private int type;
        private String uni_id;
        private String user_nicename;
        private int wealth_level;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCharm_level() {
            return charm_level;
        }

        public String getCity() {
            return city;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getOnline_level() {
            return online_level;
        }

        public String getRewards() {
            return rewards;
        }

        public String getRights() {
            return rights;
        }

        public int getRoom_id() {
            return room_id;
        }

        public int getSex() {
            return sex;
        }

        public int getType() {
            return type;
        }

        public String getUni_id() {
            return uni_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public int getWealth_level() {
            return wealth_level;
        }
    }
}
