/*
 * Holds three boolean camera flags (flash, mirror, back camera) on one object obtained through
 * get(), and save() hands the whole object to FCache.disk().cacheObject().a. The setters and
 * exitRoom only change fields and never call save() themselves.
 */
package com.raltedex.live.model.settings;

import com.sd.lib.cache.FCache;

public class CameraSettings
{
    private static CameraSettings sInstance;
    private boolean isFlashEnable; // 闪光灯是否可用
    private boolean isMirror; // 是否镜像翻转
    private boolean isBack; // 是否是后置摄像头

    private CameraSettings()
    {
    }

    /**
     * Each call goes through the cacheObject() a lookup. Only a null result creates a new
     * instance, with every flag false, which is passed to save() once before it is returned.
     */
    public static CameraSettings get()
    {
        CameraSettings settings = FCache.disk().cacheObject().a(CameraSettings.class);
        if (settings == null)
        {
            settings = new CameraSettings();
            settings.save();
        }
        return settings;
    }

    public boolean isFlashEnable()
    {
        return isFlashEnable;
    }

    public void setFlashEnable(boolean flashEnable)
    {
        isFlashEnable = flashEnable;
    }

    public boolean isMirror()
    {
        return isMirror;
    }

    public void setMirror(boolean mirror)
    {
        isMirror = mirror;
    }

    public void setBack(boolean back)
    {
        isBack = back;
    }

    public boolean isBack()
    {
        return isBack;
    }

    public void exitRoom()
    {
        isMirror = false;
        isBack = false;
        isFlashEnable = false;
    }

    public void save()
    {
        FCache.disk().cacheObject().a(this);
    }
}
