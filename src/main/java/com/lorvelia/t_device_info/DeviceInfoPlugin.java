/*
 * Answers Flutter method-channel calls with Android device and app details. registerWith stores
 * the registrar's context in a static field and installs a new handler on the channel, and
 * onMethodCall reads that shared context on every call, so registerWith has to run before any call
 * arrives. "getAndroidDeviceInfo" gathers values from DeviceInfoUtils and Build into one map and
 * returns it. "getNotificationStatus" reports whether notifications are enabled, and any other
 * method name is answered as not implemented.
 */
package com.lorvelia.t_device_info;

import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoPlugin implements MethodChannel.MethodCallHandler {

    /**
     * Static, so the most recent registerWith call sets the context that every handler instance
     * uses.
     */
    private static Context appContext;

    public static void registerWith(PluginRegistry.Registrar registrar) {
        appContext = registrar.context();
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "plugins.lorvelia.com/t_device_info");
        channel.setMethodCallHandler(new DeviceInfoPlugin());
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("getAndroidDeviceInfo")) {
            // Values of mixed types go into one map: versionCode, deviceWidth and deviceHeight as
            // Integer, the rest as String.
            Map<String, Object> map = new HashMap<>();
            int versionCode = DeviceInfoUtils.getVersionCode(appContext);
            String versionName = DeviceInfoUtils.getVersionName(appContext);
            String channel = DeviceInfoUtils.getChannel(appContext);
            int deviceWidth = DeviceInfoUtils.getDeviceWidth(appContext);
            int deviceHeight = DeviceInfoUtils.getDeviceHeight(appContext);
            map.put("model", Build.MODEL);
            map.put("versionName", versionName);
            map.put("versionCode", versionCode);
            map.put("channel", channel);
            map.put("deviceWidth", deviceWidth);
            map.put("deviceHeight", deviceHeight);
            map.put("name", Build.BRAND);
            map.put("systemVersion", Build.VERSION.RELEASE);
            // Both identifier keys are filled from the same getDeviceId call, so
            // "advertisingIdentifier" and "identifierForVendor" always hold equal values.
            map.put("advertisingIdentifier", DeviceInfoUtils.getDeviceId(appContext));
            map.put("identifierForVendor", DeviceInfoUtils.getDeviceId(appContext));
            result.success(map);
        } else if (call.method.equals("getNotificationStatus")) {
            // Below API level 19 the answer is always true, and the system is not asked.
            if (Build.VERSION.SDK_INT >= 19) {
                result.success(Boolean.valueOf(NotificationManagerCompat.from(appContext).areNotificationsEnabled()));
            } else {
                result.success(Boolean.valueOf(true));
            }
        } else {
            result.notImplemented();
        }
    }
}
