/*
 * Extends BaseResponseBean with an info list of entries. Each entry has a category id and name, a
 * title, a thumb, a nickname, an is_private int and a seat_users list, and each SeatUsersBean in
 * that list holds one avatar. SeatUsersBean is declared beside InfoBean rather than inside it, so
 * it is referred to as TalkRecommendBean.SeatUsersBean.
 */
package com.zalvitro.vivi.model.bean.talk;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class TalkRecommendBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private int cat_id;
        private String cat_name;
        /**
         * heat is an int and heats is a long. They are separate fields, and nothing here derives
         * one from the other.
         */
        private int heat;
        private long heats;
        private int id;
        private int is_private;
        private List<SeatUsersBean> seat_users;
        private String thumb;
        private String title;
        private String user_nicename;

        public int getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public int getHeat() {
            return heat;
        }

        public long getHeats() {
            return heats;
        }

        public int getId() {
            return id;
        }

        /**
         * is_private is an int, so values other than 0 and 1 can be stored.
         */
        public int getIs_private() {
            return is_private;
        }

        public List<SeatUsersBean> getSeat_users() {
            return seat_users;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }

    /**
     * This top-level nested class is used only as the element type of InfoBean's seat_users list.
     */
    public static class SeatUsersBean {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
