/*
 * Holds one public, mutable integer field, type, and no behaviour.
 */
package com.zalvitro.vivi.util;

public class SizeUtil {
    public int type;
}
