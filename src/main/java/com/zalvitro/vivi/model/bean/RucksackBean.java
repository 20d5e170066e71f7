/*
 * Response listing items, each with id, title, thumb, background and effect strings, an int state
 * and a long out_date.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class RucksackBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String background;
        private String effect;
        private int id;
        /**
         * out_date is a long, unlike the int fields beside it, so it can hold values beyond int
         * range. The class does no conversion or comparison on it.
         */
        private long out_date;
        private int state;
        private String thumb;
        private String title;

        public String getBackground() {
            return background;
        }

        public String getEffect() {
            return effect;
        }

        public int getId() {
            return id;
        }

        public long getOut_date() {
            return out_date;
        }

        public int getState() {
            return state;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }
    }
}
