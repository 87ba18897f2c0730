package com.raltedex.module_common.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.raltedex.live.binding.AppWebviewBinding;
import com.raltedex.live.module.common.activity.CommonActivity;

/**
 * A web page of the app (an order's details, the privacy terms): it loads the url that the
 * Intent or the route carries.
 */
public class AppWebViewActivity extends CommonActivity
{
    public static final String EXTRA_URL = "url";
    /**
     * Whether the page is scaled down to show its whole width (the default).
     */
    public static final String EXTRA_IS_SCALE_TO_SHOW_ALL = "extra_is_scale_to_show_all";

    private AppWebviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = AppWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final boolean scaleToShowAll = getIntent().getBooleanExtra(EXTRA_IS_SCALE_TO_SHOW_ALL, true);
        final WebSettings settings = binding.webview.getSettings();
        settings.setUseWideViewPort(scaleToShowAll);
        settings.setLoadWithOverviewMode(scaleToShowAll);
        binding.webview.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                super.onProgressChanged(view, newProgress);
                binding.viewProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });

        final String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null)
        {
            binding.webview.loadUrl(url);
        }
    }
}
