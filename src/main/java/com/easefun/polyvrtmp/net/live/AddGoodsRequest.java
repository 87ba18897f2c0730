/*
 * Carries a shop id, title, remark and list of integer goods ids for the add-goods endpoint, with
 * an Integer response type. Values come from the constructor or the setters, and the list is kept
 * as the same reference the caller passed.
 */
package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.net.ApiRequest;

import java.lang.reflect.Type;
import java.util.List;

public class AddGoodsRequest extends ApiRequest {
    private String shopId;
    private String title;
    private List<Integer> goodsIds;
    private String remark;

    /**
     * Parameter order is shopId, title, remark, goodsIds, which differs from the field order, so
     * positional callers must pass remark third and the list last.
     */
    public AddGoodsRequest(String shopId, String title, String remark, List<Integer> goodsIds) {
        this.shopId = shopId;
        this.title = title;
        this.goodsIds = goodsIds;
        this.remark = remark;
    }

    @Override
    public Type getResponseType() {
        return Integer.class;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<Integer> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<Integer> goodsIds) {
        this.goodsIds = goodsIds;
    }

    @Override
    public String getPath() {
        return "/views/business/app/live/addGoods";
    }
}
