package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class PKSettingBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private List<InfoBean.ModeTypesBean> mode_types;
        private List<InfoBean.WinTypesBean> win_types;

        public List<InfoBean.ModeTypesBean> getMode_types() {
            return mode_types;
        }

        public void setMode_types(List<InfoBean.ModeTypesBean> mode_types) {
            this.mode_types = mode_types;
        }

        public List<InfoBean.WinTypesBean> getWin_types() {
            return win_types;
        }

        public void setWin_types(List<InfoBean.WinTypesBean> win_types) {
            this.win_types = win_types;
        }

        public static class ModeTypesBean {

            private String name;
            private int type;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        public static class WinTypesBean {

            private String name;
            private int type;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
