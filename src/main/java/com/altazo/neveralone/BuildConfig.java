package com.altazo.neveralone;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.neveralone";
  public static final String BUILD_TYPE = "release";
  public static final String DEBUG_STORE_FILE_NAME = "keystore-neveralone-debug.jks";
  public static final String DEBUG_STORE_PASSWORD = "<DEBUG_STORE_PASSWORD>";
  public static final String DEBUG_ALIAS = "debug";
  public static final String RELEASE_STORE_FILE_NAME = "keystore-neveralone-release.jks";
  public static final String RELEASE_STORE_PASSWORD = "<RELEASE_STORE_PASSWORD>";
  public static final String RELEASE_ALIAS = "release";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.0";
  public static final String GOOGLE_API_KEY = "";
}
