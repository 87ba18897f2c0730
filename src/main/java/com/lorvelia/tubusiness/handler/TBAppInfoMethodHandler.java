/*
 * Answers Dart's app-info call with a map of strings. The platform is always "android", and the
 * app version, device id and Android SDK level are added only when their lookups return non-null.
 */
package com.lorvelia.tubusiness.handler;

import android.os.Build;

import androidx.annotation.NonNull;

import com.lorvelia.tubusiness.MyApp;
import com.lorvelia.tubusiness.handler.base.TBBaseMethodHandler;
import com.lorvelia.tubusiness.utils.TDeviceUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public class TBAppInfoMethodHandler implements TBBaseMethodHandler {
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        HashMap<String, String> callbackDict = new HashMap<>();
        callbackDict.put("platform", "android");
        String version = TDeviceUtils.getVersion(MyApp.getmContext());
        if (version!=null) {
            // A version of "2.3.1" is sent as "V 2.3.1".
            callbackDict.put("appVersion", "V " + version);
        }
        String deviceId = TDeviceUtils.getDeviceId(MyApp.getmContext());
        if (deviceId!=null) {
            callbackDict.put("deviceId",deviceId);
        }
        // SDK_INT becomes text, so level 30 is sent as "30".
        String systemVersion = ""+ Build.VERSION.SDK_INT;
        if (systemVersion!=null) {
            callbackDict.put("systemVersion",systemVersion);
        }
        // Only the keys that were filled are sent, so Dart should treat appVersion and deviceId as
        // optional.
        result.success(callbackDict);
    }
}
