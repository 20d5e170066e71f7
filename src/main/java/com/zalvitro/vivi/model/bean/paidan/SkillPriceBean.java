/*
 * Extends BaseResponseBean with an info list of int price and int price_type pairs. Both default
 * to 0 when missing, and nothing here looks one up by the other.
 */
package com.zalvitro.vivi.model.bean.paidan;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class SkillPriceBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private int price;
        private int price_type;

        public int getPrice() {
            return price;
        }

        public int getPrice_type() {
            return price_type;
        }
    }
}
