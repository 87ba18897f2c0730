package com.sd.lib.utils.app;

import com.sd.lib.utils.context.FDeviceUtil;

/**
 * The device id under another name: see {@link FDeviceUtil}.
 */
public final class DeviceUtils extends FDeviceUtil
{
    private DeviceUtils()
    {
    }

    public static String getGuid()
    {
        return getDeviceId();
    }
}
