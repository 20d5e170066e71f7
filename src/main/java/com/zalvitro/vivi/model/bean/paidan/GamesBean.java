/*
 * Extends BaseResponseBean with a two-level list: info holds titled InfoBean sections, and each
 * section's list holds ListBean items. ListBean is also the element type of GamesRecommendCatBean,
 * so changes to it affect both classes.
 */
package com.zalvitro.vivi.model.bean.paidan;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class GamesBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private List<ListBean> list;
        private String title;

        public List<ListBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public static class ListBean {

            private boolean choose;
            private int id;
            private int status;
            private String thumb;
            private String title;

            public boolean isChoose() {
                return choose;
            }

            /**
             * choose is the only writable field, so a caller can toggle an item in place. It
             * starts false, and nothing here keeps the other items unselected.
             */
            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
