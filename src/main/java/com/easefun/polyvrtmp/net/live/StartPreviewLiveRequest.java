/*
 * Holds an app id, user id, channel name and channel id for the start-preview endpoint, with an
 * Integer response type. The four fields are set once in the constructor and have no accessors.
 */
package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.net.ApiRequest;

import java.lang.reflect.Type;

public class StartPreviewLiveRequest extends ApiRequest {
    String appId;
    String userId;
    String channelName;
    String channelId;

    public StartPreviewLiveRequest(String appId, String userId, String channelName, String channelId) {
        this.appId = appId;
        this.userId = userId;
        this.channelName = channelName;
        this.channelId = channelId;
    }

    @Override
    public Type getResponseType() {
        return Integer.class;
    }

    @Override
    public String getPath() {
        return "/views/business/app/live/startPreviewLive";
    }

}
