/*
 * Extends BaseResponseBean with an info list whose entries each hold an id, a name, a description
 * and a count. There are only getters, so entries are read as received, and getInfo returns null
 * if nothing filled the list.
 */
package com.zalvitro.vivi.model.bean.dynamic;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class IssueBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private int count;
        private String descript;
        private int id;
        private String name;

        public int getCount() {
            return count;
        }

        public String getDescript() {
            return descript;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
