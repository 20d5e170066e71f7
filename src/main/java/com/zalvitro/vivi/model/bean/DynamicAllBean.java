/*
 * Carries a feed response: a list of posts in info plus a separate titles list of id and name
 * pairs. Each post holds author data, text, media, counters and the viewer's flags. It embeds
 * reply previews typed as DynamicDetailBean.CommentsBean.ReBean and equipment typed as EquipsBean,
 * so edits to those shared types change this one too. Setters exist for click, descript,
 * has_thumbed, id, is_fav, thumbs, user_id and user_nicename, so those values can be updated on a
 * post in place; the rest are read-only.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;

import java.util.List;

public class DynamicAllBean extends BaseResponseBean {

    private List<InfoBean> info;
    private List<TitlesBean> titles;

    public List<InfoBean> getInfo() {
        return info;
    }

    public List<TitlesBean> getTitles() {
        return titles;
    }

    public static class InfoBean {

        private String avatar;
        private String city;
        private boolean click;
        /**
         * Reply previews reuse the detail response's ReBean: content with user_nicename and
         * re_user_nicename.
         */
        private List<DynamicDetailBean.CommentsBean.ReBean> comment_list;
        private int comments;
        private long create_time;
        private String descript;
        private List<EquipsBean> equips;
        /**
         * has_thumbed and thumbs are separate fields: setHas_thumbed does not touch thumbs, so a
         * like toggle must update both. For example, false and 4 become true and 5.
         */
        private boolean has_thumbed;
        private int id;
        /**
         * is_fav is a boolean while is_vip below is an int.
         */
        private boolean is_fav;
        private int is_vip;
        private String rights;
        private int room_id;
        private int sex;
        private String smeta;
        private String thumb;
        private int thumbs;
        private String title;
        private int type;
        private int user_id;
        private String user_nicename;
        private int user_type;
        /**
         * The key is spelled videoUrl here, whereas DynamicDetailBean.InfoBean uses video_url for
         * its video field.
         */
        private String videoUrl;

        public String getAvatar() {
            return avatar;
        }

        public String getCity() {
            return city;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public List<DynamicDetailBean.CommentsBean.ReBean> getComment_list() {
            return comment_list;
        }

        public int getComments() {
            return comments;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public List<EquipsBean> getEquips() {
            return equips;
        }

        public boolean isHas_thumbed() {
            return has_thumbed;
        }

        public void setHas_thumbed(boolean has_thumbed) {
            this.has_thumbed = has_thumbed;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIs_fav() {
            return is_fav;
        }

        public void setIs_fav(boolean is_fav) {
            this.is_fav = is_fav;
        }

        public int getIs_vip() {
            return is_vip;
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

        public String getSmeta() {
            return smeta;
        }

        public String getThumb() {
            return thumb;
        }

        public int getThumbs() {
            return thumbs;
        }

        public void setThumbs(int thumbs) {
            this.thumbs = thumbs;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        public int getUser_type() {
            return user_type;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }

    /**
     * One entry of the titles list: an int id with its name.
     */
    public static class TitlesBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
