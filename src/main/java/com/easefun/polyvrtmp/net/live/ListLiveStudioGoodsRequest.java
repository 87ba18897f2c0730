/*
 * Asks for the goods shown in a live studio by live id, user id and token, expecting a list of
 * LiveProduct.
 */
package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.model.LiveProduct;
import com.easefun.polyvrtmp.net.ApiRequest;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListLiveStudioGoodsRequest extends ApiRequest {
    String liveId;
    String userId;
    String token;

    public ListLiveStudioGoodsRequest(String liveId, String userId, String token) {
        this.liveId = liveId;
        this.userId = userId;
        this.token = token;
    }

    @Override
    public Type getResponseType() {
        // An anonymous TypeToken subclass keeps the generic List<LiveProduct> type at runtime,
        // which a plain class literal would lose to erasure.
        return new TypeToken<List<LiveProduct>>() {}.getType();
    }

    @Override
    public String getPath() {
        return "/views/business/app/live/listLiveStudioGoods";
    }
}
