/*
 * Response for sign-in data: a days count, a has_sign flag, a reward, and a list of sign_rewards
 * that each pair a days value with their own reward. Two different classes named RewardBean live
 * here. Java resolves the short name to the nearest enclosing declaration, so InfoBean.reward gets
 * the two-field version and SignRewardsBean.reward gets the five-field one.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class SignBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private int days;
        private boolean has_sign;
        /**
         * This resolves to InfoBean.RewardBean, which has only count and icon.
         */
        private RewardBean reward;
        private List<SignRewardsBean> sign_rewards;

        public int getDays() {
            return days;
        }

        public boolean isHas_sign() {
            return has_sign;
        }

        public RewardBean getReward() {
            return reward;
        }

        public List<SignRewardsBean> getSign_rewards() {
            return sign_rewards;
        }

        public static class RewardBean {

            private int count;
            private String icon;

            public int getCount() {
                return count;
            }

            public String getIcon() {
                return icon;
            }
        }

        public static class SignRewardsBean {

            private int days;
            /**
             * This resolves to SignRewardsBean.RewardBean because the inner declaration shadows
             * InfoBean.RewardBean. Code outside must name it in full, as
             * SignBean.InfoBean.SignRewardsBean.RewardBean.
             */
            private RewardBean reward;

            public int getDays() {
                return days;
            }

            public RewardBean getReward() {
                return reward;
            }

            /**
             * It has the same simple name as InfoBean.RewardBean but is a distinct type with extra
             * demond, oudate and title fields, so an instance of one cannot be assigned to the
             * other.
             */
            public static class RewardBean {

                private int count;
                private int demond;
                private String icon;
                private int oudate;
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

                public int getOudate() {
                    return oudate;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
