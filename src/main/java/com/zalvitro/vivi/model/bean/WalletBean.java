/*
 * Reply bean whose info groups three int values, demond, gold and score. Each is read-only here
 * and stays 0 until filled.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class WalletBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private int demond;
        private int gold;
        private int score;

        public int getDemond() {
            return demond;
        }

        public int getGold() {
            return gold;
        }

        public int getScore() {
            return score;
        }
    }
}
