/*
 * Response listing price types, each pairing a display name with an int price_type code. The list
 * getter returns the stored list itself.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class PriceTypeBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String name;
        private int price_type;

        public String getName() {
            return name;
        }

        public int getPrice_type() {
            return price_type;
        }
    }
}
