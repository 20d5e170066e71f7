/*
 * Reply bean for version data. A guest_mode flag sits beside info, and info groups an md5 string,
 * a minimum version number, a URL and a version name.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class VersionInfoBean extends BaseResponseBean {

    private boolean guest_mode;
    private InfoBean info;

    public boolean isGuest_mode() {
        return guest_mode;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String md5;
        /**
         * min_version is an int while version_name is a String, so a numeric comparison is only
         * possible against min_version.
         */
        private int min_version;
        private String url;
        private String version_name;

        public String getMd5() {
            return md5;
        }

        public int getMin_version() {
            return min_version;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion_name() {
            return version_name;
        }
    }
}
