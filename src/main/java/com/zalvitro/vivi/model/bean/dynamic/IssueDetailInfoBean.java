/*
 * Extends BaseResponseBean with one InfoBean holding a name and three int counters: count, income
 * and read_times. Each int defaults to 0, so a missing value reads the same as a real zero.
 */
package com.zalvitro.vivi.model.bean.dynamic;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class IssueDetailInfoBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private int count;
        private int income;
        private String name;
        private int read_times;

        public int getCount() {
            return count;
        }

        public int getIncome() {
            return income;
        }

        public String getName() {
            return name;
        }

        public int getRead_times() {
            return read_times;
        }
    }
}
