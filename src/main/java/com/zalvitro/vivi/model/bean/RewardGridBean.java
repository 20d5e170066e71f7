/*
 * Response with a list of reward entries, each an icon, id and tooltip, plus a separate int total.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class RewardGridBean extends BaseResponseBean {

    private List<InfoBean> info;
    /**
     * total is kept apart from info, and nothing here ties it to info.size().
     */
    private int total;

    public List<InfoBean> getInfo() {
        return info;
    }

    public int getTotal() {
        return total;
    }

    public static class InfoBean {

        private String icon;
        private int id;
        private String tooltip;

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getTooltip() {
            return tooltip;
        }
    }
}
