/*
 * Holds compile-time build constants for this resource library: a release, non-debug build with no
 * flavor, its application id and version values.
 */
package com.sd.lib.res;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sd.lib.res";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 20190707;
    public static final String VERSION_NAME = "1.1.10";
}
