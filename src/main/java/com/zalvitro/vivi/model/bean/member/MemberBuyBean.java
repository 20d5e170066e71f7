/*
 * Extends BaseResponseBean with one InfoBean holding discount, orign_price and price as doubles,
 * plus an order_sn string. Nothing here derives one value from another, so price is whatever was
 * received, not a result computed from orign_price and discount.
 */
package com.zalvitro.vivi.model.bean.member;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class MemberBuyBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private double discount;
        private double orign_price;
        private String order_sn;
        private double price;

        public double getDiscount() {
            return discount;
        }

        public double getOrign_price() {
            return orign_price;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public double getPrice() {
            return price;
        }
    }
}
