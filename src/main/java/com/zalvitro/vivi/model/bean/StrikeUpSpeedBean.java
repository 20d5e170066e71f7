/*
 * Response carrying a list of selectable person records plus three ints: free_count,
 * total_free_count and need_demonds.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class StrikeUpSpeedBean extends BaseResponseBean {

    /**
     * free_count and total_free_count are separate fields, and nothing here keeps free_count at or
     * below total_free_count.
     */
    private int free_count;
    private List<InfoBean> info;
    private int need_demonds;
    private int total_free_count;

    public int getFree_count() {
        return free_count;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public int getNeed_demonds() {
        return need_demonds;
    }

    public int getTotal_free_count() {
        return total_free_count;
    }

    public static class InfoBean {

        private String avatar;
        /**
         * choose is the only field with a setter, so selection state lives on these records. It
         * starts false unless filled.
         */
        private boolean choose;
        private int id;
        private int sex;
        private String user_nicename;

        public String getAvatar() {
            return avatar;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public int getId() {
            return id;
        }

        public int getSex() {
            return sex;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
