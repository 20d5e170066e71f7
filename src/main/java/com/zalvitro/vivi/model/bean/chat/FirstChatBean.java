/*
 * Gson model for a first-chat check: errMsg binds to errMsgX, and info carries a single
 * is_first_chat flag bound by its key name.
 */
package com.zalvitro.vivi.model.bean.chat;

import com.google.gson.annotations.SerializedName;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class FirstChatBean extends BaseResponseBean {
    /**
     * info : {"is_first_chat":true}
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
     * If is_first_chat is absent, it stays false, so isIs_first_chat reports not first. A null
     * info object makes getInfo return null.
     */
    public static class InfoBean {
        /**
         * is_first_chat : true
         */

        private boolean is_first_chat;

        public boolean isIs_first_chat() {
            return is_first_chat;
        }

        public void setIs_first_chat(boolean is_first_chat) {
            this.is_first_chat = is_first_chat;
        }
    }
}
