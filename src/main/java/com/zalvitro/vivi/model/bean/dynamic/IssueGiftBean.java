package com.zalvitro.vivi.model.bean.dynamic;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class IssueGiftBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private int count;
        private int heat;
        private List<InfoBean.RanksBean> ranks;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getHeat() {
            return heat;
        }

        public void setHeat(int heat) {
            this.heat = heat;
        }

        public List<InfoBean.RanksBean> getRanks() {
            return ranks;
        }

        public void setRanks(List<InfoBean.RanksBean> ranks) {
            this.ranks = ranks;
        }

        public static class RanksBean {

            private String avatar;
            private int heat;
            private String icon;
            private String user_nicename;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getHeat() {
                return heat;
            }

            public void setHeat(int heat) {
                this.heat = heat;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUser_nicename() {
                return user_nicename;
            }

            public void setUser_nicename(String user_nicename) {
                this.user_nicename = user_nicename;
            }
        }
    }
}
