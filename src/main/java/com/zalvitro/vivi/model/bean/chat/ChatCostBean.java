/*
 * Gson model for a chat-cost response: errMsg binds to errMsgX, and info holds need_recharge,
 * reset_demonds and demonds, each bound by the JSON key matching its field name.
 */
package com.zalvitro.vivi.model.bean.chat;

import com.google.gson.annotations.SerializedName;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

/**
 * The annotation binds the JSON key errMsg to errMsgX despite the Java name; as an Object it
 * receives a String for text or null when absent.
 */
public class ChatCostBean extends BaseResponseBean {


    /**
     * info : {"need_recharge":true,"reset_demonds":1,"demonds":1}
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
     * A missing key leaves need_recharge false and both counts 0, the Java defaults Gson keeps.
     */
    public static class InfoBean {
        /**
         * need_recharge : true
         * reset_demonds : 1
         * demonds : 1
         */

        private boolean need_recharge;
        private int reset_demonds;
        private int demonds;

        public boolean isNeed_recharge() {
            return need_recharge;
        }

        public void setNeed_recharge(boolean need_recharge) {
            this.need_recharge = need_recharge;
        }

        public int getReset_demonds() {
            return reset_demonds;
        }

        public void setReset_demonds(int reset_demonds) {
            this.reset_demonds = reset_demonds;
        }

        public int getDemonds() {
            return demonds;
        }

        public void setDemonds(int demonds) {
            this.demonds = demonds;
        }
    }
}
