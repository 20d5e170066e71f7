/*
 * ZALRELIA.payment uses only the result, msg and the first entry of paylist.
 */
package com.zalrelia.model;

import java.util.List;

/**
 * Reply of GetPay: the balances, the rate and the pay channels.
 */
public class PayConfig extends Msg {
    private long glod;
    private long money;
    private long rate;
    /**
     * May be null or empty, in which case payment sends an empty paychar.
     */
    private List<PayData> paylist;

    public void setGlod(long glod) {
        this.glod = glod;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void setRate(long rate) {
        this.rate = rate;
    }

    public List<PayData> getPaylist() {
        return paylist;
    }

    public void setPaylist(List<PayData> paylist) {
        this.paylist = paylist;
    }
}
