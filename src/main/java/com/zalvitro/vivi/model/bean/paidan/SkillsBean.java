/*
 * Extends BaseResponseBean with an info list of entries. Each entry has a user id, nickname and
 * avatar, a title, a sound string and its length, int demond, orders and price_type, and a double
 * rate. InfoBean is also the element type of PlayPartnerBean.info and PartnerInfoBean's
 * recommends, so adding, removing or retyping a field here changes all three classes.
 */
package com.zalvitro.vivi.model.bean.paidan;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class SkillsBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String avatar;
        private int demond;
        private int id;
        private int orders;
        private int price_type;
        /**
         * rate is the only double field. It reads 0.0 when missing, which looks the same as a real
         * zero.
         */
        private double rate;
        private String sound;
        private int sound_length;
        private String title;
        private int user_id;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public int getDemond() {
            return demond;
        }

        public int getId() {
            return id;
        }

        public int getOrders() {
            return orders;
        }

        public int getPrice_type() {
            return price_type;
        }

        public double getRate() {
            return rate;
        }

        public String getSound() {
            return sound;
        }

        public int getSound_length() {
            return sound_length;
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
