/*
 * Reply bean whose info is a list of entries. Each entry combines avatar, nickname and master_id
 * with id, hash, demonds, a delay int and the longs create_date and start_receive_date.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class RedPacketCanGetListBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String avatar;
        private long create_date;
        /**
         * delay is an int while the two dates are longs. This class does not relate delay to
         * start_receive_date, so any such link is left to the caller.
         */
        private int delay;
        private int demonds;
        private String hash;
        private int id;
        private int master_id;
        private long start_receive_date;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public long getCreate_date() {
            return create_date;
        }

        public int getDelay() {
            return delay;
        }

        public int getDemonds() {
            return demonds;
        }

        public String getHash() {
            return hash;
        }

        public int getId() {
            return id;
        }

        public int getMaster_id() {
            return master_id;
        }

        public long getStart_receive_date() {
            return start_receive_date;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
