/*
 * Extends BaseResponseBean with an info list of entries. Each entry has avatar, title, memo and
 * mobile strings, int cat_id, demond, id and price_type, and an is_open int. is_open is the only
 * writable field, and because it is an int rather than a boolean, any value can be stored, not
 * only 0 and 1.
 */
package com.zalvitro.vivi.model.bean.paidan;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class TalentBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String avatar;
        private int cat_id;
        private int demond;
        private int id;
        private int is_open;
        private String memo;
        private String mobile;
        private int price_type;
        private String title;

        public String getAvatar() {
            return avatar;
        }

        public int getCat_id() {
            return cat_id;
        }

        public int getDemond() {
            return demond;
        }

        public int getId() {
            return id;
        }

        public int getIs_open() {
            return is_open;
        }

        /**
         * Changes only this entry in memory. Because getInfo returns the stored list, other
         * holders of this bean see the change too.
         */
        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public String getMemo() {
            return memo;
        }

        public String getMobile() {
            return mobile;
        }

        public int getPrice_type() {
            return price_type;
        }

        public String getTitle() {
            return title;
        }
    }
}
