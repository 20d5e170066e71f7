/*
 * Carries no data; its explicit empty constructor behaves like the default one.
 */
package com.zalvitro.vivi.event.broadcast;

public class ClosePKEvent {

    public ClosePKEvent() {
    }
}
