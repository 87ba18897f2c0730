/*
 * Gateway request to the startPreviewLive path with live id, activity code, shop id and live
 * activity id; the reply body is parsed as a single Integer.
 */
package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.net.TNewGateReqParams;

import java.lang.reflect.Type;

public class LivePreviewStartParams extends TNewGateReqParams {

    String liveId;
    String activityCode;
    String shopId;
    String liveActivityId;

    /**
     * Arguments fill the fields one-to-one, in the same order as they are declared.
     */
    public LivePreviewStartParams(String liveId, String activityCode, String shopId, String liveActivityId) {
        this.liveId = liveId;
        this.activityCode = activityCode;
        this.shopId = shopId;
        this.liveActivityId = liveActivityId;
    }

    @Override
    public String getPath() {
        return "/views/business/app/live/startPreviewLive";
    }

    @Override
    public Type getBackType() {
        return Integer.class;
    }
}
