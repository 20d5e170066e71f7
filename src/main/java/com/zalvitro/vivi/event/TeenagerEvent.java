/*
 * Empty marker type with no fields, so only its class carries meaning.
 */
package com.zalvitro.vivi.event;

public class TeenagerEvent {
}
