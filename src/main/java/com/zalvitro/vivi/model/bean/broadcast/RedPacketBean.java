/*
 * Reply bean whose info holds an int id, a hash string and two long dates, create_date and
 * start_receive_date.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class RedPacketBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * Both dates are longs, so their difference can be taken directly; this class does not fix
         * their unit.
         */
        private long create_date;
        private String hash;
        private int id;
        private long start_receive_date;

        public long getCreate_date() {
            return create_date;
        }

        public String getHash() {
            return hash;
        }

        public int getId() {
            return id;
        }

        public long getStart_receive_date() {
            return start_receive_date;
        }
    }
}
