package com.zalvitro.vivi.model.bean.member;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class MemberRightsBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private String end_time;
        private int level;
        private List<InfoBean.RightsBean> rights;
        private String title;

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public List<InfoBean.RightsBean> getRights() {
            return rights;
        }

        public void setRights(List<InfoBean.RightsBean> rights) {
            this.rights = rights;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class RightsBean {

            private int type;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
