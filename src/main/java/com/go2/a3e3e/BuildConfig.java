package com.go2.a3e3e;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nordelia.e3e3";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 249;
  public static final String VERSION_NAME = "2.4.9";
  public static final boolean LOG_DEBUG = false;
  public static final boolean TINKER_ENABLE = true;
  public static final boolean USE_CANARY = false;
}
