/*
 * Declares one public int constant, _all, set to zero, and nothing more.
 */
package com.zalvitro.vivi;

public class BR {
  public static final int _all = 0;
}
