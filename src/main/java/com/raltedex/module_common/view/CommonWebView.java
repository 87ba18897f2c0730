package com.raltedex.module_common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The web view of the app's web pages: the library's web view, as the layouts name it.
 */
public class CommonWebView extends com.sd.lib.webview.FWebView
{
    public CommonWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
