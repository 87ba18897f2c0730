/*
 * Requests one page of a live's ranking by live id, page index and page size, with LiveRankList as
 * the reply type.
 */
package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.net.ApiRequest;

import java.lang.reflect.Type;

public class ListLiveRankRequest extends ApiRequest {
    Integer pageIndex;
    String liveId;
    Integer pageSize;

    public ListLiveRankRequest(Integer pageIndex, String liveId, Integer pageSize) {
        this.pageIndex = pageIndex;
        this.liveId = liveId;
        this.pageSize = pageSize;
    }

    /**
     * Page index is the only settable field, so one request object can step through pages while
     * live id and page size stay fixed.
     */
    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public Type getResponseType() {
        return com.easefun.polyvrtmp.model.LiveRankList.class;
    }

    @Override
    public String getPath() {
        return "/views/business/app/live/listLiveRank";
    }
}
