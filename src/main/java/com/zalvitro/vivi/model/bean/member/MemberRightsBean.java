/*
 * Extends BaseResponseBean with one InfoBean holding an end_time string, an int level, a title and
 * a rights list. Each rights entry carries only an int type. end_time is a String, so any date
 * comparison needs parsing first, and this nested RightsBean is separate from the one in
 * MemberListBean.
 */
package com.zalvitro.vivi.model.bean.member;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class MemberRightsBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String end_time;
        private int level;
        private List<RightsBean> rights;
        private String title;

        public String getEnd_time() {
            return end_time;
        }

        public int getLevel() {
            return level;
        }

        public List<RightsBean> getRights() {
            return rights;
        }

        public String getTitle() {
            return title;
        }

        public static class RightsBean {

            private int type;

            public int getType() {
                return type;
            }
        }
    }
}
