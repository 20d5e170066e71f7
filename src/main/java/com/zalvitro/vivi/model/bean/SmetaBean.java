/*
 * Holds a list of re_users, each with an id and user_nicename, and a url holder wrapping a string
 * list. It does not extend BaseResponseBean.
 */
package com.zalvitro.vivi.model.bean;

import java.util.List;

public class SmetaBean {

    private List<Re_usersBean> re_users;
    private UrlBean url;

    public List<Re_usersBean> getRe_users() {
        return re_users;
    }

    public UrlBean getUrl() {
        return url;
    }

    public static class Re_usersBean {

        private int id;
        private String user_nicename;

        public int getId() {
            return id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }

    /**
     * It has the same shape as PublishBean.UrlBean but is read-only and a separate type, so values
     * do not pass between the two without copying.
     */
    public static class UrlBean {

        private List<String> url;

        public List<String> getUrl() {
            return url;
        }
    }
}
