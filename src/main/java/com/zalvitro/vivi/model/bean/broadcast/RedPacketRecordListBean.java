/*
 * Reply bean whose info is a list of entries, each with an id, hash, demonds, reset_demonds,
 * nickname and two longs, create_date and update_time.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class RedPacketRecordListBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private long create_date;
        private int demonds;
        private String hash;
        private int id;
        /**
         * demonds and reset_demonds are separate ints. Nothing here computes one from the other or
         * checks that reset_demonds stays within demonds.
         */
        private int reset_demonds;
        private long update_time;
        private String user_nicename;

        public long getCreate_date() {
            return create_date;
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

        public int getReset_demonds() {
            return reset_demonds;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
