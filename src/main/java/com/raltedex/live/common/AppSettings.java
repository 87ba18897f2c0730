package com.raltedex.live.common;

import com.raltedex.live.helper.MobileNetTipFlag;

/**
 * The other screens' name for the kept switches (MobileNetTipFlag): whether beauty is on.
 */
public class AppSettings
{
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings get()
    {
        return INSTANCE;
    }

    public boolean isBeautyEnable()
    {
        return MobileNetTipFlag.getInstance().isEnabled();
    }
}
