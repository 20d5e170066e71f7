/*
 * Response listing video records, each with descript, thumb and video_url, the record's id and
 * user_id, an online flag and a has_chat flag.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class SupportVideoBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String descript;
        private boolean has_chat;
        /**
         * id belongs to the record, while user_id is a separate field, so the two must not be
         * swapped when looking up a user.
         */
        private int id;
        private boolean is_online;
        private String rights;
        private String thumb;
        private int user_id;
        private String user_nicename;
        private String video_url;

        public String getDescript() {
            return descript;
        }

        public boolean isHas_chat() {
            return has_chat;
        }

        /**
         * This is the only setter, so has_chat can be changed in place on a listed record while
         * is_online stays as filled.
         */
        public void setHas_chat(boolean has_chat) {
            this.has_chat = has_chat;
        }

        public int getId() {
            return id;
        }

        public boolean isIs_online() {
            return is_online;
        }

        public String getRights() {
            return rights;
        }

        public String getThumb() {
            return thumb;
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
    }
}
