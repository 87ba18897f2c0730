/*
 * Shows an in-app message built from the call's arguments through ImManager.showMessage. This
 * happens only when the arguments arrive as a Map; other argument types are ignored.
 */
package com.lorvelia.tubusiness.plugins;

import androidx.annotation.NonNull;

import com.lorvelia.tubusiness.c.handler.MethodHandler;
import com.lorvelia.tubusiness.im.ImManager;
import com.lorvelia.tubusiness.im.MessageSummary;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public class ImHandler implements MethodHandler {
    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        if (methodCall.arguments instanceof Map) {
            ImManager.showMessage(new MessageSummary(methodCall.arguments));
        }
    }
}
