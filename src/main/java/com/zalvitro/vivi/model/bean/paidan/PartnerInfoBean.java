/*
 * Extends BaseResponseBean with one InfoBean for a single profile: avatar, nickname, memo, a sound
 * string with an int length, counters, a rate and two lists. recommends uses SkillsBean.InfoBean,
 * so any change to that class also changes what is read here. Each ShowsBean entry holds one url.
 * has_faved has no setter, so a caller cannot flip it in place.
 */
package com.zalvitro.vivi.model.bean.paidan;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class PartnerInfoBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String avatar;
        private int demond;
        private boolean has_faved;
        private String memo;
        private int orders;
        private int price_type;
        /**
         * rate is a double, so a value such as 4.5 keeps its fraction, while orders and demond are
         * whole numbers.
         */
        private double rate;
        private List<SkillsBean.InfoBean> recommends;
        private List<ShowsBean> shows;
        private String sound;
        /**
         * sound_length is an int kept apart from sound, and nothing here checks that the two
         * agree.
         */
        private int sound_length;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public int getDemond() {
            return demond;
        }

        public boolean isHas_faved() {
            return has_faved;
        }

        public String getMemo() {
            return memo;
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

        public List<SkillsBean.InfoBean> getRecommends() {
            return recommends;
        }

        public List<ShowsBean> getShows() {
            return shows;
        }

        public String getSound() {
            return sound;
        }

        public int getSound_length() {
            return sound_length;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public static class ShowsBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
