/*
 * Extends BaseResponseBean with one InfoBean holding a title and a unique_id string. Both are
 * read-only here and stay null if nothing fills them.
 */
package com.zalvitro.vivi.model.bean.im_group;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class CreateGroupBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String title;
        private String unique_id;

        public String getTitle() {
            return title;
        }

        public String getUnique_id() {
            return unique_id;
        }
    }
}
