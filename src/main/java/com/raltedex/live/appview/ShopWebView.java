/*
 * Hosts the shop web page in a WebView. It shows a progress bar while pages load, replaces a
 * failed page with a bundled error page, and makes the back key move through web history while the
 * view is visible. The page reaches native code through a JavaScript bridge, and a pay request
 * from the page goes through startPay to Alipay or WeChat Pay. Each payment outcome goes back to
 * the page as a numeric code passed to js_pay_sdk. Share results arrive as events and go to
 * share_compleate. The bridge is built in the constructor, torn down on detach and rebuilt on the
 * next attach, and the key observer is registered and unregistered along with it.
 */
package com.raltedex.live.appview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.raltedex.live.R;
import com.raltedex.module_common.event.ShareResultEvent;
import com.raltedex.module_common.js.AppJsInterface;
import com.raltedex.module_common.payment.PaymentListener;
import com.raltedex.module_common.payment.PaymentManager;
import com.raltedex.module_common.payment.model.PaySdkModel;
import com.sd.libcore.view.FAppView;

/** 商城 */
public class ShopWebView extends FAppView
{
    /**
     * webview加载失败时显示的页面地址
     */
    private static final String errorPageUrl = "file:///android_asset/error_network.html";

    private com.sd.lib.webview.FWebView webView;
    private LoadingProgressView progressView;
    private AppJsInterface jsBridge;

    /**
     * Back is consumed only when all three hold: it is the back key, the page has history, and
     * this view is visible. In any other case it returns false so the activity handles the key as
     * usual.
     */
    private com.sd.lib.eventact.observer.ActivityKeyEventObserver keyEventHandler = new com.sd.lib.eventact.observer.ActivityKeyEventObserver()
    {
        @Override
        public boolean onActivityDispatchKeyEvent(Activity act, KeyEvent event)
        {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && webView.canGoBack() && getVisibility() == VISIBLE)
            {
                webView.goBack();
                return true;
            }
            return false;
        }
    };

    /**
     * This is registered in the field initializer, which runs before the constructor assigns
     * webView, so it relies on webView being set by the time an event arrives.
     */
    private final com.sd.lib.eventbus.FEventObserver<ShareResultEvent> shareCallback = new com.sd.lib.eventbus.FEventObserver<ShareResultEvent>()
    {
        @Override
        public void onEvent(final ShareResultEvent data)
        {
            webView.callJsFunction("share_compleate", data.result);
        }
    }.register(getActivity());

    // 支付完成后的回调
    private PaymentListener payCallback = new PaymentListener()
    {
        // The outcomes map to fixed codes for js_pay_sdk: success 1, dealing 2, fail 3, cancel 4,
        // network 5, other 6. Each call is posted to run 500 ms later on the web view's thread,
        // not at once.
        @Override
        public void onSuccess()
        {
            webView.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    webView.callJsFunction("js_pay_sdk", 1);
                }
            }, 500);
        }

        @Override
        public void onDealing()
        {
            webView.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    webView.callJsFunction("js_pay_sdk", 2);
                }
            }, 500);
        }

        @Override
        public void onFail()
        {
            webView.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    webView.callJsFunction("js_pay_sdk", 3);
                }
            }, 500);
        }

        @Override
        public void onCancel()
        {
            webView.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    webView.callJsFunction("js_pay_sdk", 4);
                }
            }, 500);
        }

        @Override
        public void onNetwork()
        {
            webView.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    webView.callJsFunction("js_pay_sdk", 5);
                }
            }, 500);
        }

        @Override
        public void onOther()
        {
            webView.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    webView.callJsFunction("js_pay_sdk", 6);
                }
            }, 500);
        }
    };

    public ShopWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.view_live_main_shop);

        webView = (com.sd.lib.webview.FWebView) findViewById(R.id.webview);
        progressView = (LoadingProgressView) findViewById(R.id.view_progress);
        initWebView();
    }

    @SuppressLint("AddJavascriptInterface")
    private void initWebView()
    {
        // The base onPaySdk still runs first, and then the page's pay parameters go on to
        // startPay.
        jsBridge = new AppJsInterface(getActivity())
        {
            @Override
            protected void onPaySdk(PaySdkModel data)
            {
                super.onPaySdk(data);
                startPay(data);
            }
        };
        // The bridge is exposed under its own reported name, and the same name is used to remove
        // it in onDetachedFromWindow.
        webView.addJavascriptInterface(jsBridge, jsBridge.getJsName());

        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                super.onProgressChanged(view, newProgress);
                // Any value below 100 shows and restarts the progress bar, and 100 hides it. For
                // example, 40 shows it and 100 hides it.
                if (newProgress < 100)
                {
                    showProgress();
                } else
                {
                    hideProgress();
                }
            }
        });

        webView.setWebViewClient(new com.sd.lib.webview.a.FWebViewClient(getActivity())
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                if (url.contains("vipshop://"))
                {
                    return false;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Every reported error replaces the page in this same view with the bundled error
                // page.
                webView.loadUrl(errorPageUrl);
            }
        });
    }

    private void showProgress()
    {
        progressView.setVisibility(VISIBLE);
        progressView.start();
    }

    private void hideProgress()
    {
        progressView.setVisibility(GONE);
        progressView.stop();
    }

    public void loadUrl(String url)
    {
        // TextUtils.isEmpty is true for both null and "", so neither one starts a load.
        if (!TextUtils.isEmpty(url))
        {
            webView.loadUrlWithCookies(url);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        keyEventHandler.register(getActivity());
        // jsBridge is null only after a detach, so re-attaching rebuilds the bridge and sets up
        // the clients again. The first attach keeps the bridge the constructor built.
        if (jsBridge == null)
        {
            initWebView();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        keyEventHandler.unregister();
        hideProgress();
        // The interface is removed before the bridge is destroyed. Setting it to null afterwards
        // is what makes the next attach rebuild it.
        webView.removeJavascriptInterface(jsBridge.getJsName());
        jsBridge.destroy();
        jsBridge = null;
    }

    /**
     * 开始支付
     *
     * @param model 支付参数
     */
    public void startPay(PaySdkModel model)
    {
        // alipay is matched ignoring case, but wxpay must match exactly. Any other type, including
        // null, reports code 6 through onOther.
        if ("alipay".equalsIgnoreCase(model.getPay_sdk_type()))
        {
            // 支付宝支付
            PaymentManager.payByAlipay(model, getActivity(), payCallback);
        } else if ("wxpay".equals(model.getPay_sdk_type()))
        {
            // 微信支付
            PaymentManager.payByWechat(model, getActivity(), payCallback);
        } else
        {
            payCallback.onOther();
        }
    }

}
