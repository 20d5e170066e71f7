package com.zalvitro.vivi.model.bean.paidan;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class LegendIncomeBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private float income_curmonth;
        private float income_total;
        private int order_count;
        private int skill_count;

        public float getIncome_curmonth() {
            return income_curmonth;
        }

        public void setIncome_curmonth(float income_curmonth) {
            this.income_curmonth = income_curmonth;
        }

        public float getIncome_total() {
            return income_total;
        }

        public void setIncome_total(float income_total) {
            this.income_total = income_total;
        }

        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public int getSkill_count() {
            return skill_count;
        }

        public void setSkill_count(int skill_count) {
            this.skill_count = skill_count;
        }
    }
}
