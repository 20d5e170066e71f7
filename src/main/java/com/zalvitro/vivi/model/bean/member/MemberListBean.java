/*
 * Extends BaseResponseBean with two lists. Each info entry has int prices, a description, a gifts
 * list and a rights string. Each rights entry has an id, a title and two icon strings. The rights
 * field inside InfoBean is a single String, while the outer rights is a list of RightsBean, and
 * nothing in this class links the two. Prices here are ints, unlike the doubles in MemberBuyBean.
 */
package com.zalvitro.vivi.model.bean.member;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class MemberListBean extends BaseResponseBean {

    private List<InfoBean> info;
    private List<RightsBean> rights;

    public List<InfoBean> getInfo() {
        return info;
    }

    public List<RightsBean> getRights() {
        return rights;
    }

    public static class InfoBean {

        private int card_id;
        private int continue_demond;
        private int continue_price;
        private int demond;
        private String descript;
        /**
         * gift_outtime is a long, unlike the int fields around it, so it can hold values above
         * 2147483647 without overflowing.
         */
        private long gift_outtime;
        /**
         * Each GiftsBean keeps count and demond as separate ints, and nothing here combines them
         * into a total.
         */
        private List<GiftsBean> gifts;
        private int id;
        private String name;
        private int orign_price;
        private int price;
        private String rights;
        private String smeta;

        public int getCard_id() {
            return card_id;
        }

        public int getContinue_demond() {
            return continue_demond;
        }

        public int getContinue_price() {
            return continue_price;
        }

        public int getDemond() {
            return demond;
        }

        public String getDescript() {
            return descript;
        }

        public long getGift_outtime() {
            return gift_outtime;
        }

        public List<GiftsBean> getGifts() {
            return gifts;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getOrign_price() {
            return orign_price;
        }

        public int getPrice() {
            return price;
        }

        public String getRights() {
            return rights;
        }

        public String getSmeta() {
            return smeta;
        }

        /**
         * Nested in InfoBean, so it is referred to as MemberListBean.InfoBean.GiftsBean.
         */
        public static class GiftsBean {

            private int count;
            private int demond;
            private String icon;
            private String title;

            public int getCount() {
                return count;
            }

            public int getDemond() {
                return demond;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    /**
     * This RightsBean is a different class from MemberRightsBean.InfoBean.RightsBean, so changing
     * one does not affect the other.
     */
    public static class RightsBean {

        private String icon;
        private String icon2;
        private int id;
        private String title;

        public String getIcon() {
            return icon;
        }

        public String getIcon2() {
            return icon2;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
