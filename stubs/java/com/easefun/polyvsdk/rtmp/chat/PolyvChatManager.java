// Stand-in for the Polyv RTMP SDK's chat room (vendor repository only): the chat runs on Polyv's
// cloud, which can't be had here. a(channelId, userId) keeps the chat login; no message arrives.
package com.easefun.polyvsdk.rtmp.chat;

public class PolyvChatManager {
    private static String channelId;
    private static String userId;

    public static void a(String channelId, String userId) {
        PolyvChatManager.channelId = channelId;
        PolyvChatManager.userId = userId;
    }

    public static String getChannelId() {
        return channelId;
    }
}
