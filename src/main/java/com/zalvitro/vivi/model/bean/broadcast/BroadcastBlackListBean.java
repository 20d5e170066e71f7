/*
 * Reply bean whose info is a list of user entries, each with avatar, id, rights, uni_id and
 * nickname, all read-only.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class BroadcastBlackListBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String avatar;
        /**
         * id is an int while uni_id is a String; the two are separate values, and this class does
         * not derive one from the other.
         */
        private int id;
        private String rights;
        private String uni_id;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public String getRights() {
            return rights;
        }

        public String getUni_id() {
            return uni_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
