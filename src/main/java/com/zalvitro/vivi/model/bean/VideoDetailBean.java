/*
 * Reply bean whose info is a list of detail entries that join uploader data (age, avatar, height,
 * weight, nickname, user id, online flag, room id) with video data (URL, thumb, description and
 * counters). Only comment_times, has_faved, has_thumbed and thumb_times have setters, so these
 * four can be changed in place on an entry that is already loaded while the rest stay as received.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class VideoDetailBean extends BaseResponseBean {

    /**
     * info is a list, so callers pick an entry by index; a null or empty list gives no entry to
     * read.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String age;
        private String avatar;
        private int comment_times;
        private String descript;
        private boolean has_faved;
        private boolean has_thumbed;
        /**
         * height and weight are Strings, so any numeric use needs parsing by the caller, and a
         * non-numeric value would fail there.
         */
        private String height;
        private int id;
        private boolean is_online;
        private int room_id;
        private String thumb;
        private int thumb_times;
        private int user_id;
        private String user_nicename;
        private String video_url;
        private String weight;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getComment_times() {
            return comment_times;
        }

        /**
         * Plain assignment with no range check, so negative counts are stored as given.
         */
        public void setComment_times(int comment_times) {
            this.comment_times = comment_times;
        }

        public String getDescript() {
            return descript;
        }

        public boolean isHas_faved() {
            return has_faved;
        }

        /**
         * Nothing in this class ties has_faved or has_thumbed to a counter, so a caller that flips
         * has_thumbed has to adjust thumb_times itself to keep the two consistent.
         */
        public void setHas_faved(boolean has_faved) {
            this.has_faved = has_faved;
        }

        public boolean isHas_thumbed() {
            return has_thumbed;
        }

        public void setHas_thumbed(boolean has_thumbed) {
            this.has_thumbed = has_thumbed;
        }

        public String getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public boolean isIs_online() {
            return is_online;
        }

        public int getRoom_id() {
            return room_id;
        }

        public String getThumb() {
            return thumb;
        }

        public int getThumb_times() {
            return thumb_times;
        }

        public void setThumb_times(int thumb_times) {
            this.thumb_times = thumb_times;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getWeight() {
            return weight;
        }
    }
}
