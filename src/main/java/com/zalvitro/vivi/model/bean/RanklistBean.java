/*
 * Response whose single InfoBean holds two ranking lists, ranks and top_ranks, both built from the
 * shared Ranks type declared beside InfoBean. Every member has a getter only, and the lists come
 * back uncopied.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class RanklistBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private List<Ranks> ranks;
        /**
         * It has the same element type as ranks, so one rendering path can serve both lists. This
         * class sorts neither list, so their order is whatever order they were filled in.
         */
        private List<Ranks> top_ranks;

        public List<Ranks> getRanks() {
            return ranks;
        }

        public List<Ranks> getTop_ranks() {
            return top_ranks;
        }
    }

    /**
     * It is declared at the RanklistBean level rather than inside InfoBean, so it is referenced as
     * RanklistBean.Ranks.
     */
    public static class Ranks {

        private String age;
        private String avatar;
        private String memo;
        private int rank;
        private String rights;
        private int sex;
        private String tags;
        private int user_id;
        private String user_nicename;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMemo() {
            return memo;
        }

        public int getRank() {
            return rank;
        }

        public String getRights() {
            return rights;
        }

        public int getSex() {
            return sex;
        }

        public String getTags() {
            return tags;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
