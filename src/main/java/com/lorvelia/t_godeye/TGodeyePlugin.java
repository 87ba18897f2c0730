/*
 * Connects a Flutter method channel to the analytics SDK and the preference store. registerWith
 * creates the channel, installs a handler instance and keeps the registrar and application in
 * static fields, which onMethodCall later reads. Each incoming call is dispatched by its method
 * name. "setup" initializes the device-id helper and the SDK with the app id it is passed, then
 * logs a launch against the registrar's current activity. "reportEvent" flattens its properties
 * into a Bundle of strings, and any unknown name is answered with notImplemented.
 */
package com.lorvelia.t_godeye;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.lorvelia.supreme.sdk.utils.PreferenceUtils;
import com.lorvelia.tianeye.TianEye;
import com.lorvelia.tianeye.internal.AppLaunchEvent;
import com.lorvelia.tianeye.util.OpenDeviceId;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Map;

public class TGodeyePlugin implements MethodChannel.MethodCallHandler {
  /**
   * Static because the handler instance has no reference of its own; "setup" reads the registrar's
   * activity through this field.
   */
  private static PluginRegistry.Registrar mRegistrar;
  private static Application application;
  /** Plugin registration. */
  public static void registerWith(PluginRegistry.Registrar registrar) {
    final MethodChannel channel = new MethodChannel(registrar.messenger(), "plugins.lorvelia.com/t_godeye");
    channel.setMethodCallHandler(new TGodeyePlugin());
    mRegistrar = registrar;
    // The application is taken once at registration and then serves as the context for every later
    // SDK and device-id call.
    application = registrar.activity().getApplication();
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    if (call.method.equals("getPlatformVersion")) {
      result.success("Android " + Build.VERSION.RELEASE);
    } else if(call.method.equals("setup")){
      OpenDeviceId.initEntry(application);
      // For "setup" the whole argument is the app id string, not a map.
      String appId = call.arguments();
      TianEye.setDebugMode(false);
      TianEye.getInstance().setApplicationId(appId);
      TianEye.getInstance().sdkInitialize(application);
      //此处保存启动次数
      AppLaunchEvent.logEvent(mRegistrar.activity());
      result.success(null);
    } else if(call.method.equals("setUserId")){
      //设置用户id
      TianEye.setUserID(call.arguments());
      result.success(null);
    } else if(call.method.equals("reportEvent")){
      String event = call.argument("event");
      // A null properties map gives an empty Bundle. Every value is stored with toString, so 3
      // arrives as "3", true as "true", and a null value stays null.
      Map map = call.argument("properties");
      Bundle bundle = new Bundle();
      if (map != null) {
        for (Object o :map.entrySet()) {
          Map.Entry<String,Object> entry = (Map.Entry<String, Object>) o;
          bundle.putString(entry.getKey(),entry.getValue() == null ? null : entry.getValue().toString());
        }
      }
      TianEye.getInstance().logEvent(event,bundle);
      result.success(null);
    } else if(call.method.equals("getFirstId")){
      result.success(OpenDeviceId.getDeviceId(application.getApplicationContext()));
    } else if(call.method.equals("isPolicyGranted")){
      // The argument is a bare boolean, written to preferences under the key "isPolicyGranted".
      boolean  isPolicyGranted = call.arguments();
      PreferenceUtils.getInstance().putBoolean("isPolicyGranted",isPolicyGranted);
      result.success(null);
    } else {
      result.notImplemented();
    }
  }
}
