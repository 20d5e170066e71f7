/*
 * Wraps a RoomBroadcastPkResultMessage so it can be passed around as one object. The message is
 * held by reference and can be replaced through setMessage.
 */
package com.zalvitro.vivi.event.broadcast;

import com.zalvitro.vivi.rongcloud.message.RoomBroadcastPkResultMessage;

public class PkResultEvent {
   RoomBroadcastPkResultMessage message;

    public PkResultEvent(RoomBroadcastPkResultMessage message) {
        this.message = message;
    }

    public RoomBroadcastPkResultMessage getMessage() {
        return message;
    }

    public void setMessage(RoomBroadcastPkResultMessage message) {
        this.message = message;
    }
}
