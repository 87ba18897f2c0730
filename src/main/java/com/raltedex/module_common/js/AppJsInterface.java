package com.raltedex.module_common.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.raltedex.module_common.payment.model.PaySdkModel;

/**
 * What the app's web pages call through window.App: pay_sdk(json) asks to pay with a pay SDK.
 */
public class AppJsInterface
{
    private Activity activity;

    public AppJsInterface(Activity activity)
    {
        this.activity = activity;
    }

    public String getJsName()
    {
        return "App";
    }

    @JavascriptInterface
    public void pay_sdk(String json)
    {
        final PaySdkModel model = new Gson().fromJson(json, PaySdkModel.class);
        final Activity activity = this.activity;
        if (model == null || activity == null)
        {
            return;
        }
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                onPaySdk(model);
            }
        });
    }

    /**
     * A page asked to pay, on the main thread.
     */
    protected void onPaySdk(PaySdkModel data)
    {
    }

    public void destroy()
    {
        activity = null;
    }
}
