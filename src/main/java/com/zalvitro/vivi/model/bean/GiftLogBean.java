/*
 * Wraps a list of gift log entries. Each names a user by avatar, user_nicename and rights and
 * records a gift by icon, title and count, with create_time held as a long. All members are
 * getters, so entries are read-only through this class.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class GiftLogBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String avatar;
        private int count;
        private long create_time;
        private String icon;
        private String rights;
        private String title;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public int getCount() {
            return count;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getIcon() {
            return icon;
        }

        public String getRights() {
            return rights;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
