package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.net.TNewGateReqParams;

import java.lang.reflect.Type;

/**
 * The shop's earlier lives (listHistoryLives) on the new gateway.
 */
public class listHistoryLivesParams extends TNewGateReqParams {

    String shopId;

    public listHistoryLivesParams(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public String getPath() {
        return "/views/business/app/live/listHistoryLives";
    }

    @Override
    public Type getBackType() {
        return Object.class;
    }
}
