/*
 * Extends BaseResponseBean with an info list of group entries. Each entry has applied, joined and
 * public flags, an int level and an int users count, and memo, thumb, title and unique_id strings.
 * Only has_applied and has_joined have setters, so those two flags can be updated in place while
 * the rest keep the loaded values.
 */
package com.zalvitro.vivi.model.bean.im_group;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class GroupListBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private boolean has_applied;
        private boolean has_joined;
        private boolean is_public;
        private int level;
        private String memo;
        private String thumb;
        private String title;
        private String unique_id;
        private int users;

        public boolean isHas_applied() {
            return has_applied;
        }

        /**
         * Setting a flag changes only this object in memory. Nothing here sends the change
         * anywhere, so reloading the data replaces it.
         */
        public void setHas_applied(boolean has_applied) {
            this.has_applied = has_applied;
        }

        public boolean isHas_joined() {
            return has_joined;
        }

        public void setHas_joined(boolean has_joined) {
            this.has_joined = has_joined;
        }

        /**
         * is_public has no setter, so it keeps the mapped value.
         */
        public boolean isIs_public() {
            return is_public;
        }

        public int getLevel() {
            return level;
        }

        public String getMemo() {
            return memo;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getUnique_id() {
            return unique_id;
        }

        public int getUsers() {
            return users;
        }
    }
}
