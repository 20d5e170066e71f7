/*
 * Extends BaseResponseBean with an info list whose entries each hold a single bank_name string.
 * getInfo returns null until something fills the list.
 */
package com.zalvitro.vivi.model.bean.card;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class BindBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String bank_name;

        public String getBank_name() {
            return bank_name;
        }
    }
}
