/*
 * One pay channel; the first entry's paychar is what ZALRELIA sends to CenterToPay.
 */
package com.zalrelia.model;

/**
 * One pay channel of GetPay.
 */
public class PayData {
    private long overdrawn;
    private String paychar;
    private String payname;

    public void setOverdrawn(long overdrawn) {
        this.overdrawn = overdrawn;
    }

    public String getPaychar() {
        return paychar;
    }

    public void setPaychar(String paychar) {
        this.paychar = paychar;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }
}
