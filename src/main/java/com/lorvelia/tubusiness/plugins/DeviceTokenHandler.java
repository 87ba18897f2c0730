/*
 * Returns to Flutter the push device token stored in shared preferences under
 * "key_sp_device_token". The token is wrapped in a map under the key "deviceToken".
 */
package com.lorvelia.tubusiness.plugins;

import androidx.annotation.NonNull;

import com.lorvelia.tubusiness.c.handler.MethodHandler;
import com.lorvelia.tubusiness.utils.SharePreferenceUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class DeviceTokenHandler implements MethodHandler {

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        Map<String,String> params = new HashMap<>();
        //推送的 deviceToken
        String deviceToken = SharePreferenceUtils.getString("key_sp_device_token");
        // The value is put without a null check, so Dart always receives the "deviceToken" key and
        // must handle whatever getString returns.
        params.put("deviceToken", deviceToken);
        result.success(params);
    }
}
