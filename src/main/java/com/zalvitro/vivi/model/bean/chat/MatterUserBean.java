/*
 * Extends BaseResponseBean with one InfoBean holding an avatar string, an int id and a nickname
 * string. getInfo returns null when no info was filled in, so callers should check before reading.
 */
package com.zalvitro.vivi.model.bean.chat;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class MatterUserBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String avatar;
        private int id;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
