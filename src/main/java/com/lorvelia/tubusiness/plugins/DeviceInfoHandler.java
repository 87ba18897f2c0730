/*
 * Answers a Flutter request with a string map of device details: platform, app version, device id
 * and Android API level. Keys whose value is null are left out instead of being sent as null.
 */
package com.lorvelia.tubusiness.plugins;

import android.os.Build;

import androidx.annotation.NonNull;

import com.lorvelia.tubusiness.MyApp;
import com.lorvelia.tubusiness.c.handler.MethodHandler;
import com.lorvelia.tubusiness.utils.TDeviceUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoHandler implements MethodHandler {

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        Map<String, String> params = new HashMap<>();
        //手机类型：android
        params.put("platform", "android");
        //app 版本号
        String appVersion = TDeviceUtils.getVersion(MyApp.getAppContext());
        if (appVersion != null) {
            // The version gets a "V " prefix, so a version of 1.2.0 is sent as "V 1.2.0".
            params.put("appVersion", "V "+appVersion);
        }
        //设备的唯一标识
        String deviceId = TDeviceUtils.getDeviceId(MyApp.getAppContext());
        if (deviceId != null) {
            params.put("deviceId", deviceId);
        }
        //系统版本号
        String systemVersion = Build.VERSION.SDK_INT+"";
        if (systemVersion != null) {
            params.put("systemVersion", systemVersion);
        }
        // Only "platform" and "systemVersion" are always present, so Dart must treat appVersion
        // and deviceId as optional.
        result.success(params);
    }
}
