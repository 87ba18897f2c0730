/*
 * Holds compile-time build constants: a release, non-debug build with no flavor, its application
 * id, a deprecated legacy id with the same value, and version values.
 */
package com.sd.lib.reqdata;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sd.lib.reqdata";
    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.sd.lib.reqdata";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 20191204;
    public static final String VERSION_NAME = "1.0.0-beta4";
}
