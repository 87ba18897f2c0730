/*
 * Fixed constants for a release build with no flavor, debugging off, and a default port of 20000.
 */
package com.easefun.polyvrtmp;

public final class RtmpBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.easefun.polyvrtmp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int DEFAULT_PORT = 20000;
  public static final String VERSION_NAME = "2.0.0";
}
