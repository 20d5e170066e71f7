package com.zalvitro.vivi;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zalvitro.vivi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "channel_yingyongbao";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "1.2.5";
}
