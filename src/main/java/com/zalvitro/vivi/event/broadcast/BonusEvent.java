/*
 * Wraps an OpenBonousInRoomMessage so it can be passed around as one object. The message is held
 * by reference and can be replaced through setMessage.
 */
package com.zalvitro.vivi.event.broadcast;

import com.zalvitro.vivi.rongcloud.message.OpenBonousInRoomMessage;

public class BonusEvent {
    OpenBonousInRoomMessage message;

    public BonusEvent(OpenBonousInRoomMessage message) {
        this.message = message;
    }

    public OpenBonousInRoomMessage getMessage() {
        return message;
    }

    public void setMessage(OpenBonousInRoomMessage message) {
        this.message = message;
    }
}
