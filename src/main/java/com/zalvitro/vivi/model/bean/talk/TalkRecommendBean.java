package com.zalvitro.vivi.model.bean.talk;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class TalkRecommendBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {

        private int cat_id;
        private String cat_name;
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

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public int getHeat() {
            return heat;
        }

        public void setHeat(int heat) {
            this.heat = heat;
        }

        public long getHeats() {
            return heats;
        }

        public void setHeats(long heats) {
            this.heats = heats;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_private() {
            return is_private;
        }

        public void setIs_private(int is_private) {
            this.is_private = is_private;
        }

        public List<SeatUsersBean> getSeat_users() {
            return seat_users;
        }

        public void setSeat_users(List<SeatUsersBean> seat_users) {
            this.seat_users = seat_users;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }
    }

    public static class SeatUsersBean {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
