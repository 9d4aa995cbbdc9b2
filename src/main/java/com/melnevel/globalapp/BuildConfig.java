package com.melnevel.globalapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melnevel.ride";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "global";
  public static final int VERSION_CODE = 28051300;
  public static final String VERSION_NAME = "8.05.13";
  // Fields from build type: release
  public static final String STRAVA_CLIENT_ID = "YOUR_STRAVA_CLIENT_ID";
}
