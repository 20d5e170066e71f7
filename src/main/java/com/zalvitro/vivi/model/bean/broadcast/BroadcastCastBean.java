/*
 * Reply bean whose info is a list of entries, each with an int id, a name and an int state.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class BroadcastCastBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private int id;
        private String name;
        private int state;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getState() {
            return state;
        }

        /**
         * state is the only field with a setter, so an entry's state can be updated in place on
         * the loaded list without rebuilding it.
         */
        public void setState(int state) {
            this.state = state;
        }
    }
}
