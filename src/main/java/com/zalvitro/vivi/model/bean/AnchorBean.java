/*
 * Wraps a list of info entries, each describing one user by avatar, icon, nickname, province, age,
 * height, rights, id and sex. All members are getters, so entries are read-only through this
 * class.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class AnchorBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * age and height are strings while id and sex are ints; callers needing numbers must parse
         * age and height themselves.
         */
        private String age;
        private String avatar;
        private String height;
        private String icon;
        private int id;
        private String province;
        private String rights;
        private int sex;
        private String user_nicename;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getHeight() {
            return height;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getProvince() {
            return province;
        }

        public String getRights() {
            return rights;
        }

        public int getSex() {
            return sex;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
