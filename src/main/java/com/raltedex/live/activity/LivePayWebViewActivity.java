/*
 * Opens the URL from the intent in a web view with an AppJsBridge attached for page scripts. On
 * destroy it detaches and destroys the bridge, then posts EPayWebViewClose on FEventBus so
 * listeners learn the pay page has closed.
 */
package com.raltedex.live.activity;

import android.os.Bundle;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.event.EPayWebViewClose;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.module_common.jsbridge.AppJsBridge;
import com.sd.lib.title.FTitle;
import com.sd.lib.webview.FWebView;

/**
 * 支付复用webactivity
 */
public class LivePayWebViewActivity extends CommonActivity
{
    public static final String EXTRA_URL = "extra_url";
    private FWebView webView;
    private String url;
    private FTitle title;
    private AppJsBridge jsBridge;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_pay_web);
        webView = (FWebView) findViewById(R.id.webview);
        // Relies on onCreateTitleView having already set title by this point in onCreate.
        title.getItemMiddle().a().a("详情");
        url = getIntent().getStringExtra(EXTRA_URL);
        jsBridge = new AppJsBridge(this);
        // The bridge is registered before the page loads, so scripts can reach it from the first
        // load.
        webView.addJavascriptInterface(jsBridge, jsBridge.getName());
        webView.loadUrlWithCookies(url);
    }

    @Override
    protected View onCreateTitleView()
    {
        title = new FTitle(this);
        return title;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The interface is removed under the same name it was added with, before the bridge is
        // destroyed. The close event is posted only after this cleanup.
        webView.removeJavascriptInterface(jsBridge.getName());
        jsBridge.destroy();
        jsBridge = null;
        com.sd.lib.eventbus.FEventBus.getDefault().post(new EPayWebViewClose());
    }
}
