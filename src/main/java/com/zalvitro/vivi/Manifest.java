/*
 * Holds two custom permission name strings as compile-time constants inside a nested permission
 * class.
 */
package com.zalvitro.vivi;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.zalvitro.vivi.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.zalvitro.vivi.permission.MIPUSH_RECEIVE";
  }
}
