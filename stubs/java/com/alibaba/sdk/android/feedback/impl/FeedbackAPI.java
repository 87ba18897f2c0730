package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for Alibaba's feedback SDK (its feedback server can't be had): init keeps the
 * application; the feedback page is FeedbackActivity, which keeps what is sent on this device.
 */
public class FeedbackAPI {
    private static Application application;

    public static void init(Application app, String appKey, String appSecret) {
        application = app;
    }

    /** Opens the feedback page; before init there is no page to open. */
    public static void openFeedbackActivity() {
        if (application == null) {
            Log.w("FeedbackAPI", "openFeedbackActivity before init");
            return;
        }
        application.startActivity(new Intent(application, FeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
