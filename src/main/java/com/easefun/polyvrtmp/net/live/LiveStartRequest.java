/*
 * Sends a channel id, title, cover image and description to the live-start endpoint and declares
 * its own nested LiveStartInfo as the reply type.
 */
package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.net.ApiRequest;

import java.lang.reflect.Type;

public class LiveStartRequest extends ApiRequest {
    String channelId;
    String liveTitle;
    String coverImage;
    String liveDescription;

    public LiveStartRequest(String channelId, String liveTitle, String coverImage, String liveDescription) {
        this.channelId = channelId;
        this.liveTitle = liveTitle;
        this.coverImage = coverImage;
        this.liveDescription = liveDescription;
    }

    @Override
    public Type getResponseType() {
        return LiveStartInfo.class;
    }

    @Override
    public String getPath() {
        return "/views/business/app/live/liveStart";
    }

    /**
     * Reply model with stream URL, viewer count, channel id and room id; only stream URL and
     * viewer count have setters, so channel id and room id are read-only here.
     */
    public class LiveStartInfo {
        private String streamUrl;
        private Integer viewerCount;
        private String channelId;
        /**
         * roomId is a primitive int and reads 0 when unset, whereas the boxed viewerCount reads
         * null.
         */
        private int roomId;
        // Getters and setters
        public String getStreamUrl() { return streamUrl; }
        public void setStreamUrl(String streamUrl) { this.streamUrl = streamUrl; }
        public Integer getViewerCount() { return viewerCount; }
        public void setViewerCount(Integer viewerCount) { this.viewerCount = viewerCount; }
        public String getChannelId() { return channelId; }
        public int getRoomId() { return roomId; }
    }
}
