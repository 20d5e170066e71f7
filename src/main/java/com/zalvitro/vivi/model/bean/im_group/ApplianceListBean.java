package com.zalvitro.vivi.model.bean.im_group;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class ApplianceListBean extends BaseResponseBean {

    public static class InfoBean {

        private String age;
        private boolean agree;
        private String avatar;
        private boolean reject;
        private int sex;
        private String user_nicename;

        public String getAge() {
            return age;
        }

        public boolean isAgree() {
            return agree;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isReject() {
            return reject;
        }

        public int getSex() {
            return sex;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
