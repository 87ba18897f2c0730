/*
 * Lets Flutter trigger SDK initialization on demand. The "aaa" and "bbb" error-level log entries
 * bracket the initSdk call, so a log with "aaa" but no "bbb" means the call threw.
 */
package com.lorvelia.tubusiness.plugins;

import androidx.annotation.NonNull;

import com.lorvelia.tubusiness.MyApp;
import com.lorvelia.tubusiness.c.handler.MethodHandler;

import io.flutter.Log;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Runs MyApp.initSdk, with a log line before and after.
 */
public class DebugLogHandler implements MethodHandler {
    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        Log.e("测试测试","aaa");
        MyApp.initSdk();
        Log.e("测试测试","bbb");
    }
}
