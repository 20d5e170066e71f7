package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class SignBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private int days;
        private boolean has_sign;
        private RewardBean reward;
        private List<InfoBean.SignRewardsBean> sign_rewards;

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public boolean isHas_sign() {
            return has_sign;
        }

        public void setHas_sign(boolean has_sign) {
            this.has_sign = has_sign;
        }

        public RewardBean getReward() {
            return reward;
        }

        public void setReward(RewardBean reward) {
            this.reward = reward;
        }

        public List<InfoBean.SignRewardsBean> getSign_rewards() {
            return sign_rewards;
        }

        public void setSign_rewards(List<InfoBean.SignRewardsBean> sign_rewards) {
            this.sign_rewards = sign_rewards;
        }

        public static class RewardBean {

            private int count;
            private String icon;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        public static class SignRewardsBean {

            private int days;
            private RewardBean reward;

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public RewardBean getReward() {
                return reward;
            }

            public void setReward(RewardBean reward) {
                this.reward = reward;
            }

            public static class RewardBean {

                private int count;
                private int demond;
                private String icon;
                private int oudate;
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

                public int getOudate() {
                    return oudate;
                }

                public void setOudate(int oudate) {
                    this.oudate = oudate;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
