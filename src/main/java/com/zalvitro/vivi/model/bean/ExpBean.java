package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class ExpBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private List<InfoBean.IconBean> charms;
        private List<InfoBean.IconBean> onlines;
        private List<InfoBean.IconBean> wealths;

        public List<InfoBean.IconBean> getCharms() {
            return charms;
        }

        public void setCharms(List<InfoBean.IconBean> charms) {
            this.charms = charms;
        }

        public List<InfoBean.IconBean> getOnlines() {
            return onlines;
        }

        public void setOnlines(List<InfoBean.IconBean> onlines) {
            this.onlines = onlines;
        }

        public List<InfoBean.IconBean> getWealths() {
            return wealths;
        }

        public void setWealths(List<InfoBean.IconBean> wealths) {
            this.wealths = wealths;
        }

        public static class IconBean {

            private String icon;
            private int level;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }
        }
    }
}
