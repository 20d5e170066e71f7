package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class BroadcastUserBean extends BaseResponseBean {

    private List<InfoBean> info;
    private List<RewardGridBean.InfoBean> rewards;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public List<RewardGridBean.InfoBean> getRewards() {
        return rewards;
    }

    public void setRewards(List<RewardGridBean.InfoBean> rewards) {
        this.rewards = rewards;
    }

    public static class InfoBean {

        private String age;
        private String avatar;
        private int charm_level;
        private boolean from_channel;
        private String icon;
        private int online_level;
        private String rewards;
        private String rights;
        private int sex;
        private int type;
        private String uni_id;
        private int user_id;
        private String user_nicename;
        private int wealth_level;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getCharm_level() {
            return charm_level;
        }

        public void setCharm_level(int charm_level) {
            this.charm_level = charm_level;
        }

        public boolean isFrom_channel() {
            return from_channel;
        }

        public void setFrom_channel(boolean from_channel) {
            this.from_channel = from_channel;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getOnline_level() {
            return online_level;
        }

        public void setOnline_level(int online_level) {
            this.online_level = online_level;
        }

        public String getRewards() {
            return rewards;
        }

        public void setRewards(String rewards) {
            this.rewards = rewards;
        }

        public String getRights() {
            return rights;
        }

        public void setRights(String rights) {
            this.rights = rights;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUni_id() {
            return uni_id;
        }

        public void setUni_id(String uni_id) {
            this.uni_id = uni_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        public int getWealth_level() {
            return wealth_level;
        }

        public void setWealth_level(int wealth_level) {
            this.wealth_level = wealth_level;
        }
    }
}
