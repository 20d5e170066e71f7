/*
 * Holds a response that lists applications, one InfoBean per applicant with profile fields and a
 * status. Apart from what BaseResponseBean supplies, only info is added here, and every value is
 * read through a getter.
 */
package com.zalvitro.vivi.model.bean.union;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class UnionApplyBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String age;
        private String avatar;
        private int id;
        private int sex;
        private int status;
        private String uni_id;
        private String user_nicename;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public int getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        /**
         * status is the only value in this response with a setter, so it is the one thing code can
         * change after the list arrives.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getUni_id() {
            return uni_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
