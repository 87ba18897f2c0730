package com.lorvelia.tubusiness.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.lorvelia.tubusiness.MyApp;
import com.lorvelia.tubusiness.handler.base.TBBaseMethodHandler;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * 推送设置、声音设置: opens the system's notification settings of this app, or its sound settings.
 * No reply is sent.
 */
public class TBAppSettingMethodHandler implements TBBaseMethodHandler {
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        Context context = MyApp.getmContext();
        Intent intent;
        if (TBMethodConstant.NOTIFY_SETTING.equals(call.method)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else {
                // Before Android 8 the app's details page holds its notification switch.
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
            }
        } else {
            intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
        }
        // Started from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
