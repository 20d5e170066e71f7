package com.zalvitro.vivi.model.bean.chat;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class GroupMemberInfoBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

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

        public void setAge(String age) {
            this.age = age;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public boolean isIs_disban() {
            return is_disban;
        }

        public void setIs_disban(boolean is_disban) {
            this.is_disban = is_disban;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUni_id() {
            return uni_id;
        }

        public void setUni_id(String uni_id) {
            this.uni_id = uni_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }
    }
}
