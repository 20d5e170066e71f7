/*
 * Response listing records with avatar, id, top_tags and user_nicename, all read-only through
 * getters.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class SupportAnchorBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String avatar;
        private int id;
        /**
         * top_tags is one string, not a list, so any splitting into separate tags is left to the
         * caller.
         */
        private String top_tags;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public String getTop_tags() {
            return top_tags;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
