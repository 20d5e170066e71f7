package com.zalvitro.vivi.model.bean.dynamic;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class IssueDetailInfoBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private int count;
        private Object income;
        private String name;
        private int read_times;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public Object getIncome() {
            return income;
        }

        public void setIncome(Object income) {
            this.income = income;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRead_times() {
            return read_times;
        }

        public void setRead_times(int read_times) {
            this.read_times = read_times;
        }
    }
}
