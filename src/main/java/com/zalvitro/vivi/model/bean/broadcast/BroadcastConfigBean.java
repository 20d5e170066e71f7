/*
 * Reply bean whose info holds two read-only ints, demond and reset_demonds, which stay 0 until
 * filled.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class BroadcastConfigBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private int demond;
        private int reset_demonds;

        public int getDemond() {
            return demond;
        }

        public int getReset_demonds() {
            return reset_demonds;
        }
    }
}
