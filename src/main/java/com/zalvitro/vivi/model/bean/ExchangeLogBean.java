/*
 * Wraps a list of log entries, each with a memo, an int value and a create_date held as a long.
 * Entries are read-only through their getters.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class ExchangeLogBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private long create_date;
        private String memo;
        private int value;

        public long getCreate_date() {
            return create_date;
        }

        public String getMemo() {
            return memo;
        }

        public int getValue() {
            return value;
        }
    }
}
