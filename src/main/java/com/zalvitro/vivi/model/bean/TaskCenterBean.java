package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class TaskCenterBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private List<InfoBean.DailyTasksBean> daily_tasks;
        private List<InfoBean.TasksBean> tasks;
        private WalletBean wallet;

        public List<InfoBean.DailyTasksBean> getDaily_tasks() {
            return daily_tasks;
        }

        public void setDaily_tasks(List<InfoBean.DailyTasksBean> daily_tasks) {
            this.daily_tasks = daily_tasks;
        }

        public List<InfoBean.TasksBean> getTasks() {
            return tasks;
        }

        public void setTasks(List<InfoBean.TasksBean> tasks) {
            this.tasks = tasks;
        }

        public WalletBean getWallet() {
            return wallet;
        }

        public void setWallet(WalletBean wallet) {
            this.wallet = wallet;
        }

        public static class WalletBean {

            private int gold;

            public int getGold() {
                return gold;
            }

            public void setGold(int gold) {
                this.gold = gold;
            }
        }

        public static class DailyTasksBean {

            private int gold;
            private int id;
            private String link_url;
            private String name;
            private String progress_desc;
            private int status;

            public int getGold() {
                return gold;
            }

            public void setGold(int gold) {
                this.gold = gold;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProgress_desc() {
                return progress_desc;
            }

            public void setProgress_desc(String progress_desc) {
                this.progress_desc = progress_desc;
            }

            public int getStatus() {
                return status;
            }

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

            public void setGold(int gold) {
                this.gold = gold;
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

            public String getProgress_desc() {
                return progress_desc;
            }

            public void setProgress_desc(String progress_desc) {
                this.progress_desc = progress_desc;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
