/*
 * Gateway request to the liveStart path carrying a cover URL, live id, title and shop id. The
 * reply is parsed into the nested AppActivityInfo, which holds an activity code and an Integer
 * live activity id.
 */
package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.net.TNewGateReqParams;

import java.lang.reflect.Type;

public class LiveStartParams extends TNewGateReqParams {

    String liveTitle;
    String coverUrl;
    String liveId;
    String shopId;

    /**
     * Argument order differs from field declaration order: the cover URL comes first, then live
     * id, title and shop id.
     */
    public LiveStartParams(String coverUrl, String liveId, String liveTitle, String shopId) {
        this.coverUrl = coverUrl;
        this.liveId = liveId;
        this.liveTitle = liveTitle;
        this.shopId = shopId;
    }

    @Override
    public String getPath() {
        return "/views/business/app/live/liveStart";
    }

    @Override
    public Type getBackType() {
        return AppActivityInfo.class;
    }

    /**
     * Plain holder for the parsed reply. As a non-static inner class, each instance is tied to an
     * enclosing LiveStartParams.
     */
    public class AppActivityInfo {
        private String activityCode;
        private Integer liveActivityId;

        public String getActivityCode() {
            return activityCode;
        }

        public void setActivityCode(String activityCode) {
            this.activityCode = activityCode;
        }

        public Integer getLiveActivityId() {
            return liveActivityId;
        }

        public void setLiveActivityId(Integer liveActivityId) {
            this.liveActivityId = liveActivityId;
        }
    }
}
