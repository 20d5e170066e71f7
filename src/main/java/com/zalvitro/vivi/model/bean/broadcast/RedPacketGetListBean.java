package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class RedPacketGetListBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private String avatar;
        private int count;
        private long create_date;
        private int demonds;
        private List<InfoBean.ReceiversBean> receivers;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public long getCreate_date() {
            return create_date;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public int getDemonds() {
            return demonds;
        }

        public void setDemonds(int demonds) {
            this.demonds = demonds;
        }

        public List<InfoBean.ReceiversBean> getReceivers() {
            return receivers;
        }

        public void setReceivers(List<InfoBean.ReceiversBean> receivers) {
            this.receivers = receivers;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        public static class ReceiversBean {

            private String avatar;
            private int demonds;
            private String user_nicename;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getDemonds() {
                return demonds;
            }

            public void setDemonds(int demonds) {
                this.demonds = demonds;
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
