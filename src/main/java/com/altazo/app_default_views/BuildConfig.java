package com.altazo.app_default_views;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "com.altazo.app_default_views";

  public static final String RELEASE_STORE_PASSWORD = "YOUR_RELEASE_STORE_PASSWORD";

  public static final String RELEASE_ALIAS = "release";

  public static final String RELEASE_STORE_FILE_NAME = "keystore-neveralone-release.jks";

  public static final String DEBUG_STORE_PASSWORD = "YOUR_DEBUG_STORE_PASSWORD";

  public static final String DEBUG_ALIAS = "debug";

  public static final String DEBUG_STORE_FILE_NAME = "keystore-neveralone-debug.jks";

  public static final String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";
}
