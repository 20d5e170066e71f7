/*
 * Carries one post's detail response: info for the post itself, comments with nested reply
 * previews, gifts naming givers, gift_stat totals, equips and a room_id. CommentsBean.ReBean here
 * is the same type that DynamicAllBean uses for its comment_list, so changing it affects both
 * responses. Setters exist only for comment thumb state (has_thumbed, thumb_times) and for the
 * post's is_fav and has_faved; every other field is read-only through these classes.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;

import java.util.List;

public class DynamicDetailBean extends BaseResponseBean {

    /**
     * Top-level comments; each carries its own equips, reply previews in re and a child_count.
     */
    private List<CommentsBean> comments;
    private List<EquipsBean> equips;
    private Gift_statBean gift_stat;
    /**
     * gifts lists givers apart from gift_stat's totals; gift_count is not computed from this list.
     */
    private List<GiftsBean> gifts;
    private InfoBean info;
    /**
     * room_id appears both here and in InfoBean; they are separate fields and nothing here keeps
     * them equal.
     */
    private int room_id;

    public List<CommentsBean> getComments() {
        return comments;
    }

    public List<EquipsBean> getEquips() {
        return equips;
    }

    public Gift_statBean getGift_stat() {
        return gift_stat;
    }

    public List<GiftsBean> getGifts() {
        return gifts;
    }

    public InfoBean getInfo() {
        return info;
    }

    public int getRoom_id() {
        return room_id;
    }

    /**
     * Aggregate gift figures for the post, gift_count and heat, both ints.
     */
    public static class Gift_statBean {

        private int gift_count;
        private int heat;

        public int getGift_count() {
            return gift_count;
        }

        public int getHeat() {
            return heat;
        }
    }

    public static class CommentsBean {

        private String age;
        private String avatar;
        /**
         * child_count is held apart from the re list and is not derived from its size.
         */
        private int child_count;
        private String content;
        private long create_time;
        private List<EquipsBean> equips;
        private boolean has_thumbed;
        private int id;
        private List<ReBean> re;
        private String rights;
        private int sex;
        private int thumb_times;
        private int user_id;
        private String user_nicename;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getChild_count() {
            return child_count;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public List<EquipsBean> getEquips() {
            return equips;
        }

        public boolean isHas_thumbed() {
            return has_thumbed;
        }

        /**
         * setHas_thumbed and setThumb_times are independent, so a like toggle updates both. For
         * example, false and 2 become true and 3.
         */
        public void setHas_thumbed(boolean has_thumbed) {
            this.has_thumbed = has_thumbed;
        }

        public int getId() {
            return id;
        }

        public List<ReBean> getRe() {
            return re;
        }

        public String getRights() {
            return rights;
        }

        public int getSex() {
            return sex;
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

        /**
         * Reply preview: content plus the user_nicename of the replier and the re_user_nicename of
         * the one answered.
         */
        public static class ReBean {

            private String content;
            private String re_user_nicename;
            private String user_nicename;

            public String getContent() {
                return content;
            }

            public String getRe_user_nicename() {
                return re_user_nicename;
            }

            public String getUser_nicename() {
                return user_nicename;
            }
        }
    }

    /**
     * One gift giver, given by avatar, user_id and user_nicename; no gift amount is kept per
     * giver.
     */
    public static class GiftsBean {

        private String avatar;
        private int user_id;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }

    public static class InfoBean {

        private int id;
        /**
         * is_fav and has_faved are two independent flags with their own setters; setting one does
         * not change the other.
         */
        private boolean is_fav;
        private int user_id;
        private String age;
        private String avatar;
        private String city;
        private int comments;
        /**
         * create_time is a long in every post and comment type in these beans.
         */
        private long create_time;
        private String descript;
        private boolean has_faved;
        /**
         * has_thumbed here has no setter, unlike the same flag in CommentsBean and
         * DynamicAllBean.InfoBean.
         */
        private boolean has_thumbed;
        private String rights;
        private int room_id;
        private int sex;
        private String smeta;
        private String thumb;
        /**
         * thumbs is the post's count with no setter here, unlike DynamicAllBean.InfoBean where
         * setThumbs exists.
         */
        private int thumbs;
        private String title;
        private int type;
        private String user_nicename;
        private String video_url;

        public int getId() {
            return id;
        }

        public boolean isIs_fav() {
            return is_fav;
        }

        public void setIs_fav(boolean is_fav) {
            this.is_fav = is_fav;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCity() {
            return city;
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

        public boolean isHas_faved() {
            return has_faved;
        }

        public void setHas_faved(boolean has_faved) {
            this.has_faved = has_faved;
        }

        public boolean isHas_thumbed() {
            return has_thumbed;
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

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
