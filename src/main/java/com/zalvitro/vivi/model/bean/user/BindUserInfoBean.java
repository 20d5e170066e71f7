/*
 * Holds a user lookup response in two separate parts: InfoBean with avatar, nickname, uni_id and
 * create_date, and WalletBean with demond and score balances. Each part stays null unless it is
 * filled, and every value is read-only here.
 */
package com.zalvitro.vivi.model.bean.user;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class BindUserInfoBean extends BaseResponseBean {

    private InfoBean info;
    private WalletBean wallet;

    public InfoBean getInfo() {
        return info;
    }

    public WalletBean getWallet() {
        return wallet;
    }

    public static class InfoBean {

        private String avatar;
        /**
         * Stored as a long, unlike the int fields, so values beyond the int range still fit.
         */
        private long create_date;
        private String uni_id;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public long getCreate_date() {
            return create_date;
        }

        public String getUni_id() {
            return uni_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }

    public static class WalletBean {

        private int demond;
        private int score;

        public int getDemond() {
            return demond;
        }

        public int getScore() {
            return score;
        }
    }
}
