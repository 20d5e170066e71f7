/*
 * Wraps a list of entries, each with an int id, an img, a title and an int type.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class BroadcastBackgroundBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * Only the entry type is Serializable, so single entries, not the whole response, can go where
     * a Serializable is required, such as an Intent extra.
     */
    public static class InfoBean implements Serializable {

        private int id;
        private String img;
        private String title;
        private int type;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
