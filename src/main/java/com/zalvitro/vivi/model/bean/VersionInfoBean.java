package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class VersionInfoBean extends BaseResponseBean {

    private boolean guest_mode;
    private InfoBean info;

    public boolean isGuest_mode() {
        return guest_mode;
    }

    public void setGuest_mode(boolean guest_mode) {
        this.guest_mode = guest_mode;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private Object md5;
        private Object min_version;
        private String url;
        private String version_name;

        public Object getMd5() {
            return md5;
        }

        public void setMd5(Object md5) {
            this.md5 = md5;
        }

        public Object getMin_version() {
            return min_version;
        }

        public void setMin_version(Object min_version) {
            this.min_version = min_version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVersion_name() {
            return version_name;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }
    }
}
