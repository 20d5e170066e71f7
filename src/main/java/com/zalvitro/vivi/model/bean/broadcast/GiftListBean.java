/*
 * Reply bean whose info wraps a list of gift entries in gifts. The gifts list and three entry
 * fields (knapsack, title and total_count) have setters, so callers can replace the list or edit
 * entries in place after loading. Both nested classes are Serializable, so the wrapper and its
 * list can be serialized as a whole, provided the list implementation is itself serializable.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class GiftListBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {

        private List<GiftsBean> gifts;

        public List<GiftsBean> getGifts() {
            return gifts;
        }

        /**
         * Stores the given list reference as is, without copying, so later changes to the caller's
         * list show through here.
         */
        public void setGifts(List<GiftsBean> gifts) {
            this.gifts = gifts;
        }

        public static class GiftsBean implements Serializable {

            private int demond;
            private String effect;
            private int gold;
            /**
             * heart is a long while the other amounts are ints, so heart values beyond the int
             * range still fit.
             */
            private long heart;
            private String icon;
            private int id;
            private boolean knapsack;
            private int need_vip;
            private String title;
            private int total_count;
            private String url;

            public int getDemond() {
                return demond;
            }

            public String getEffect() {
                return effect;
            }

            public int getGold() {
                return gold;
            }

            public long getHeart() {
                return heart;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public boolean isKnapsack() {
                return knapsack;
            }

            /**
             * Plain assignment without checks; each of these setters stores whatever value it is
             * given.
             */
            public void setKnapsack(boolean knapsack) {
                this.knapsack = knapsack;
            }

            public int getNeed_vip() {
                return need_vip;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getTotal_count() {
                return total_count;
            }

            /**
             * Any int, including a negative one, is stored unchanged.
             */
            public void setTotal_count(int total_count) {
                this.total_count = total_count;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
