/*
 * Wraps a list of message entries. Each holds the content and create_date, a sender given by
 * sender_id, sender_name and sender_thumb, and a target given by target_id and target_img, plus an
 * id, rights and an int params.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class MessageBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String content;
        private long create_date;
        private int id;
        /**
         * params is the only field with a setter, so it is the one value on an entry that can be
         * changed after the entry is built.
         */
        private int params;
        private String rights;
        private int sender_id;
        private String sender_name;
        private String sender_thumb;
        private int target_id;
        private String target_img;

        public String getContent() {
            return content;
        }

        public long getCreate_date() {
            return create_date;
        }

        public int getId() {
            return id;
        }

        public int getParams() {
            return params;
        }

        public void setParams(int params) {
            this.params = params;
        }

        public String getRights() {
            return rights;
        }

        public int getSender_id() {
            return sender_id;
        }

        public String getSender_name() {
            return sender_name;
        }

        public String getSender_thumb() {
            return sender_thumb;
        }

        public int getTarget_id() {
            return target_id;
        }

        public String getTarget_img() {
            return target_img;
        }
    }
}
