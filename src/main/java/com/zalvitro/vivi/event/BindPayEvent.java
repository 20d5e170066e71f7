package com.zalvitro.vivi.event;

/**
 * Posted after a payout account is bound: type 0 for Alipay, 1 for a bank card.
 */
public class BindPayEvent {
    private int type;

    public BindPayEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
