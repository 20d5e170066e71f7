/*
 * Reply bean pairing a list of user entries in info with a today_earn total. Each entry has
 * avatar, demond, sex, user_id and nickname.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class BroadcastReceiveRankBean extends BaseResponseBean {

    private List<InfoBean> info;
    /**
     * today_earn is a boxed Double rather than a double, so it reads null when unset, and unboxing
     * it without a null check throws NullPointerException.
     */
    private Double today_earn;

    public List<InfoBean> getInfo() {
        return info;
    }

    public Double getToday_earn() {
        return today_earn;
    }

    public static class InfoBean {

        private String avatar;
        private int demond;
        private int sex;
        private int user_id;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public int getDemond() {
            return demond;
        }

        public int getSex() {
            return sex;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
