/*
 * Declares an empty public class whose only member is a no-argument constructor.
 */
package com.zalvitro.vivi;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
