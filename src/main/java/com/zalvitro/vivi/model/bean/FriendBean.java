package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class FriendBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private List<RewardGridBean.InfoBean> rewards;
        private List<InfoBean.OfflinesBean> offlines;
        private List<InfoBean.OnlinesBean> onlines;

        public List<RewardGridBean.InfoBean> getRewards() {
            return rewards;
        }

        public void setRewards(List<RewardGridBean.InfoBean> rewards) {
            this.rewards = rewards;
        }

        public List<InfoBean.OfflinesBean> getOfflines() {
            return offlines;
        }

        public void setOfflines(List<InfoBean.OfflinesBean> offlines) {
            this.offlines = offlines;
        }

        public List<InfoBean.OnlinesBean> getOnlines() {
            return onlines;
        }

        public void setOnlines(List<InfoBean.OnlinesBean> onlines) {
            this.onlines = onlines;
        }

        public static class BaseFriendBean {

            private String avatar;
            private int id;
            private String user_nicename;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUser_nicename() {
                return user_nicename;
            }

            public void setUser_nicename(String user_nicename) {
                this.user_nicename = user_nicename;
            }
        }

        public static class OfflinesBean {

            private String age;
            private String avatar;
            private int charm_level;
            private boolean click;
            private String icon;
            private int id;
            private int is_vip;
            private int online_level;
            private String rewards;
            private String rights;
            private int sex;
            private int type;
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

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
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

        public static class OnlinesBean {

            private String age;
            private String avatar;
            private int charm_level;
            private boolean click;
            private String icon;
            private int id;
            private int is_vip;
            private int online_level;
            private String rewards;
            private String rights;
            private int sex;
            private int type;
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

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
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
}
