package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class NearAnchorBean extends BaseResponseBean {

    private List<InfoBean> info;
    private List<InfoBean> recommends;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public List<InfoBean> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<InfoBean> recommends) {
        this.recommends = recommends;
    }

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
        private List<InfoBean.PhotosBean> photos;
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

        public void setAge(String age) {
            this.age = age;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public boolean isHas_chat() {
            return has_chat;
        }

        public void setHas_chat(boolean has_chat) {
            this.has_chat = has_chat;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIs_online() {
            return is_online;
        }

        public void setIs_online(boolean is_online) {
            this.is_online = is_online;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public List<InfoBean.PhotosBean> getPhotos() {
            return photos;
        }

        public void setPhotos(List<InfoBean.PhotosBean> photos) {
            this.photos = photos;
        }

        public String getRights() {
            return rights;
        }

        public void setRights(String rights) {
            this.rights = rights;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSound() {
            return sound;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }

        public int getSound_length() {
            return sound_length;
        }

        public void setSound_length(int sound_length) {
            this.sound_length = sound_length;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public static class PhotosBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
