/*
 * An event type with no fields, so any signal it sends comes from its type alone.
 */
package com.zalvitro.vivi.event.chat;

public class UpdateConversationFrameEvent {

}
