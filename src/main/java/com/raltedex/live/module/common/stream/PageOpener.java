package com.raltedex.live.module.common.stream;

import android.app.Activity;

/**
 * Opens pages of the app: a user's home page, the own profit page, a web page.
 */
public interface PageOpener extends com.sd.lib.stream.FStream
{
    PageOpener DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(PageOpener.class);

    void openUserHome(Activity activity, String userId);

    void openUserProfit(Activity activity);

    void openWebPage(Activity activity, String title, String url);
}
