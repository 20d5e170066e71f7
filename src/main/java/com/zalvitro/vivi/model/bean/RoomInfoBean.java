package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class RoomInfoBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private double heats;
        private int id;
        private boolean is_persistence;
        private int is_private;
        private int master_id;
        private int pk_mode;
        private int side_0_demonds;
        private int side_1_demonds;
        private int spusers;

        public double getHeats() {
            return heats;
        }

        public void setHeats(double heats) {
            this.heats = heats;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIs_persistence() {
            return is_persistence;
        }

        public void setIs_persistence(boolean is_persistence) {
            this.is_persistence = is_persistence;
        }

        public int getIs_private() {
            return is_private;
        }

        public void setIs_private(int is_private) {
            this.is_private = is_private;
        }

        public int getMaster_id() {
            return master_id;
        }

        public void setMaster_id(int master_id) {
            this.master_id = master_id;
        }

        public int getPk_mode() {
            return pk_mode;
        }

        public void setPk_mode(int pk_mode) {
            this.pk_mode = pk_mode;
        }

        public int getSide_0_demonds() {
            return side_0_demonds;
        }

        public void setSide_0_demonds(int side_0_demonds) {
            this.side_0_demonds = side_0_demonds;
        }

        public int getSide_1_demonds() {
            return side_1_demonds;
        }

        public void setSide_1_demonds(int side_1_demonds) {
            this.side_1_demonds = side_1_demonds;
        }

        public int getSpusers() {
            return spusers;
        }

        public void setSpusers(int spusers) {
            this.spusers = spusers;
        }
    }
}
