package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class GiftListBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private List<InfoBean.GiftsBean> gifts;

        public List<InfoBean.GiftsBean> getGifts() {
            return gifts;
        }

        public void setGifts(List<InfoBean.GiftsBean> gifts) {
            this.gifts = gifts;
        }

        public static class GiftsBean {

            private int demond;
            private String effect;
            private int gold;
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

            public void setDemond(int demond) {
                this.demond = demond;
            }

            public String getEffect() {
                return effect;
            }

            public void setEffect(String effect) {
                this.effect = effect;
            }

            public int getGold() {
                return gold;
            }

            public void setGold(int gold) {
                this.gold = gold;
            }

            public long getHeart() {
                return heart;
            }

            public void setHeart(long heart) {
                this.heart = heart;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public boolean isKnapsack() {
                return knapsack;
            }

            public void setKnapsack(boolean knapsack) {
                this.knapsack = knapsack;
            }

            public int getNeed_vip() {
                return need_vip;
            }

            public void setNeed_vip(int need_vip) {
                this.need_vip = need_vip;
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

            public void setTotal_count(int total_count) {
                this.total_count = total_count;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
