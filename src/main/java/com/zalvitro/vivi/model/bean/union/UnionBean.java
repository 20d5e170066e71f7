package com.zalvitro.vivi.model.bean.union;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class UnionBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {

        private boolean applied;
        private int id;
        private Object members;
        private String name;
        private String thumb;
        private int total_demond;

        public boolean isApplied() {
            return applied;
        }

        public void setApplied(boolean applied) {
            this.applied = applied;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getMembers() {
            return members;
        }

        public void setMembers(Object members) {
            this.members = members;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getTotal_demond() {
            return total_demond;
        }

        public void setTotal_demond(int total_demond) {
            this.total_demond = total_demond;
        }
    }
}
