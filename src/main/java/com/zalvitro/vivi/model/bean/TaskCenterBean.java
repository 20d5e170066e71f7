/*
 * Response for a task list: one InfoBean holding daily_tasks, tasks and a wallet with a gold
 * balance. DailyTasksBean and TasksBean share gold, id, name, progress_desc and status, but only
 * daily tasks carry a link_url, and the two are separate types. On either type, status is the one
 * field a caller can change, through setStatus.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class TaskCenterBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private List<DailyTasksBean> daily_tasks;
        private List<TasksBean> tasks;
        private WalletBean wallet;

        public List<DailyTasksBean> getDaily_tasks() {
            return daily_tasks;
        }

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public WalletBean getWallet() {
            return wallet;
        }

        /**
         * It holds only gold and is a different type from the WalletBean in PersonalInfoBean.
         */
        public static class WalletBean {

            private int gold;

            public int getGold() {
                return gold;
            }
        }

        public static class DailyTasksBean {

            private int gold;
            private int id;
            /**
             * TasksBean lacks this field. It is null when absent.
             */
            private String link_url;
            private String name;
            private String progress_desc;
            /**
             * status is an int code with no constants defined for its values, so callers compare
             * raw numbers.
             */
            private int status;

            public int getGold() {
                return gold;
            }

            public int getId() {
                return id;
            }

            public String getLink_url() {
                return link_url;
            }

            public String getName() {
                return name;
            }

            public String getProgress_desc() {
                return progress_desc;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Lets a caller update a listed task's status in place. The wallet's gold is not
             * adjusted here.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }

        public static class TasksBean {

            private int gold;
            private int id;
            private String name;
            private String progress_desc;
            private int status;

            public int getGold() {
                return gold;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getProgress_desc() {
                return progress_desc;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                // Works like DailyTasksBean.setStatus but on the separate TasksBean type.
                this.status = status;
            }
        }
    }
}
