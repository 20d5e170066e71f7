/*
 * Holds nothing; its only role is to make every subclass Serializable.
 */
package com.zalvitro.vivi.event.base;

import java.io.Serializable;

public class EventBase implements Serializable {
}
