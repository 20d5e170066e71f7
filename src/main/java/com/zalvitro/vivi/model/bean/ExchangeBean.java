/*
 * Response bean for an exchange listing. Besides the inherited BaseResponseBean fields, Gson fills
 * the errMsg value and a list of InfoBean entries. Each entry carries an id, money, demond, score
 * and plus_demond amount, plus an isCheck flag that starts false.
 */
package com.zalvitro.vivi.model.bean;

import com.google.gson.annotations.SerializedName;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class ExchangeBean extends BaseResponseBean {

    /**
     * The JSON key errMsg lands in errMsgX; typing it as Object lets a string, number, object or
     * null all deserialize without error.
     */
    @SerializedName("errMsg")
    private Object errMsgX;
    private List<InfoBean> info;

    public Object getErrMsgX() {
        return errMsgX;
    }

    public void setErrMsgX(Object errMsgX) {
        this.errMsgX = errMsgX;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "ExchangeDiamondBean{" +
                "errMsgX=" + errMsgX +
                ", info=" + info +
                '}';
    }

    public static class InfoBean {

        /**
         * These fields have no SerializedName, so Gson matches JSON keys to these exact names; a
         * missing key leaves the value at 0.
         */
        int id;
        int money;
        int demond;
        int score;
        int plus_demond;

        /**
         * Starts false on each new entry and changes only through setCheck, unless the JSON
         * carries an isCheck key.
         */
        boolean isCheck = false;

        public int getId() {
            return id;
        }

        /**
         * Takes an Integer and unboxes it into the int field, so passing null throws
         * NullPointerException; setDemond does the same.
         */
        public void setId(Integer id) {
            this.id = id;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getDemond() {
            return demond;
        }

        public void setDemond(Integer demond) {
            this.demond = demond;
        }

        public int getPlus_demond() {
            return plus_demond;
        }

        public void setPlus_demond(int plus_demond) {
            this.plus_demond = plus_demond;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        @Override
        public String toString() {
            return "InfoBean{" +
                    "id=" + id +
                    ", money=" + money +
                    ", demond=" + demond +
                    ", score=" + score +
                    ", plus_demond=" + plus_demond +
                    ", isCheck=" + isCheck +
                    '}';
        }
    }
}
