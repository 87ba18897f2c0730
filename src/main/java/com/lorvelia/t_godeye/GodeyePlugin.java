/*
 * Bridges Flutter method-channel calls to the Tianeye analytics SDK. registerWith installs the
 * handler and keeps the registrar and its activity's Application in static fields, which "setup",
 * "reportEvent" and "getFirstId" rely on. Because registerWith calls activity().getApplication(),
 * it needs an attached activity. "setup" initialises the device-id library, turns debug mode off,
 * sets the application id from the call argument, initialises the SDK and logs an app-launch
 * event. The other methods set the user id, report named events with string properties, return the
 * device id, or store a policy-granted flag in preferences.
 */
package com.lorvelia.t_godeye;

import android.app.Application;
import android.os.Bundle;

import com.lorvelia.supreme.sdk.utils.PreferenceUtils;
import com.lorvelia.tianeye.TianeyeSdk;
import com.lorvelia.tianeye.internal.AppLaunchEvent;
import com.lorvelia.tianeye.util.DeviceIdHelper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Map;

/**
 * t_godeye
 */

public class GodeyePlugin implements MethodChannel.MethodCallHandler {

    private static PluginRegistry.Registrar registrar;
    private static Application application;

    public static void registerWith(PluginRegistry.Registrar _registrar) {
        final MethodChannel channel = new MethodChannel(_registrar.messenger(), "plugins.lorvelia.com/t_godeye");
        channel.setMethodCallHandler(new GodeyePlugin());
        // Kept so that setup can read registrar.activity() again when it runs and log the launch
        // against the activity current at that time.
        registrar = _registrar;
        application = _registrar.activity().getApplication();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + android.os.Build.VERSION.RELEASE);
        } else if (call.method.equals("setup")) {
            DeviceIdHelper.initMiitLibrary(application);
            // The whole call argument is read as one String and used as the application id.
            final String debugId = call.arguments();
            TianeyeSdk.setDebugMode(false);
            TianeyeSdk.getInstance().setApplicationId(debugId);
            TianeyeSdk.getInstance().init(application);
            AppLaunchEvent.logEvent(registrar.activity());
            result.success(null);
        } else if (call.method.equals("setUserId")) {
            TianeyeSdk.setUserId(call.<String>arguments());
            result.success(null);
        } else if (call.method.equals("reportEvent")) {
            // "properties" may be absent and a value null. Every value is sent as its
            // toString() text in the Bundle.
            String event = (String) call.argument("event");
            Map<String, Object> map = call.argument("properties");
            Bundle params = new Bundle();
            if (map != null) {
                for (Map.Entry<String, Object> next : map.entrySet()) {
                    params.putString(next.getKey(), next.getValue() == null ? null : next.getValue().toString());
                }
            }
            TianeyeSdk.getInstance().logEvent(event, params);
            result.success(null);
        } else if (call.method.equals("getFirstId")) {
            result.success(DeviceIdHelper.getDeviceId(application.getApplicationContext()));
        } else if (call.method.equals("isPolicyGranted")) {
            // A null argument fails at booleanValue() with a NullPointerException before anything
            // is stored.
            Boolean isPolicyGranted = call.arguments();
            PreferenceUtils.getInstance().putBoolean("isPolicyGranted", isPolicyGranted.booleanValue());
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
