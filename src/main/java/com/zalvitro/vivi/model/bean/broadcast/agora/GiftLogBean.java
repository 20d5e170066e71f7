package com.zalvitro.vivi.model.bean.broadcast.agora;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class GiftLogBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {

        private int count;
        private int target_user_id;
        private String target_user_nicename;
        private String title;
        private int user_id;
        private String user_nicename;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getTarget_user_id() {
            return target_user_id;
        }

        public void setTarget_user_id(int target_user_id) {
            this.target_user_id = target_user_id;
        }

        public String getTarget_user_nicename() {
            return target_user_nicename;
        }

        public void setTarget_user_nicename(String target_user_nicename) {
            this.target_user_nicename = target_user_nicename;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
    }
}
