/*
 * Wraps one info object holding three lists, charms, onlines and wealths, all of the same IconBean
 * type.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class ExpBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private List<IconBean> charms;
        private List<IconBean> onlines;
        private List<IconBean> wealths;

        public List<IconBean> getCharms() {
            return charms;
        }

        public List<IconBean> getOnlines() {
            return onlines;
        }

        public List<IconBean> getWealths() {
            return wealths;
        }

        /**
         * Pairs an int level with its icon string; the same type serves all three lists, so a
         * change reaches each of them.
         */
        public static class IconBean {

            private String icon;
            private int level;

            public String getIcon() {
                return icon;
            }

            public int getLevel() {
                return level;
            }
        }
    }
}
