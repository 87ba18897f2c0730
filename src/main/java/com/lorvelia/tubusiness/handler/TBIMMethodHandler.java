package com.lorvelia.tubusiness.handler;

import androidx.annotation.NonNull;

import com.lorvelia.tubusiness.channel.TBMainMethodChannel;
import com.lorvelia.tubusiness.handler.base.TBBaseMethodHandler;
import com.lorvelia.tubusiness.im.TBIMManager;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class TBIMMethodHandler implements TBBaseMethodHandler {
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {

        // Arguments that are not a map are ignored, and no reply is sent either way.
        if (call.arguments instanceof Map) {
            Map<String, Object> dic = (Map<String, Object>) call.arguments;
            Integer tabIndex = (Integer) dic.get("tabIndex");
            // Only tab index 2 shows the IM page; any other index hides it.
            TBIMManager.shouldShowIMPage(tabIndex == 2);
        }
    }

    /**
     * 即时通讯
     */
    public static void updateTotalUnreadMessage(Integer unreadCount){
        // Pushes the unread total to Dart under "totalUnreadCount". It is dropped if the channel
        // is not started.
        HashMap<String, Object> systemMessageDict = new HashMap<>();
        systemMessageDict.put("totalUnreadCount",unreadCount);
        TBMainMethodChannel.invokeMethod(TBMethodConstant.TOTAL_UNREAD_COUNT, systemMessageDict);
    }
}
