/*
 * Holds an app id, user id and token for the latest-purchase endpoint and names the LatestPurchase
 * model as the reply type. Its package-private fields are set only in the constructor and have no
 * accessors.
 */
package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.net.ApiRequest;

import java.lang.reflect.Type;

public class LatestPurchaseRequest extends ApiRequest {
    String appId;
    String userId;
    String token;

    public LatestPurchaseRequest(String appId, String userId, String token) {
        this.appId = appId;
        this.userId = userId;
        this.token = token;
    }

    @Override
    public Type getResponseType() {
        return com.easefun.polyvrtmp.model.LatestPurchase.class;
    }

    @Override
    public String getPath() {
        return "/views/business/app/live/getLatestPurchase";
    }
}
