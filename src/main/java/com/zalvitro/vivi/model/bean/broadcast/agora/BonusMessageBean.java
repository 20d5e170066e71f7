/*
 * Read-only holder of five values. No code here assigns the fields, so they stay 0 or null unless
 * reflection fills them.
 */
package com.zalvitro.vivi.model.bean.broadcast.agora;

public class BonusMessageBean {

    private int demond;
    private String gift;
    private String memo;
    private String nicename;
    private int roomId;

    public int getDemond() {
        return demond;
    }

    public String getGift() {
        return gift;
    }

    public String getMemo() {
        return memo;
    }

    public String getNicename() {
        return nicename;
    }

    public int getRoomId() {
        return roomId;
    }
}
