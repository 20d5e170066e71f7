/*
 * Wraps a list of entries, each with an icon, a memo and two longs, value and max.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class LevelBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String icon;
        /**
         * max and value are longs, so figures beyond the int range fit.
         */
        private long max;
        private String memo;
        private long value;

        public String getIcon() {
            return icon;
        }

        public long getMax() {
            return max;
        }

        public String getMemo() {
            return memo;
        }

        public long getValue() {
            return value;
        }
    }
}
