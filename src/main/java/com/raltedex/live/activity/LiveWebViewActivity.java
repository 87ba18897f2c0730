package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.binding.LiveWebviewBinding;
import com.raltedex.live.module.common.activity.CommonActivity;

/**
 * Shows a web page of the live module (shop, orders, help, levels, banners). The page comes under
 * the extra "url"; the title bar, its text and its close button follow the other extras.
 */
public class LiveWebViewActivity extends CommonActivity
{
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SHOW_TITLE = "extra_show_title";
    public static final String EXTRA_SHOW_CLOSE = "extra_show_close";

    private LiveWebviewBinding binding;

    /**
     * Opens the page; showTitle shows the title bar, showClose its close button, title its text.
     */
    public static void start(Activity activity, String url, boolean showTitle, boolean showClose, String title)
    {
        Intent intent = new Intent(activity, LiveWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SHOW_TITLE, showTitle);
        intent.putExtra(EXTRA_SHOW_CLOSE, showClose);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = LiveWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url))
        {
            finish();
            return;
        }
        binding.rlTitle.setVisibility(intent.getBooleanExtra(EXTRA_SHOW_TITLE, true) ? View.VISIBLE : View.GONE);
        binding.tvFinish.setVisibility(intent.getBooleanExtra(EXTRA_SHOW_CLOSE, false) ? View.VISIBLE : View.GONE);
        binding.tvTitle.setText(intent.getStringExtra(EXTRA_TITLE));
        binding.tvFinish.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        binding.viewBack.backLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        binding.webview.loadUrlWithCookies(url);
    }

    /** Goes back in the page's history first, then leaves. */
    @Override
    public void onBackPressed()
    {
        if (binding != null && binding.webview.canGoBack())
        {
            binding.webview.goBack();
        } else
        {
            super.onBackPressed();
        }
    }
}
