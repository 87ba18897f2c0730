package com.sd.lib.webview;

import android.text.TextUtils;
import android.webkit.CookieManager;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

/** Web view settings: setHandler(handler) sets the app's {@link WebViewHandler}. */
public class FWebViewManager
{
    private static final FWebViewManager INSTANCE = new FWebViewManager();

    private WebViewHandler mHandler = new WebViewHandler();

    private FWebViewManager()
    {
    }

    public static FWebViewManager getInstance()
    {
        return INSTANCE;
    }

    public void setHandler(WebViewHandler handler)
    {
        mHandler = handler != null ? handler : new WebViewHandler();
    }

    public WebViewHandler getHandler()
    {
        return mHandler;
    }

    /** Gives the url's page the handler's cookies. */
    public void copyCookiesToWebView(String url)
    {
        final List<HttpCookie> cookies = mHandler.getCookies(url);
        if (cookies == null || cookies.isEmpty())
            return;
        final CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        for (HttpCookie cookie : cookies)
        {
            if (cookie.hasExpired())
                continue;
            final StringBuilder value = new StringBuilder(cookie.getName()).append('=').append(cookie.getValue());
            if (!TextUtils.isEmpty(cookie.getPath()))
                value.append("; path=").append(cookie.getPath());
            if (!TextUtils.isEmpty(cookie.getDomain()))
                value.append("; domain=").append(cookie.getDomain());
            manager.setCookie(url, value.toString());
        }
        manager.flush();
    }

    /** Hands the handler the cookies the url's page holds. */
    public void copyCookiesFromWebView(String url)
    {
        final String header = CookieManager.getInstance().getCookie(url);
        if (TextUtils.isEmpty(header))
            return;
        final List<HttpCookie> cookies = new ArrayList<>();
        for (String item : header.split(";"))
        {
            final int equals = item.indexOf('=');
            if (equals <= 0)
                continue;
            final String name = item.substring(0, equals).trim();
            if (name.isEmpty())
                continue;
            final HttpCookie cookie = new HttpCookie(name, item.substring(equals + 1).trim());
            cookie.setPath("/");
            cookie.setVersion(0);
            cookies.add(cookie);
        }
        if (!cookies.isEmpty())
            mHandler.saveCookies(url, cookies);
    }
}
