/*
 * Holds a response that lists groups as InfoBean entries, each with id, name, thumb, member count,
 * total_demond and an applied flag. InfoBean is Serializable, so a single entry can go through
 * Java serialization as one unit.
 */
package com.zalvitro.vivi.model.bean.union;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class UnionBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {

        private boolean applied;
        private int id;
        private int members;
        private String name;
        private String thumb;
        private int total_demond;

        public boolean isApplied() {
            return applied;
        }

        /**
         * applied is the only value here with a setter; every other value stays as it was
         * received.
         */
        public void setApplied(boolean applied) {
            this.applied = applied;
        }

        public int getId() {
            return id;
        }

        public int getMembers() {
            return members;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public int getTotal_demond() {
            return total_demond;
        }
    }
}
