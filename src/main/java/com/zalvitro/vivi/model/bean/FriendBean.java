/*
 * Carries a friends response: info holds a rewards list typed as RewardGridBean.InfoBean and two
 * friend lists, onlines and offlines. Both friend types extend BaseFriendBean without adding
 * members, so they hold identical data and differ only in Java type, which keeps the two lists
 * from being mixed. The two list setters replace either list wholesale.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class FriendBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * Reuses RewardGridBean.InfoBean, so changes to that type alter this list's entries.
         */
        private List<RewardGridBean.InfoBean> rewards;
        private List<OfflinesBean> offlines;
        private List<OnlinesBean> onlines;

        public List<RewardGridBean.InfoBean> getRewards() {
            return rewards;
        }

        public List<OfflinesBean> getOfflines() {
            return offlines;
        }

        /**
         * Stores the passed list itself with no copy, so later changes to that list show through
         * here.
         */
        public void setOfflines(List<OfflinesBean> offlines) {
            this.offlines = offlines;
        }

        public List<OnlinesBean> getOnlines() {
            return onlines;
        }

        public void setOnlines(List<OnlinesBean> onlines) {
            this.onlines = onlines;
        }

        /**
         * Shared friend data: profile fields, charm, online and wealth levels as ints, an is_vip
         * int and a rewards string. click is the only field with a setter.
         */
        public static class BaseFriendBean {

            private String age;
            private String avatar;
            private int charm_level;
            private boolean click;
            private String icon;
            private int id;
            private int is_vip;
            private int online_level;
            /**
             * rewards here is a String, unrelated in type to the rewards list in InfoBean.
             */
            private String rewards;
            private String rights;
            private int sex;
            private int type;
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

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public int getIs_vip() {
                return is_vip;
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

            public String getUser_nicename() {
                return user_nicename;
            }

            public int getWealth_level() {
                return wealth_level;
            }
        }

        /**
         * Empty subclass that adds nothing to BaseFriendBean.
         */
        public static class OfflinesBean extends BaseFriendBean {
        }

        public static class OnlinesBean extends BaseFriendBean {
        }
    }
}
