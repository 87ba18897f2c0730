package com.duanqu.sdk;

/* Stand-in for the video SDK's version constants. */
public class VersionInfo {
    public static final int VERSION_CODE = 1;
}
