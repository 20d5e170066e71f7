/*
 * Reply bean whose info describes one entry by avatar, nickname, count, demonds and create_date,
 * plus a receivers list whose items each carry an avatar, demonds and nickname.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class RedPacketGetListBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String avatar;
        /**
         * count and the receivers list are separate fields. Nothing here makes count equal
         * receivers.size(), so the two can differ, and code should not index receivers by count.
         */
        private int count;
        private long create_date;
        /**
         * The outer demonds and each receiver's demonds are separate ints; this class does not sum
         * them.
         */
        private int demonds;
        private List<ReceiversBean> receivers;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public int getCount() {
            return count;
        }

        public long getCreate_date() {
            return create_date;
        }

        public int getDemonds() {
            return demonds;
        }

        public List<ReceiversBean> getReceivers() {
            return receivers;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public static class ReceiversBean {

            private String avatar;
            private int demonds;
            private String user_nicename;

            public String getAvatar() {
                return avatar;
            }

            public int getDemonds() {
                return demonds;
            }

            public String getUser_nicename() {
                return user_nicename;
            }
        }
    }
}
