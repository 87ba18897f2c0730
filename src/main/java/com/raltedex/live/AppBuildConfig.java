/*
 * Holds fixed build constants for a release build: the debug flag, application and package ids,
 * build type, flavor, version code and name, and the server base address.
 */
package com.raltedex.live;

/** 编译信息 */
public final class AppBuildConfig
{
    /** 是否是debug模式 */
    public static final boolean DEBUG = false;
    /** 应用包名 */
    public static final String APPLICATION_ID = "com.raltedex.live";
    /** 工程包名 */
    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME = "com.raltedex.live";
    public static final String BUILD_TYPE = "release";
    /** 渠道名 */
    public static final String FLAVOR = "";
    /** 版本code */
    public static final int VERSION_CODE = 2016120702;
    /** 版本name */
    public static final String VERSION_NAME = "2.0.18";
    /** 服务器地址 */
    public static final String SERVER_URL = "http://live.example";
}
