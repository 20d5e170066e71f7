/*
 * Carries a single boolean named for showing all red packets. It is set at construction and can be
 * changed later through its setter.
 */
package com.zalvitro.vivi.event;

public class RedBagInGroupEvent {
    boolean isShowAllRedPacket;

    public RedBagInGroupEvent(boolean isShowAllRedPacket) {
        this.isShowAllRedPacket = isShowAllRedPacket;
    }

    public boolean isShowAllRedPacket() {
        return isShowAllRedPacket;
    }

    public void setShowAllRedPacket(boolean showAllRedPacket) {
        isShowAllRedPacket = showAllRedPacket;
    }
}
