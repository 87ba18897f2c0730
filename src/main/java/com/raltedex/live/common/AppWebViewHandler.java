/*
 * Customizes a WebView and bridges cookies between it and the app's HTTP client. Setup extends the
 * user agent with app version, device id and screen size. Cookies flow both ways through one
 * cookie store, always keyed by the API base URL's URI, so pages on the API host share the HTTP
 * session.
 */
package com.raltedex.live.common;

import android.content.pm.PackageInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.raltedex.live.helper.ApiEnvironment;
import com.raltedex.live.module.log.AppLogger;
import com.sd.lib.http.RequestManager;
import com.sd.lib.log.FLogger;
import com.sd.lib.utils.context.FDeviceUtil;
import com.sd.lib.utils.context.FPackageUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.webview.FWebViewHandler;

import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

public class AppWebViewHandler extends FWebViewHandler
{
    @Override
    public void onInitWebView(WebView webView)
    {
        WebSettings settings = webView.getSettings();
        PackageInfo packageInfo = FPackageUtil.getPackageInfo();

        String userAgent = settings.getUserAgentString();
        // Stays empty if the device id lookup throws, so the user agent is still built with an
        // empty sdk_guid value.
        String deviceId = "";
        try
        {
            deviceId = FDeviceUtil.getDeviceId();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // Appended to the WebView's default agent as space-separated key/value tokens, keeping the
        // default text first.
        userAgent += (" raltedex_app_sdk " +
                "sdk_type/android" +
                " sdk_version_name/" + packageInfo.versionName +
                " sdk_version/" + packageInfo.versionCode +
                " sdk_guid/" + deviceId +
                " screen_width/" + FResUtil.getScreenWidth() +
                " screen_height/" + FResUtil.getScreenHeight());

        settings.setUserAgentString(userAgent);
    }

    @Override
    public List<HttpCookie> getHttpCookieForUrl(String url)
    {
        try
        {
            URI webviewUri = new URI(url);
            URI httpUri = new URI(ApiEnvironment.getInstance().getBaseUrl());
            FLogger.get(AppLogger.class).info("getHttpCookieForUrl webview:" + webviewUri.getHost() + " http:" + httpUri.getHost());

            // Cookies are handed out only when the page host equals the API host; any other host,
            // or a malformed URL, returns null.
            if (httpUri.getHost().equals(webviewUri.getHost()))
            {
                return RequestManager.getInstance().getCookieStore().get(httpUri);
            }
        } catch (URISyntaxException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void synchronizeWebViewCookieToHttp(String url, List<HttpCookie> list)
    {
        if (list != null && !list.isEmpty())
        {
            try
            {
                URI httpUri = new URI(ApiEnvironment.getInstance().getBaseUrl());
                // Stored under the base URL rather than the page URL, whatever host the page was
                // on.
                RequestManager.getInstance().getCookieStore().add(httpUri, list);
            } catch (URISyntaxException e)
            {
                e.printStackTrace();
            }
        }
    }

}
