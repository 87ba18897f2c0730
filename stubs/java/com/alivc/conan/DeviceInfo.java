package com.alivc.conan;

import android.os.Build;

/* Stand-in for the video SDK's device description sent with a report. */
public class DeviceInfo {
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
