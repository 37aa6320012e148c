package com.fenbenex.stockstarnews;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenbenex.stockstarnews";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "HUAWEI";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "6.0.0";
  // Field from build type: release
  /**
   * 是否打印日志
   */
  public static final boolean LOG_DEBUG = false;
}
