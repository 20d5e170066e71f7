/*
 * Holds three public string constants and no other members.
 */
package com.zalvitro.vivi.util;

public final class Tag {

    public static final String PIP = "pip";

    public static final String SEAMLESS = "seamless";

    public static final String LIST = "list";
}
