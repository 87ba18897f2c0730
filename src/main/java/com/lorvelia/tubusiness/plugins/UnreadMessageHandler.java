package com.lorvelia.tubusiness.plugins;

import androidx.annotation.NonNull;

import com.lorvelia.tubusiness.c.handler.MethodHandler;
import com.lorvelia.tubusiness.channel.FlutterChannelManager;
import com.lorvelia.tubusiness.im.ImManager;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class UnreadMessageHandler implements MethodHandler {
    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        if (methodCall.arguments instanceof Map) {
            Map params = (Map) methodCall.arguments;
            // Tab index 2 marks chat as visible; any other index hides it. A missing or
            // non-Integer value throws.
            ImManager.setChatVisible((int) params.get("tabIndex") == 2);
        }
    }

    /**
     * Pushes the unread total to Flutter; a null count is sent as is.
     */
    public static void postTotalUnreadCount(Integer totalUnreadCount) {
        Map map = new HashMap();
        map.put("totalUnreadCount", totalUnreadCount);
        FlutterChannelManager.invokeMethod(ChannelKeys.UPDATE_TOTAL_UNREAD_MESSAGE, map);
    }
}
