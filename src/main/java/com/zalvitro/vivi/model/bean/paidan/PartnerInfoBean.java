package com.zalvitro.vivi.model.bean.paidan;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class PartnerInfoBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private String avatar;
        private int demond;
        private boolean has_faved;
        private String memo;
        private Object orders;
        private int price_type;
        private Object rate;
        private List<SkillsBean.InfoBean> recommends;
        private List<ShowsBean> shows;
        private String sound;
        private int sound_length;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getDemond() {
            return demond;
        }

        public void setDemond(int demond) {
            this.demond = demond;
        }

        public boolean isHas_faved() {
            return has_faved;
        }

        public void setHas_faved(boolean has_faved) {
            this.has_faved = has_faved;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public Object getOrders() {
            return orders;
        }

        public void setOrders(Object orders) {
            this.orders = orders;
        }

        public int getPrice_type() {
            return price_type;
        }

        public void setPrice_type(int price_type) {
            this.price_type = price_type;
        }

        public Object getRate() {
            return rate;
        }

        public void setRate(Object rate) {
            this.rate = rate;
        }

        public List<SkillsBean.InfoBean> getRecommends() {
            return recommends;
        }

        public void setRecommends(List<SkillsBean.InfoBean> recommends) {
            this.recommends = recommends;
        }

        public List<ShowsBean> getShows() {
            return shows;
        }

        public void setShows(List<ShowsBean> shows) {
            this.shows = shows;
        }

        public String getSound() {
            return sound;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }

        public int getSound_length() {
            return sound_length;
        }

        public void setSound_length(int sound_length) {
            this.sound_length = sound_length;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        public static class ShowsBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
