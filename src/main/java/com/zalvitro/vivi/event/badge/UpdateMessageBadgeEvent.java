/*
 * Carries one boolean, set at construction or through setHide, which isHide returns unchanged.
 */
package com.zalvitro.vivi.event.badge;

public class UpdateMessageBadgeEvent {
    boolean isHide;

    public UpdateMessageBadgeEvent(boolean isHide) {
        this.isHide = isHide;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }
}
