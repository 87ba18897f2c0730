/*
 * Opens the FeedbackAPI feedback screen when Flutter asks. The call is answered with null right
 * after the open request, without waiting for the screen to close.
 */
package com.lorvelia.tubusiness.plugins;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.lorvelia.tubusiness.c.handler.MethodHandler;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FeedbackHandler implements MethodHandler {
    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        FeedbackAPI.openFeedbackActivity();
        result.success(null);
    }
}
