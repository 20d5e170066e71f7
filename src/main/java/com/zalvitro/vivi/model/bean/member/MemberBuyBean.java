package com.zalvitro.vivi.model.bean.member;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class MemberBuyBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private double discount;
        private double orign_price;
        private String order_sn;
        private int price;

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getOrign_price() {
            return orign_price;
        }

        public void setOrign_price(double orign_price) {
            this.orign_price = orign_price;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
