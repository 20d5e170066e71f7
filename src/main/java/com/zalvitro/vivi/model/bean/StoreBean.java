/*
 * Response listing store items, each with id, title, thumb, background and effect strings plus int
 * days, demond and gold values. There are getters only, and the list getter returns the stored
 * list itself.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class StoreBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String background;
        /**
         * days, demond and gold each default to 0 when absent, so a zero value and a missing one
         * look the same to a caller.
         */
        private int days;
        private int demond;
        private String effect;
        private int gold;
        private int id;
        private String thumb;
        private String title;

        public String getBackground() {
            return background;
        }

        public int getDays() {
            return days;
        }

        public int getDemond() {
            return demond;
        }

        public String getEffect() {
            return effect;
        }

        public int getGold() {
            return gold;
        }

        public int getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }
    }
}
