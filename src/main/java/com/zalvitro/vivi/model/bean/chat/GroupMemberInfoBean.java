/*
 * Extends BaseResponseBean with one InfoBean describing a single group member: string fields age,
 * avatar, city and uni_id, int fans, sex and type, and one boolean flag. There are only getters,
 * so callers cannot change values after they are mapped in.
 */
package com.zalvitro.vivi.model.bean.chat;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class GroupMemberInfoBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * age is a String, not a number, so a caller must parse it before any numeric comparison.
         */
        private String age;
        private String avatar;
        private String city;
        private int fans;
        private boolean is_disban;
        private int sex;
        private int type;
        private String uni_id;
        private String user_nicename;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCity() {
            return city;
        }

        public int getFans() {
            return fans;
        }

        /**
         * Boolean getter naming puts "is" in front of the field name, which gives isIs_disban. An
         * unset field reads false.
         */
        public boolean isIs_disban() {
            return is_disban;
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
    }
}
