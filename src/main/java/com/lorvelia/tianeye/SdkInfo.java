/*
 * Holds SDK-wide settings in static fields, so every caller reads the one app id, channel and user
 * id set through these static setters.
 */
package com.lorvelia.tianeye;

/**
 * @Description: SDK配置信息
 */
class SdkInfo {
    private static boolean debugFlag;

    /**
     * Static, so a later setUserId call replaces the value for all readers.
     */
    private static String userId;

    private static String appId;

    private static String channel;

    public static void setAppId(String appId) {
        SdkInfo.appId = appId;
    }


    public static String getAppId() {
        return appId;
    }

    public static void setChannel(String channel) {
        SdkInfo.channel = channel;
    }

    public static String getChannel() {
        return channel;
    }

    /**
     * Always returns null; no session id is kept here.
     */
    public static String getSessionId() {
        return null;
    }

    public static void init() {
        if (debugFlag) return;
    }

    public static void setUserId(String userId) {
        SdkInfo.userId = userId;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setListener(Object listener) {
    }
}
