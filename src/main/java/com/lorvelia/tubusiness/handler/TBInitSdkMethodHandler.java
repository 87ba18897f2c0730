/*
 * Runs MyApp.initSdk when Dart asks for it, with error-level log lines before and after so the
 * call can be traced in logcat.
 */
package com.lorvelia.tubusiness.handler;

import androidx.annotation.NonNull;

import com.lorvelia.tubusiness.MyApp;
import com.lorvelia.tubusiness.handler.base.TBBaseMethodHandler;

import io.flutter.Log;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class TBInitSdkMethodHandler implements TBBaseMethodHandler {
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        Log.e("测试测试","aaa");
        MyApp.initSdk();
        Log.e("测试测试","bbb");
    }
}
