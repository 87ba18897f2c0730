package com.lorvelia.deviceinfo;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Answers the device_info channel: "getAndroidDeviceInfo" gives the build's fields, the Android
 * id (from the content resolver) and the device's system features (from the package manager);
 * any other method is not implemented.
 */
public class DeviceInfoHandler implements MethodChannel.MethodCallHandler {

    private final ContentResolver contentResolver;
    private final PackageManager packageManager;

    public DeviceInfoHandler(Context context, ContentResolver contentResolver, PackageManager packageManager) {
        this.contentResolver = contentResolver;
        this.packageManager = packageManager;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (!"getAndroidDeviceInfo".equals(call.method)) {
            result.notImplemented();
            return;
        }
        Map<String, Object> build = new HashMap<>();
        build.put("board", Build.BOARD);
        build.put("brand", Build.BRAND);
        build.put("device", Build.DEVICE);
        build.put("fingerprint", Build.FINGERPRINT);
        build.put("hardware", Build.HARDWARE);
        build.put("id", Build.ID);
        build.put("manufacturer", Build.MANUFACTURER);
        build.put("model", Build.MODEL);
        build.put("product", Build.PRODUCT);
        build.put("supportedAbis", Arrays.asList(Build.SUPPORTED_ABIS));
        build.put("androidId", getAndroidId());
        build.put("systemFeatures", getSystemFeatures());

        Map<String, Object> version = new HashMap<>();
        version.put("sdkInt", Build.VERSION.SDK_INT);
        version.put("release", Build.VERSION.RELEASE);
        version.put("incremental", Build.VERSION.INCREMENTAL);
        version.put("codename", Build.VERSION.CODENAME);
        build.put("version", version);

        result.success(build);
    }

    @SuppressLint("HardwareIds")
    private String getAndroidId() {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
    }

    private List<String> getSystemFeatures() {
        List<String> features = new ArrayList<>();
        FeatureInfo[] infos = packageManager.getSystemAvailableFeatures();
        if (infos != null) {
            for (FeatureInfo info : infos) {
                if (info.name != null) {
                    features.add(info.name);
                }
            }
        }
        return features;
    }
}
