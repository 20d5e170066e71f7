/*
 * Extends BaseResponseBean with an info list whose entries hold only a unique_id string. getInfo
 * returns the stored list, or null when nothing filled it.
 */
package com.zalvitro.vivi.model.bean.im_group;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class MutedBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String unique_id;

        public String getUnique_id() {
            return unique_id;
        }
    }
}
