/*
 * Declares a service that shares a file path with a description from an Activity, reached through
 * a proxy instance.
 */
package com.raltedex.live.module.smv.record.service;

import android.app.Activity;

import com.sd.lib.stream.FStream;

public interface ShareLauncher extends FStream
{
    public static final ShareLauncher instance = new ProxyBuilder().build(ShareLauncher.class);

    void share(Activity activity, String desc, String filePath);
}
