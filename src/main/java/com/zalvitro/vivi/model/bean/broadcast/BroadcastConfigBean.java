package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class BroadcastConfigBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private int demond;
        private int reset_demonds;

        public int getDemond() {
            return demond;
        }

        public void setDemond(int demond) {
            this.demond = demond;
        }

        public int getReset_demonds() {
            return reset_demonds;
        }

        public void setReset_demonds(int reset_demonds) {
            this.reset_demonds = reset_demonds;
        }
    }
}
