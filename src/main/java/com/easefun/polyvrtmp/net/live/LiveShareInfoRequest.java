/*
 * Holds an app id, user id and live id for the share-info endpoint and names the LiveShareInfo
 * model as the reply type. Its package-private fields are set only in the constructor.
 */
package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.net.ApiRequest;

import java.lang.reflect.Type;

public class LiveShareInfoRequest  extends ApiRequest {
    String appId;
    String userId;
    String liveId;

    public LiveShareInfoRequest(String appId, String userId, String liveId) {
        this.appId = appId;
        this.userId = userId;
        this.liveId = liveId;
    }

    @Override
    public Type getResponseType() {
        return com.easefun.polyvrtmp.model.LiveShareInfo.class;
    }

    @Override
    public String getPath() {
        return "/views/business/app/live/getLiveShareInfo";
    }
}
