/*
 * Contract for native handlers of one Flutter method call, given the call and its reply object on
 * the UI thread.
 */
package com.lorvelia.tubusiness.handler.base;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface TBBaseMethodHandler {

    @UiThread
    void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result);
}
