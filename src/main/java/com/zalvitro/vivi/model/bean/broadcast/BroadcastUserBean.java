/*
 * Reply bean holding a list of user entries in info and a top-level rewards list of
 * RewardGridBean.InfoBean. Entries implement Serializable, so a single entry can be written with
 * Java serialization, but the outer bean cannot, since neither it nor BaseResponseBean implements
 * Serializable.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class BroadcastUserBean extends BaseResponseBean {

    private List<InfoBean> info;
    private List<RewardGridBean.InfoBean> rewards;

    public List<InfoBean> getInfo() {
        return info;
    }

    public List<RewardGridBean.InfoBean> getRewards() {
        return rewards;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
     * removing a field changes it and makes previously serialized entries unreadable.
     */
    public static class InfoBean implements Serializable {

        private String age;
        private String avatar;
        private int charm_level;
        private boolean from_channel;
        private String icon;
        private int online_level;
        /**
         * This rewards is a String, unlike the outer rewards list, so the two cannot be swapped.
         */
        private String rewards;
        private String rights;
        private int sex;
        private int type;
        /**
         * Entries hold both uni_id and user_id, and nothing here links one to the other.
         */
        private String uni_id;
        private int user_id;
        private String user_nicename;
        private int wealth_level;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCharm_level() {
            return charm_level;
        }

        public boolean isFrom_channel() {
            return from_channel;
        }

        public String getIcon() {
            return icon;
        }

        public int getOnline_level() {
            return online_level;
        }

        public String getRewards() {
            return rewards;
        }

        public String getRights() {
            return rights;
        }

        public int getSex() {
            return sex;
        }

        public int getType() {
            return type;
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

        public int getWealth_level() {
            return wealth_level;
        }
    }
}
