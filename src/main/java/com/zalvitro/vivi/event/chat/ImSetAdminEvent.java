/*
 * Holds one ImSetAdminMessage as the payload of an event object; it is set at construction and can
 * be read or replaced through its accessor pair.
 */
package com.zalvitro.vivi.event.chat;

import com.zalvitro.vivi.rongcloud.message.ImSetAdminMessage;

public class ImSetAdminEvent {

    private ImSetAdminMessage imSetAdminMessage;

    public ImSetAdminEvent(ImSetAdminMessage imSetAdminMessage) {
        this.imSetAdminMessage = imSetAdminMessage;
    }

    public ImSetAdminMessage getImSetAdminMessage() {
        return imSetAdminMessage;
    }

    public void setImSetAdminMessage(ImSetAdminMessage imSetAdminMessage) {
        this.imSetAdminMessage = imSetAdminMessage;
    }
}
