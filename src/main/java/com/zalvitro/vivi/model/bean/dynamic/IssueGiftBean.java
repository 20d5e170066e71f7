/*
 * Extends BaseResponseBean with one InfoBean holding a count, a heat value and a ranks list. Each
 * RanksBean carries its own heat along with an avatar, an icon and a nickname. The outer heat and
 * the per-rank heat are separate fields, and nothing here sums them or checks one against the
 * other.
 */
package com.zalvitro.vivi.model.bean.dynamic;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class IssueGiftBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private int count;
        private int heat;
        /**
         * The list keeps whatever order it was filled in; nothing here sorts it.
         */
        private List<RanksBean> ranks;

        public int getCount() {
            return count;
        }

        public int getHeat() {
            return heat;
        }

        public List<RanksBean> getRanks() {
            return ranks;
        }

        public static class RanksBean {

            private String avatar;
            private int heat;
            private String icon;
            private String user_nicename;

            public String getAvatar() {
                return avatar;
            }

            public int getHeat() {
                return heat;
            }

            public String getIcon() {
                return icon;
            }

            public String getUser_nicename() {
                return user_nicename;
            }
        }
    }
}
