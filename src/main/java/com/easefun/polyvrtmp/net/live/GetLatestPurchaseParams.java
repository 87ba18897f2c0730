/*
 * Gateway request built from an activity code, live id and shop id, posted to the
 * getLatestPurchase path, with the reply parsed into LatestPurchase.
 */
package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.Model.LatestPurchase;
import com.easefun.polyvrtmp.net.TNewGateReqParams;

import java.lang.reflect.Type;

public class GetLatestPurchaseParams extends TNewGateReqParams {

    String liveId;
    String shopId;
    String activityCode;

    /**
     * Argument order differs from the field names: code fills activityCode and id fills liveId.
     */
    public GetLatestPurchaseParams(String code, String id, String shopId) {
        this.activityCode = code;
        this.liveId = id;
        this.shopId = shopId;
    }

    @Override
    public String getPath() {
        return "/views/business/app/live/getLatestPurchase";
    }

    @Override
    public Type getBackType() {
        return LatestPurchase.class;
    }
}
