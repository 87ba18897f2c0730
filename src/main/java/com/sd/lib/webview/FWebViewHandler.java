package com.sd.lib.webview;

import android.webkit.WebView;

import java.net.HttpCookie;
import java.util.List;

/** Web view handler with other method names; see {@link WebViewHandler}. */
public class FWebViewHandler extends WebViewHandler
{
    public void onInitWebView(WebView webView)
    {
    }

    public List<HttpCookie> getHttpCookieForUrl(String url)
    {
        return null;
    }

    public void synchronizeWebViewCookieToHttp(String url, List<HttpCookie> list)
    {
    }

    @Override
    public final void setupSettings(WebView webView)
    {
        onInitWebView(webView);
    }

    @Override
    public final List<HttpCookie> getCookies(String url)
    {
        return getHttpCookieForUrl(url);
    }

    @Override
    public final void saveCookies(String url, List<HttpCookie> cookies)
    {
        synchronizeWebViewCookieToHttp(url, cookies);
    }
}
