/*
 * Wraps a single room record in a response object; the nested room record is the shape that the
 * list and details responses in this package reuse. The record is a plain holder: setters store
 * values as given and getters return them, with no validation or derived values. The record
 * implements Serializable, so Java serialization can pass it whole and writes every non-transient
 * field along with it. Unset numeric fields read as 0, booleans as false and references as null.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the info record to the shared response base; info stays null until it is set.
 */
public class BroadcastBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Room record. Because it implements Serializable, any field type added here must itself be
     * serializable for whole-object serialization to succeed.
     */
    public static class InfoBean implements Serializable {

        private int cat_id;
        private String cat_name;
        private int id;
        private String title;
        /**
         * likes, heats and heart are long while heat is int; they are four separate fields with no
         * conversion between them, so a value of 3000000000 fits the longs but not heat.
         */
        private long likes;
        private long heats;
        private int heat;
        private long heart;
        private String url;

        private String thumb;
        /**
         * The boolean flags default to false when unset, so an absent value cannot be told apart
         * from an explicit false.
         */
        private boolean is_locked;
        private boolean from_channel;
        private boolean is_hot;
        private boolean is_persistence;//是否保存
        /**
         * Held as a plain String beside is_locked; nothing here ties the two together, so an
         * unlocked record can still carry a password value.
         */
        private String password;
        private String background_img;

        private String background_title;
        private boolean delflag;
        private int background;//背景
        private String announce;
        /**
         * Both dates are longs stored as given; their unit is set by whoever fills them.
         */
        private long create_date;
        private long update_date;
        private int user_id;
        private String user_avatar;
        private String user_nicename;
        /**
         * The *_status fields and is_private are ints rather than booleans, so they can hold more
         * than two values; this class gives none of those values a meaning.
         */
        private int boss_seat_status;
        private int publicchat_status;
        private int heart_status;
        private int is_private;
        private String uni_id;
        private int room_mode;//房间模式

        /**
         * tagsBean and tags are independent: one is a list of the field-less TagsBean and the
         * other is a single String, and setting either leaves the other unchanged.
         */
        private List<TagsBean> tagsBean;
        private String tags;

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

        public boolean isFrom_channel() {
            return from_channel;
        }

        public void setFrom_channel(boolean from_channel) {
            this.from_channel = from_channel;
        }

        /**
         * Returns the stored list itself, so edits made by the caller change this record.
         */
        public List<TagsBean> getTagsBean() {
            return tagsBean;
        }

        public void setTagsBean(List<TagsBean> tagsBean) {
            this.tagsBean = tagsBean;
        }


        /**
         * Has no fields, so each instance carries no data; only the number of entries in tagsBean
         * says anything.
         */
        public static class TagsBean {
            //房间标签
        }


        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getBoss_seat_status() {
            return boss_seat_status;
        }

        public void setBoss_seat_status(int boss_seat_status) {
            this.boss_seat_status = boss_seat_status;
        }

        public int getPublicchat_status() {
            return publicchat_status;
        }

        public void setPublicchat_status(int publicchat_status) {
            this.publicchat_status = publicchat_status;
        }

        public int getHeart_status() {
            return heart_status;
        }

        public void setHeart_status(int heart_status) {
            this.heart_status = heart_status;
        }

        public boolean isIs_locked() {
            return is_locked;
        }

        public void setIs_locked(boolean is_locked) {
            this.is_locked = is_locked;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public int getCat_id() {
            return cat_id;
        }

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public long getLikes() {
            return likes;
        }

        public void setLikes(long likes) {
            this.likes = likes;
        }

        public long getHeart() {
            return heart;
        }

        public void setHeart(long heart) {
            this.heart = heart;
        }

        public String getBackground_img() {
            return background_img;
        }

        public void setBackground_img(String background_img) {
            this.background_img = background_img;
        }

        public String getBackground_title() {
            return background_title;
        }

        public void setBackground_title(String background_title) {
            this.background_title = background_title;
        }

        /**
         * uni_id is a String while id and user_id are ints, so these identifiers cannot be
         * compared without a conversion.
         */
        public String getUni_id() {
            return uni_id;
        }

        public void setUni_id(String uni_id) {
            this.uni_id = uni_id;
        }

        public int getRoom_mode() {
            return room_mode;
        }

        public void setRoom_mode(int room_mode) {
            this.room_mode = room_mode;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isIs_hot() {
            return is_hot;
        }

        public void setIs_hot(boolean is_hot) {
            this.is_hot = is_hot;
        }

        public boolean isIs_persistence() {
            return is_persistence;
        }

        public void setIs_persistence(boolean is_persistence) {
            this.is_persistence = is_persistence;
        }

        /**
         * Returns an int, unlike the boolean is_* accessors, so callers compare it against a
         * number rather than test it for truth.
         */
        public int getIs_private() {
            return is_private;
        }

        public void setIs_private(int is_private) {
            this.is_private = is_private;
        }

        public int getBackground() {
            return background;
        }

        public void setBackground(int background) {
            this.background = background;
        }

        public String getAnnounce() {
            return announce;
        }

        public void setAnnounce(String announce) {
            this.announce = announce;
        }

        public long getCreate_date() {
            return create_date;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public long getUpdate_date() {
            return update_date;
        }

        public void setUpdate_date(long update_date) {
            this.update_date = update_date;
        }

        /**
         * delflag is only stored; no method here filters or hides a record when it is true.
         */
        public boolean isDelflag() {
            return delflag;
        }

        public void setDelflag(boolean delflag) {
            this.delflag = delflag;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }
    }


}
