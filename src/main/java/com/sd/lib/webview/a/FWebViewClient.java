package com.sd.lib.webview.a;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client: http(s) pages open in the web view, other links (tel:, app schemes) in the app
 * that handles them; after a page loads, its cookies go to the web view handler.
 */
public class FWebViewClient extends WebViewClient
{
    private final Activity mActivity;

    public FWebViewClient(Activity activity)
    {
        mActivity = activity;
    }

    public Activity getActivity()
    {
        return mActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (url == null)
            return false;
        final String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file://") || lower.startsWith("about:") || lower.startsWith("javascript:"))
            return false;
        if (mActivity == null)
            return true;
        try
        {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ignored)
        {
            // No app handles the link: it is dropped.
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        if (url != null && (url.startsWith("http://") || url.startsWith("https://")))
            com.sd.lib.webview.FWebViewManager.getInstance().copyCookiesFromWebView(url);
    }
}
