package com.lorvelia.tubusiness.handler;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.lorvelia.tubusiness.handler.base.TBBaseMethodHandler;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * 意见反馈页面
 */
public class TBFeedbackMethodHandler implements TBBaseMethodHandler{
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Only opens the feedback screen, then replies to Dart with no value.
        FeedbackAPI.openFeedbackActivity();
        result.success(null);
    }
}
