package com.zalrelia.model;

/**
 * Reply of CenterToPay: the page that takes the payment and the bill number.
 */
public class PayMsg extends Msg {
    private String payUrl;
    private String billno;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }
}
