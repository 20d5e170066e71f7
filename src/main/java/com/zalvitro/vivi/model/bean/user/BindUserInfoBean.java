package com.zalvitro.vivi.model.bean.user;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class BindUserInfoBean extends BaseResponseBean {

    private InfoBean info;
    private WalletBean wallet;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public WalletBean getWallet() {
        return wallet;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    public static class InfoBean {

        private String avatar;
        private long create_date;
        private String uni_id;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getCreate_date() {
            return create_date;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public String getUni_id() {
            return uni_id;
        }

        public void setUni_id(String uni_id) {
            this.uni_id = uni_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }
    }

    public static class WalletBean {

        private int demond;
        private int score;

        public int getDemond() {
            return demond;
        }

        public void setDemond(int demond) {
            this.demond = demond;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
