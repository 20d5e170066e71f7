/*
 * Gson model for a watch check: info carries can_watch and photo_count, bound by key name, beside
 * the errMsg value held in errMsgX.
 */
package com.zalvitro.vivi.model.bean.chat;

import com.google.gson.annotations.SerializedName;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class WatchBean extends BaseResponseBean {

    /**
     * info : {"can_watch":true}
     * errMsg :
     */

    @SerializedName("errMsg")
    private Object errMsgX;
    private InfoBean info;

    public Object getErrMsgX() {
        return errMsgX;
    }

    public void setErrMsgX(Object errMsgX) {
        this.errMsgX = errMsgX;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * can_watch and photo_count are independent keys of the same info object. Either one missing
     * leaves false or 0, which looks the same as a real false or zero.
     */
    public static class InfoBean {
        /**
         * can_watch : true
         */
        /**
         * photo_count : 0
         */

        private int photo_count;
        private boolean can_watch;

        public int getPhoto_count() {
            return photo_count;
        }

        public void setPhoto_count(int photo_count) {
            this.photo_count = photo_count;
        }

        public boolean isCan_watch() {
            return can_watch;
        }

        public void setCan_watch(boolean can_watch) {
            this.can_watch = can_watch;
        }
    }
}
