/*
 * Response wrapping one room record: ids, a private flag held as an int, a pk_mode code, demond
 * counts for each side and a spusers count. There are getters only, so the record cannot be
 * changed through this API.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class RoomInfoBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * Only heats is a long. The other counters are ints and top out at 2147483647.
         */
        private long heats;
        private int id;
        private boolean is_persistence;
        private int is_private;
        private int master_id;
        private int pk_mode;
        /**
         * side_0 and side_1 are separate fields, so code comparing the two sides must read both
         * getters.
         */
        private int side_0_demonds;
        private int side_1_demonds;
        private int spusers;

        public long getHeats() {
            return heats;
        }

        public int getId() {
            return id;
        }

        public boolean isIs_persistence() {
            return is_persistence;
        }

        public int getIs_private() {
            return is_private;
        }

        public int getMaster_id() {
            return master_id;
        }

        public int getPk_mode() {
            return pk_mode;
        }

        public int getSide_0_demonds() {
            return side_0_demonds;
        }

        public int getSide_1_demonds() {
            return side_1_demonds;
        }

        public int getSpusers() {
            return spusers;
        }
    }
}
