/*
 * Gateway request to the listLiveRank path carrying a rank type, shop id and size, with the reply
 * parsed into Ranking.
 */
package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.Model.Ranking;
import com.easefun.polyvrtmp.net.TNewGateReqParams;

import java.lang.reflect.Type;

public class ListLiveRankParams extends TNewGateReqParams {


    Integer rankType;
    String shopId;
    Integer size;

    public ListLiveRankParams(Integer rankType, String shopId, Integer size) {
        this.rankType = rankType;
        this.shopId = shopId;
        this.size = size;
    }

    /**
     * Lets one instance be reused with another rank type while shopId and size stay as
     * constructed.
     */
    public void setRankType(Integer rankType) {
        this.rankType = rankType;
    }

    @Override
    public String getPath() {
        return "/views/business/app/live/listLiveRank";
    }

    @Override
    public Type getBackType() {
        return Ranking.class;
    }
}
