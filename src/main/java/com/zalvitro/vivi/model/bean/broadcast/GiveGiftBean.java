/*
 * Reply bean whose info is a Serializable record with count, demond, effect, icon, target_id and
 * title. Its details field is a list of the same InfoBean type, so records can nest.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class GiveGiftBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {

        private int count;
        private int demond;
        /**
         * Each element of details can hold its own details, so code that walks it recursively must
         * stop at a null or empty list.
         */
        private List<InfoBean> details;
        private String effect;
        private String icon;
        private int target_id;
        private String title;

        public int getCount() {
            return count;
        }

        public int getDemond() {
            return demond;
        }

        public List<InfoBean> getDetails() {
            return details;
        }

        public String getEffect() {
            return effect;
        }

        public String getIcon() {
            return icon;
        }

        public int getTarget_id() {
            return target_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
