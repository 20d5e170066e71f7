/*
 * Extends BaseResponseBean with an info list of entries, each holding an int id and a name.
 * getInfo returns the stored list, or null when nothing filled it.
 */
package com.zalvitro.vivi.model.bean.talk;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class TalkListCatsBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
