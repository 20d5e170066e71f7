package com.zalvitro.vivi.model.bean.member;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class MemberListBean extends BaseResponseBean {

    private List<InfoBean> info;
    private List<RightsBean> rights;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public List<RightsBean> getRights() {
        return rights;
    }

    public void setRights(List<RightsBean> rights) {
        this.rights = rights;
    }

    public static class InfoBean {

        private int card_id;
        private int continue_demond;
        private int continue_price;
        private int demond;
        private String descript;
        private long gift_outtime;
        private List<InfoBean.GiftsBean> gifts;
        private int id;
        private String name;
        private int orign_price;
        private int price;
        private String rights;
        private String smeta;

        public int getCard_id() {
            return card_id;
        }

        public void setCard_id(int card_id) {
            this.card_id = card_id;
        }

        public int getContinue_demond() {
            return continue_demond;
        }

        public void setContinue_demond(int continue_demond) {
            this.continue_demond = continue_demond;
        }

        public int getContinue_price() {
            return continue_price;
        }

        public void setContinue_price(int continue_price) {
            this.continue_price = continue_price;
        }

        public int getDemond() {
            return demond;
        }

        public void setDemond(int demond) {
            this.demond = demond;
        }

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public long getGift_outtime() {
            return gift_outtime;
        }

        public void setGift_outtime(long gift_outtime) {
            this.gift_outtime = gift_outtime;
        }

        public List<InfoBean.GiftsBean> getGifts() {
            return gifts;
        }

        public void setGifts(List<InfoBean.GiftsBean> gifts) {
            this.gifts = gifts;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrign_price() {
            return orign_price;
        }

        public void setOrign_price(int orign_price) {
            this.orign_price = orign_price;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getRights() {
            return rights;
        }

        public void setRights(String rights) {
            this.rights = rights;
        }

        public String getSmeta() {
            return smeta;
        }

        public void setSmeta(String smeta) {
            this.smeta = smeta;
        }

        public static class GiftsBean {

            private int count;
            private int demond;
            private String icon;
            private String title;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getDemond() {
                return demond;
            }

            public void setDemond(int demond) {
                this.demond = demond;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    public static class RightsBean {

        private String icon;
        private String icon2;
        private int id;
        private String title;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon2() {
            return icon2;
        }

        public void setIcon2(String icon2) {
            this.icon2 = icon2;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
