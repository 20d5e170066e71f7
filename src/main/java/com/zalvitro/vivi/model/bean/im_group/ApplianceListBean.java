/*
 * Extends BaseResponseBean with an info list holding one entry per person: age, avatar, sex,
 * nickname and user id, plus agree and reject flags. Only those two flags have setters, so a
 * caller can mark an entry in place. Because getInfo returns the stored list, the change is seen
 * by every holder of this bean.
 */
package com.zalvitro.vivi.model.bean.im_group;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class ApplianceListBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String age;
        private boolean agree;
        private String avatar;
        private boolean reject;
        private int sex;
        private String user_nicename;
        private int user_id;

        public String getAge() {
            return age;
        }

        public boolean isAgree() {
            return agree;
        }

        /**
         * agree and reject are independent booleans, and nothing here stops both from being true
         * at once.
         */
        public void setAgree(boolean agree) {
            this.agree = agree;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isReject() {
            return reject;
        }

        public void setReject(boolean reject) {
            this.reject = reject;
        }

        public int getSex() {
            return sex;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
