package com.zalvitro.vivi.model.bean.im_group;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class GroupListBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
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
        private Object users;

        public boolean isHas_applied() {
            return has_applied;
        }

        public void setHas_applied(boolean has_applied) {
            this.has_applied = has_applied;
        }

        public boolean isHas_joined() {
            return has_joined;
        }

        public void setHas_joined(boolean has_joined) {
            this.has_joined = has_joined;
        }

        public boolean isIs_public() {
            return is_public;
        }

        public void setIs_public(boolean is_public) {
            this.is_public = is_public;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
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

        public String getUnique_id() {
            return unique_id;
        }

        public void setUnique_id(String unique_id) {
            this.unique_id = unique_id;
        }

        public Object getUsers() {
            return users;
        }

        public void setUsers(Object users) {
            this.users = users;
        }
    }
}
