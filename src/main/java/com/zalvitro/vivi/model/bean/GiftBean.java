/*
 * Wraps one info object holding a gifts list and an int total. Each gift has an icon, a title and
 * its own total_count; nothing here ties total to the sum of the total_count values.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class GiftBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private List<GiftsBean> gifts;
        private int total;

        public List<GiftsBean> getGifts() {
            return gifts;
        }

        public int getTotal() {
            return total;
        }

        public static class GiftsBean {

            private String icon;
            private String title;
            private int total_count;

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public int getTotal_count() {
                return total_count;
            }
        }
    }
}
