/*
 * Wraps one ImDismissMessage as an event object so it travels as a single value; the constructor
 * stores it and the setter can replace it later.
 */
package com.zalvitro.vivi.event.chat;

import com.zalvitro.vivi.rongcloud.message.ImDismissMessage;

public class ImDismissEvent {

    private ImDismissMessage imDismissMessage;

    public ImDismissEvent(ImDismissMessage imDismissMessage) {
        this.imDismissMessage = imDismissMessage;
    }

    public ImDismissMessage getImDismissMessage() {
        return imDismissMessage;
    }

    public void setImDismissMessage(ImDismissMessage imDismissMessage) {
        this.imDismissMessage = imDismissMessage;
    }
}
