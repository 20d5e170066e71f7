/*
 * Carries one ImKickMessage as an event payload; the constructor stores it, and the getter and
 * setter read or replace it.
 */
package com.zalvitro.vivi.event.chat;

import com.zalvitro.vivi.rongcloud.message.ImKickMessage;

public class ImKickEvent {

    private ImKickMessage imKickMessage;

    public ImKickEvent(ImKickMessage imKickMessage) {
        this.imKickMessage = imKickMessage;
    }

    public ImKickMessage getImKickMessage() {
        return imKickMessage;
    }

    public void setImKickMessage(ImKickMessage imKickMessage) {
        this.imKickMessage = imKickMessage;
    }
}
