package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class StrikeUpSpeedBean extends BaseResponseBean {

    private int free_count;
    private List<InfoBean> info;
    private int need_demonds;
    private int total_free_count;

    public int getFree_count() {
        return free_count;
    }

    public void setFree_count(int free_count) {
        this.free_count = free_count;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public int getNeed_demonds() {
        return need_demonds;
    }

    public void setNeed_demonds(int need_demonds) {
        this.need_demonds = need_demonds;
    }

    public int getTotal_free_count() {
        return total_free_count;
    }

    public void setTotal_free_count(int total_free_count) {
        this.total_free_count = total_free_count;
    }

    public static class InfoBean {

        private String avatar;
        private boolean choose;
        private int id;
        private int sex;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }
    }
}
