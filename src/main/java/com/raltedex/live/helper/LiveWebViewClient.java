/*
 * Configures WebViews for the app. It appends app, version, device and screen details to the user
 * agent, and it shares cookies between the HTTP client's store and the WebView. Cookies pass in
 * either direction only when the page's host equals the host of the API base URL, and they are
 * always stored under that base URI.
 */
package com.raltedex.live.helper;

import android.content.pm.PackageInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.raltedex.live.module.log.AppLogger;
import com.sd.lib.http.HttpManager;
import com.sd.lib.provider.ObjectProvider;
import com.sd.lib.utils.app.DensityUtils;
import com.sd.lib.utils.app.DeviceUtils;
import com.sd.lib.utils.app.PackageUtils;
import com.sd.lib.webview.WebViewHandler;

import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

public class LiveWebViewClient extends WebViewHandler
{
    @Override
    public void setupSettings(WebView webView)
    {
        WebSettings settings = webView.getSettings();
        String userAgent = settings.getUserAgentString();
        PackageInfo packageInfo = PackageUtils.getPackageInfo();
        String guid;
        try
        {
            // If the device id cannot be read, an empty id is used so the user agent is still
            // built.
            guid = DeviceUtils.getGuid();
        } catch (Exception e)
        {
            guid = "";
            e.printStackTrace();
        }
        // The suffix is a run of space-separated name/value tokens, for example "
        // sdk_type/android" followed later by " screen_width/1080 screen_height/1920".
        String suffix = new StringBuilder()
                .append(" ").append("raltedex_app_sdk")
                .append(" ").append("sdk_type/").append("android")
                .append(" ").append("sdk_version_name").append("/").append(packageInfo.versionName)
                .append(" ").append("sdk_version").append("/").append(packageInfo.versionCode)
                .append(" ").append("sdk_guid").append("/").append(guid)
                .append(" ").append("screen_width/").append(DensityUtils.getScreenWidth())
                .append(" ").append("screen_height/").append(DensityUtils.getScreenHeight())
                .toString();
        // The suffix is appended to the WebView's existing agent rather than replacing it.
        userAgent = userAgent + suffix;
        settings.setUserAgentString(userAgent);
    }

    /**
     * 只有与接口地址同一个host时才返回接口请求的cookie
     */
    @Override
    public List<HttpCookie> getCookies(String url)
    {
        List<HttpCookie> result;

        try
        {
            URI webViewUri = new URI(url);
            URI httpUri = new URI(ApiEnvironment.getInstance().getBaseUrl());

            ObjectProvider.get(AppLogger.class).info("getHttpCookieForUrl webview:" + webViewUri.getHost() + " http:" + httpUri.getHost());

            // Hosts are compared as exact strings, so a page on a sub-host of the API host gets no
            // cookies.
            if (!httpUri.getHost().equals(webViewUri.getHost()))
            {
                result = null;
            } else
            {
                // Looks up cookies by the API base URI, which matches how saveCookies stores them.
                result = HttpManager.getInstance().getCookieStore().get(httpUri);
            }

        } catch (URISyntaxException e)
        {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    @Override
    public void saveCookies(String url, List<HttpCookie> cookies)
    {
        // Returns at once when there is nothing to store.
        if (cookies == null || cookies.isEmpty())
            return;

        try
        {
            URI webViewUri = new URI(url);
            URI httpUri = new URI(ApiEnvironment.getInstance().getBaseUrl());
            if (!httpUri.getHost().equals(webViewUri.getHost()))
                return;
            // Cookies are added under the API base URI rather than the page URL, so getCookies can
            // find them later.
            HttpManager.getInstance().getCookieStore().add(httpUri, cookies);
        } catch (URISyntaxException e)
        {
            e.printStackTrace();
        }
    }
}
