/*
 * Replies to Dart with a one-entry map whose "deviceToken" holds the value stored in shared
 * preferences under "key_sp_device_token". Whatever getString returns for a missing key is passed
 * on unchanged.
 */
package com.lorvelia.tubusiness.handler;

import androidx.annotation.NonNull;

import com.lorvelia.tubusiness.handler.base.TBBaseMethodHandler;
import com.lorvelia.tubusiness.utils.SharePreferenceUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class TBDeviceTokenMethodHandler implements TBBaseMethodHandler {
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        Map<String, String> callbackDict = new HashMap();
        callbackDict.put("deviceToken",SharePreferenceUtils.getString("key_sp_device_token"));
        result.success(callbackDict);
    }
}
