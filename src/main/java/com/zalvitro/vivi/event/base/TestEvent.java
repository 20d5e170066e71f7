/*
 * Has no fields or methods, so only its type carries meaning.
 */
package com.zalvitro.vivi.event.base;

public class TestEvent {
}
