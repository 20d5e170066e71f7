/*
 * Extends BaseResponseBean with two lists. Each exchange_demonds entry pairs an int demond and id
 * with a double money value. Each info entry has price, type, name and limit fields. Only InfoBean
 * has setters, and only for id, is_limit, name, price and type, so callers can edit those in place
 * while demond and outdate_time keep the loaded values.
 */
package com.zalvitro.vivi.model.bean.chat;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class InvestBean extends BaseResponseBean {

    private List<ExchangeDemondsBean> exchange_demonds;
    private List<InfoBean> info;

    public List<ExchangeDemondsBean> getExchange_demonds() {
        return exchange_demonds;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class ExchangeDemondsBean {

        private int demond;
        private int id;
        /**
         * money is a double, so a value such as 0.1 is stored in binary floating point and sums of
         * several values can drift slightly. Format or round before display.
         */
        private double money;

        public int getDemond() {
            return demond;
        }

        public int getId() {
            return id;
        }

        public double getMoney() {
            return money;
        }
    }

    public static class InfoBean {

        private int demond;
        private int id;
        private boolean is_limit;
        private String name;
        /**
         * outdate_time is an int with no setter, so it stays 0 when nothing fills it.
         */
        private int outdate_time;
        private double price;
        private int type;

        public int getDemond() {
            return demond;
        }

        public int getId() {
            return id;
        }

        /**
         * These setters change an entry in place. Because getInfo returns the stored list, the
         * edits are seen by anyone holding this bean.
         */
        public void setId(int id) {
            this.id = id;
        }

        public boolean isIs_limit() {
            return is_limit;
        }

        public void setIs_limit(boolean is_limit) {
            this.is_limit = is_limit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOutdate_time() {
            return outdate_time;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
