/*
 * Declares page lifecycle calls that take an Activity: open, open with a tag, pause, resume, close
 * and destroy, all reached through one shared static proxy instance.
 */
package com.raltedex.live.module.smv.action;

import android.app.Activity;

public interface SmvActivityAction extends com.sd.lib.stream.FStream
{
    SmvActivityAction instance = new com.sd.lib.stream.FStream.ProxyBuilder().build(SmvActivityAction.class);

    void openPage(Activity activity);

    void openPageWithTag(Activity activity, String tag);

    void closePage(Activity activity);

    void pausePage(Activity activity);

    void resumePage(Activity activity);

    void destroyPage(Activity activity);
}
