/*
 * Wraps a list of entries, each tying a user's avatar and user_nicename to an int room_id; getters
 * only.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class InRoomBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String avatar;
        /**
         * room_id is an int, as room_id is in the dynamic beans.
         */
        private int room_id;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public int getRoom_id() {
            return room_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
