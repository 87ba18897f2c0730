/*
 * Passes system-message data from Dart to TBIMManager. Map arguments are wrapped in a
 * TBSystemMessageModel and handed on; any other argument type is ignored.
 */
package com.lorvelia.tubusiness.handler;

import androidx.annotation.NonNull;

import com.lorvelia.tubusiness.handler.base.TBBaseMethodHandler;
import com.lorvelia.tubusiness.im.TBIMManager;
import com.lorvelia.tubusiness.im.TBSystemMessageModel;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * 通知系统消息
 */
public class TBUpdateSystemMessageMethodHandler implements TBBaseMethodHandler {
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.arguments instanceof Map) {

            TBIMManager.updateSystemMessage(new TBSystemMessageModel(call.arguments));
        }
    }
}
