/*
 * Holds a response with two lists of person records, info and recommends, which share one nested
 * record type. Each record may carry its own list of photo entries. Apart from setHas_chat, the
 * classes offer getters only, so has_chat is the one value a caller can reassign through this API.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class NearAnchorBean extends BaseResponseBean {

    /**
     * The getter returns this list itself, not a copy, so a caller who changes it changes the
     * bean. It stays null until something fills it.
     */
    private List<InfoBean> info;
    /**
     * It uses the same InfoBean type as info, so code written for one list accepts the other.
     */
    private List<InfoBean> recommends;

    public List<InfoBean> getInfo() {
        return info;
    }

    public List<InfoBean> getRecommends() {
        return recommends;
    }

    /**
     * Age, height and weight are strings, while id, room_id, sex and sound_length are ints.
     * Numeric use of the strings needs parsing, and a missing int reads as 0.
     */
    public static class InfoBean {

        private String age;
        private String avatar;
        private String city;
        private boolean has_chat;
        private String height;
        private String icon;
        private int id;
        private boolean is_online;
        private String memo;
        private List<PhotosBean> photos;
        private String rights;
        private int room_id;
        private int sex;
        private String sound;
        private int sound_length;
        private String user_nicename;
        private String weight;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCity() {
            return city;
        }

        public boolean isHas_chat() {
            return has_chat;
        }

        /**
         * This is the only setter in the file. It lets a caller flip has_chat on a record held in
         * either list without rebuilding the record.
         */
        public void setHas_chat(boolean has_chat) {
            this.has_chat = has_chat;
        }

        public String getHeight() {
            return height;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public boolean isIs_online() {
            return is_online;
        }

        public String getMemo() {
            return memo;
        }

        public List<PhotosBean> getPhotos() {
            return photos;
        }

        public String getRights() {
            return rights;
        }

        public int getRoom_id() {
            return room_id;
        }

        public int getSex() {
            return sex;
        }

        public String getSound() {
            return sound;
        }

        public int getSound_length() {
            return sound_length;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public String getWeight() {
            return weight;
        }

        public static class PhotosBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
