/*
 * Forwards push events from native code to Dart. A device token is wrapped in a one-key map and
 * sent as didReceiveDeviceToken. A notification payload is copied into a new map, an "isTaped"
 * flag is added, and the map is sent as didReceiveNotification.
 */
package com.lorvelia.tubusiness.handler;

import com.lorvelia.tubusiness.channel.TBMainMethodChannel;

import java.util.HashMap;
import java.util.Map;

public class TBUMMethodHandler {

    public static void registerWithDeviceToken(String deviceToken){
        Map<String, String> callbackDict = new HashMap<>();
        callbackDict.put("deviceToken",deviceToken);
        TBMainMethodChannel.invokeMethod(TBMethodConstant.RECEIVE_DEVICE_TOKEN,callbackDict);
    }

    public static void didReceiveRemoteNotification(Map<String, String> map, boolean isPush){
        // A null payload sends nothing to Dart.
        if (map == null) {
            return;
        }
        Map<String, Object> userInfo = new HashMap<>();
        // Copying into an Object-valued map lets the boolean flag sit beside the string entries; a
        // payload key named isTaped is overwritten.
        userInfo.putAll(map);
        userInfo.put("isTaped", isPush);
        TBMainMethodChannel.invokeMethod(TBMethodConstant.RECEIVE_NOTIFICATION,userInfo);
    }
}
