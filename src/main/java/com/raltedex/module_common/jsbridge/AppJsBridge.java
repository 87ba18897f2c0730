package com.raltedex.module_common.jsbridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * What a pay page calls through window.App: close() ends the page.
 */
public class AppJsBridge
{
    private Activity activity;

    public AppJsBridge(Activity activity)
    {
        this.activity = activity;
    }

    public String getName()
    {
        return "App";
    }

    @JavascriptInterface
    public void close()
    {
        final Activity target = activity;
        if (target != null)
        {
            target.finish();
        }
    }

    public void destroy()
    {
        activity = null;
    }
}
