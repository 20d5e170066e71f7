package com.zalvitro.vivi.model.bean;

import java.util.List;

public class SmetaBean {

    private List<Re_usersBean> re_users;
    private UrlBean url;

    public List<Re_usersBean> getRe_users() {
        return re_users;
    }

    public void setRe_users(List<Re_usersBean> re_users) {
        this.re_users = re_users;
    }

    public UrlBean getUrl() {
        return url;
    }

    public void setUrl(UrlBean url) {
        this.url = url;
    }

    public static class Re_usersBean {

        private int id;
        private String user_nicename;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }
    }

    public static class UrlBean {

        private List<String> url;

        public List<String> getUrl() {
            return url;
        }

        public void setUrl(List<String> url) {
            this.url = url;
        }
    }
}
