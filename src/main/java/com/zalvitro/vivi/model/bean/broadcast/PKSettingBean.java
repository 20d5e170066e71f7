/*
 * Reply bean whose info holds two lists, mode_types and win_types, each made of name and int type
 * pairs.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class PKSettingBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private List<ModeTypesBean> mode_types;
        /**
         * Neither list has a setter, so both are null until filled and must be checked before
         * iterating.
         */
        private List<WinTypesBean> win_types;

        public List<ModeTypesBean> getMode_types() {
            return mode_types;
        }

        public List<WinTypesBean> getWin_types() {
            return win_types;
        }

        /**
         * ModeTypesBean and WinTypesBean have identical fields but are separate classes, so one
         * cannot be passed where the other is expected.
         */
        public static class ModeTypesBean {

            private String name;
            private int type;

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }
        }

        public static class WinTypesBean {

            private String name;
            private int type;

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }
        }
    }
}
