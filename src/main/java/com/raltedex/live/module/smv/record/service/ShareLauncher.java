package com.raltedex.live.module.smv.record.service;

import android.app.Activity;

import com.sd.lib.e.c;

public interface ShareLauncher extends c
{
    public static final ShareLauncher instance = new b().a(ShareLauncher.class);

    /**
     * Shares the file at filePath, with desc as accompanying text.
     */
    void share(Activity activity, String desc, String filePath);
}
