package com.sd.lib.webview;

import android.webkit.WebView;

import java.net.HttpCookie;
import java.util.List;

/**
 * The app's part in its web views (set with {@code FWebViewManager.getInstance().setHandler(handler)}): settings for each new web
 * view, the cookies a page gets before it loads, and the cookies a loaded page set.
 */
public class WebViewHandler
{
    /** Adjusts the settings of a new web view. */
    public void setupSettings(WebView webView)
    {
    }

    /** Cookies to give the page at the url; null for none. */
    public List<HttpCookie> getCookies(String url)
    {
        return null;
    }

    /** The cookies the page at the url holds after loading. */
    public void saveCookies(String url, List<HttpCookie> cookies)
    {
    }
}
