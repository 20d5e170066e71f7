/*
 * Extends BaseResponseBean with an info list of InfoBean entries. Each entry pairs a user id and
 * name with a target id and name, and adds a title and a count. Nothing here fills the fields, so
 * getInfo returns null, not an empty list, until something maps data into the bean.
 */
package com.zalvitro.vivi.model.bean.broadcast.agora;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class GiftLogBean extends BaseResponseBean {

    private List<InfoBean> info;

    /**
     * Returns the stored list itself, so changes made through it show in this bean.
     */
    public List<InfoBean> getInfo() {
        return info;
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

        public int getTarget_user_id() {
            return target_user_id;
        }

        public String getTarget_user_nicename() {
            return target_user_nicename;
        }

        public String getTitle() {
            return title;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
