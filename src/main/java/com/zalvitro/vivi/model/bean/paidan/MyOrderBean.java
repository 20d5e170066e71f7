/*
 * Extends BaseResponseBean with an info list of order entries. Each entry has a user id, nickname
 * and avatar, a title, int count, demond, price_type, rel_id and status, and a long create_time.
 * status is the only field with a setter, so a caller can change one entry's status in place
 * without reloading the list.
 */
package com.zalvitro.vivi.model.bean.paidan;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class MyOrderBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String avatar;
        private int count;
        /**
         * create_time is a long, so it can hold values beyond the int range. Nothing here fixes
         * its unit.
         */
        private long create_time;
        private int demond;
        private int id;
        private int price_type;
        private int rel_id;
        private int status;
        private String title;
        private int user_id;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public int getCount() {
            return count;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getDemond() {
            return demond;
        }

        public int getId() {
            return id;
        }

        public int getPrice_type() {
            return price_type;
        }

        public int getRel_id() {
            return rel_id;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Stores the value as given, with no range check.
         */
        public void setStatus(int status) {
            this.status = status;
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
