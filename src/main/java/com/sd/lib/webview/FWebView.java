package com.sd.lib.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Web view set up for the app's pages: JavaScript and storage on, the handler's settings applied,
 * a(ny) url loaded with loadUrlWithCookies(url) gets the handler's cookies first.
 * callJsFunction(function, params) calls a JavaScript function of the page.
 */
public class FWebView extends WebView
{
    public FWebView(Context context)
    {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public FWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setWebViewClient(new com.sd.lib.webview.a.FWebViewClient(findActivity(context)));
        FWebViewManager.getInstance().getHandler().setupSettings(this);
    }

    private static Activity findActivity(Context context)
    {
        while (context instanceof ContextWrapper)
        {
            if (context instanceof Activity)
                return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Whether the page is scaled down to show all of its width. */
    public void setScaleToShowAll(boolean scaleToShowAll)
    {
        getSettings().setLoadWithOverviewMode(scaleToShowAll);
        getSettings().setUseWideViewPort(scaleToShowAll);
    }

    /** Loads the url after giving it the handler's cookies. */
    public void loadUrlWithCookies(String url)
    {
        if (TextUtils.isEmpty(url))
            return;
        FWebViewManager.getInstance().copyCookiesToWebView(url);
        loadUrl(url);
    }

    /** Calls the page's JavaScript function with the parameters (strings are quoted). */
    public void callJsFunction(String function, Object... params)
    {
        if (TextUtils.isEmpty(function))
            return;
        final StringBuilder script = new StringBuilder(function).append('(');
        if (params != null)
        {
            for (int i = 0; i < params.length; i++)
            {
                if (i > 0)
                    script.append(',');
                final Object param = params[i];
                if (param instanceof CharSequence)
                    script.append('\'').append(param.toString().replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")).append('\'');
                else
                    script.append(param);
            }
        }
        script.append(')');
        evaluateJavascript(script.toString(), null);
    }
}
