/*
 * Extends BaseResponseBean with one InfoBean of four int counters: income_curmonth, income_total,
 * order_count and skill_count. Each defaults to 0 when missing, and nothing here checks that the
 * current-month value is no greater than the total.
 */
package com.zalvitro.vivi.model.bean.paidan;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class LegendIncomeBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private int income_curmonth;
        private int income_total;
        private int order_count;
        private int skill_count;

        public int getIncome_curmonth() {
            return income_curmonth;
        }

        public int getIncome_total() {
            return income_total;
        }

        public int getOrder_count() {
            return order_count;
        }

        public int getSkill_count() {
            return skill_count;
        }
    }
}
