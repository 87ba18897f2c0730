package com.lorvelia.tubusiness.utils;

import android.content.Context;

import com.lorvelia.t_device_info.DeviceInfoUtils;

/**
 * The app's version and the device's id, as the device-info plugin reads them (getDeviceId is
 * DeviceInfoUtils').
 */
public class TDeviceUtils extends DeviceInfoUtils {

    /** The version name, for example "1.2.0"; "" when the package can't be read. */
    public static String getVersion(Context context) {
        return getVersionName(context);
    }
}
