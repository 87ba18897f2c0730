/*
 * Pushes native events to Flutter through FlutterChannelManager. It sends a new push device token,
 * or a notification's extras together with whether the user tapped it.
 */
package com.lorvelia.tubusiness.plugins;

import com.lorvelia.tubusiness.channel.FlutterChannelManager;

import java.util.HashMap;
import java.util.Map;

public class ChannelNotifier {
    public static void notifyDeviceToken(String deviceToken) {
        Map map = new HashMap();
        map.put("deviceToken", deviceToken);
        FlutterChannelManager.invokeMethod("didReceiveDeviceToken", map);
    }

    /**
     * Null extras send nothing. Otherwise the extras are copied into a new map, so adding
     * "isTaped" leaves the caller's map unchanged, and an extra that already has the key "isTaped"
     * is overwritten.
     */
    public static void notifyNotification(Map<String, String> extra, boolean isTapped) {
        if (extra == null) {
            return;
        }
        Map map = new HashMap();
        map.putAll(extra);
        map.put("isTaped", isTapped);
        FlutterChannelManager.invokeMethod("didReceiveNotification", map);
    }
}
