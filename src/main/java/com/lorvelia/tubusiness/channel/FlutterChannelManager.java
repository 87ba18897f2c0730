package com.lorvelia.tubusiness.channel;

/**
 * Native-to-Dart calls of the live screens: they go out on the one channel that TBMainMethodChannel
 * holds (com.lorvelia.tubusiness), and are dropped while no engine has started it.
 */
public class FlutterChannelManager {

    public static void invokeMethod(String methodName, Object arguments) {
        TBMainMethodChannel.invokeMethod(methodName, arguments);
    }
}
