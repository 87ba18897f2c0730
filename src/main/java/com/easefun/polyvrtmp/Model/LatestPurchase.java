package com.easefun.polyvrtmp.Model;

/**
 * The live's latest purchase (getLatestPurchase): the name of the goods bought.
 */
public class LatestPurchase {

    private String goodsName;

    public String getGoodsName() {
        return goodsName;
    }
}
