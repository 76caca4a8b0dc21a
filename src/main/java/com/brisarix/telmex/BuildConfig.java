package com.brisarix.telmex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.telmex.mitelmex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "telmex";
  public static final int VERSION_CODE = 38;
  public static final String VERSION_NAME = "2.16";
  public static final String URL_SESSION_HOME = "https://app.provider.example/api/v1.1/";
  public static final String URL_BASE = "https://app.provider.example/api/";
}
