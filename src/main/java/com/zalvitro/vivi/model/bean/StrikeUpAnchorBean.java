/*
 * Response listing person records with avatar, id, name and a choose flag that callers can toggle.
 * Both the outer class and InfoBean implement Serializable, which Java serialization requires of
 * every object it writes, including each list element.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class StrikeUpAnchorBean extends BaseResponseBean implements Serializable {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {

        private String avatar;
        private boolean choose;
        private int id;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public boolean isChoose() {
            return choose;
        }

        /**
         * This is the only setter, letting a caller mark a selection on a record held in the list.
         */
        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public int getId() {
            return id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
