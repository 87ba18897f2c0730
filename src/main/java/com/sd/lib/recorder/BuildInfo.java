/*
 * Holds compile-time build constants for this library: a release, non-debug build with no flavor,
 * plus its application id and version values.
 */
package com.sd.lib.recorder;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sd.lib.recorder";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 20190812;
    public static final String VERSION_NAME = "1.1.3";
}
