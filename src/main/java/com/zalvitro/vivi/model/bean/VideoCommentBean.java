/*
 * Holds one page of comments on a video as a response object: a total count plus a list of
 * top-level comments, each carrying its own list of replies. Data only flows in through the
 * setters and out through the getters. No method computes or checks anything. Replies use a
 * separate nested type with the same fields but no reply list, so the tree stops at two levels: a
 * comment and its direct replies. Unset numbers read as 0 and unset references as null.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Extends the shared response base, so any status fields that base declares travel with this
 * payload; only the count and the comment list are added here.
 */
public class VideoCommentBean extends BaseResponseBean {

    /**
     * Held apart from info, and nothing ties it to info.size(), so a response can report, say, 120
     * while info holds 20 entries.
     */
    private int toal_count;
    private List<InfoBean> info;

    public int getToal_count() {
        return toal_count;
    }

    /**
     * Stores the value as given; a negative count is not rejected.
     */
    public void setToal_count(int toal_count) {
        this.toal_count = toal_count;
    }

    /**
     * Returns the stored list itself, not a copy, and null if none was set; callers that change it
     * change this object's state.
     */
    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * Keeps the caller's reference, so later edits to that list show up here too.
     */
    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * One top-level comment; its re list holds the replies as ReBean objects.
     */
    public static class InfoBean {

        private int room_id;
        private int star;
        /**
         * Held as a long while the id fields are int, so a value above 2147483647 still fits; the
         * unit is whatever the source supplies.
         */
        private long create_time;
        private int child_count;
        private String sex;
        /**
         * Declared as Object, unlike the String field of the same name in ReBean, so it holds
         * whatever value is assigned, including null; callers must check its runtime type before
         * treating it as text.
         */
        private Object re_user_nicename;
        private String avatar;
        private int thumb_times;
        private String content;
        private String room_title;
        private int user_id;
        /**
         * parent_id and id are plain ints that this class never links, so building any tree from
         * them is left to the caller.
         */
        private int parent_id;
        private String user_nicename;
        private int id;
        private int comment_times;
        private String age;
        private String smeta;
        /**
         * Replies to this comment; null when absent and possibly empty, and its length is not
         * checked against child_count or comment_times.
         */
        private List<ReBean> re;

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public int getChild_count() {
            return child_count;
        }

        public void setChild_count(int child_count) {
            this.child_count = child_count;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public Object getRe_user_nicename() {
            return re_user_nicename;
        }

        public void setRe_user_nicename(Object re_user_nicename) {
            this.re_user_nicename = re_user_nicename;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getThumb_times() {
            return thumb_times;
        }

        public void setThumb_times(int thumb_times) {
            this.thumb_times = thumb_times;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRoom_title() {
            return room_title;
        }

        public void setRoom_title(String room_title) {
            this.room_title = room_title;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getComment_times() {
            return comment_times;
        }

        public void setComment_times(int comment_times) {
            this.comment_times = comment_times;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getSmeta() {
            return smeta;
        }

        public void setSmeta(String smeta) {
            this.smeta = smeta;
        }

        public List<ReBean> getRe() {
            return re;
        }

        public void setRe(List<ReBean> re) {
            this.re = re;
        }

        /**
         * Reply entry that mirrors InfoBean field for field, except that re_user_nicename is a
         * String and there is no re list, so a reply cannot carry replies of its own.
         */
        public static class ReBean {

            private int room_id;
            private int star;
            private long create_time;
            private int child_count;
            private String sex;
            /**
             * Typed String here while InfoBean uses Object, so code moving values between the two
             * types must convert them, not just copy them.
             */
            private String re_user_nicename;
            private String avatar;
            private int thumb_times;
            private String content;
            private String room_title;
            private int user_id;
            private int parent_id;
            private String user_nicename;
            private int id;
            private int comment_times;
            private String age;
            private String smeta;

            public int getRoom_id() {
                return room_id;
            }

            public void setRoom_id(int room_id) {
                this.room_id = room_id;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public int getChild_count() {
                return child_count;
            }

            public void setChild_count(int child_count) {
                this.child_count = child_count;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getRe_user_nicename() {
                return re_user_nicename;
            }

            public void setRe_user_nicename(String re_user_nicename) {
                this.re_user_nicename = re_user_nicename;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getThumb_times() {
                return thumb_times;
            }

            public void setThumb_times(int thumb_times) {
                this.thumb_times = thumb_times;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getRoom_title() {
                return room_title;
            }

            public void setRoom_title(String room_title) {
                this.room_title = room_title;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getParent_id() {
                return parent_id;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public String getUser_nicename() {
                return user_nicename;
            }

            public void setUser_nicename(String user_nicename) {
                this.user_nicename = user_nicename;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getComment_times() {
                return comment_times;
            }

            public void setComment_times(int comment_times) {
                this.comment_times = comment_times;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getSmeta() {
                return smeta;
            }

            public void setSmeta(String smeta) {
                this.smeta = smeta;
            }
        }
    }
}
