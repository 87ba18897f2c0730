/*
 * Holds an app id, user id and studio id for the studio-info endpoint and names LiveStudioInfo as
 * the reply type. Its fields are package-private and have no accessors.
 */
package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.net.ApiRequest;

import java.lang.reflect.Type;

public class LiveStudioInfoRequest extends ApiRequest {
    String appId;
    String userId;
    String studioId;

    public LiveStudioInfoRequest(String appId, String userId, String studioId) {
        this.appId = appId;
        this.userId = userId;
        this.studioId = studioId;
    }

    @Override
    public Type getResponseType() {
        return com.easefun.polyvrtmp.model.LiveStudioInfo.class;
    }

    @Override
    public String getPath() {
        return "/views/business/app/live/getLiveStudioInfo";
    }
}
