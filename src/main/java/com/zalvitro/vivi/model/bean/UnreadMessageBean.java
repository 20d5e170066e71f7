/*
 * Reply bean whose info object carries three int counters, type0, type1 and type5; they have only
 * getters, so each reads 0 until filled from outside.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class UnreadMessageBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private int type0;
        private int type1;
        private int type5;

        public int getType0() {
            return type0;
        }

        public int getType1() {
            return type1;
        }

        public int getType5() {
            return type5;
        }
    }
}
