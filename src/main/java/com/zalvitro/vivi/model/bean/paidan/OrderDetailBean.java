/*
 * Extends BaseResponseBean with one InfoBean describing a single order. It shares most field names
 * with MyOrderBean.InfoBean but is a separate class: it adds fee, income_score and uni_id and
 * lacks id and rel_id. Every field is read-only here, unlike MyOrderBean, where status can be set.
 */
package com.zalvitro.vivi.model.bean.paidan;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class OrderDetailBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String avatar;
        private int count;
        private long create_time;
        private int demond;
        private int fee;
        /**
         * income_score is a double while fee and demond are ints, so arithmetic that mixes them
         * produces a double.
         */
        private double income_score;
        private int price_type;
        private int status;
        private String title;
        private String uni_id;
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

        public int getFee() {
            return fee;
        }

        public double getIncome_score() {
            return income_score;
        }

        public int getPrice_type() {
            return price_type;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUni_id() {
            return uni_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
