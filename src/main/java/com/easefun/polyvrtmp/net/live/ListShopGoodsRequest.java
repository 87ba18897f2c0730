/*
 * Queries a shop's goods by keyword, with paging and a sort order, and expects a
 * ProductPageResult.
 */
package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.net.ApiRequest;

import java.lang.reflect.Type;

public class ListShopGoodsRequest extends ApiRequest {
    String keyword;
    Integer pageSize;
    Integer pageNum;
    String shopId;
    String sortOrder;

    /**
     * Argument order is keyword, pageSize, pageNum, shopId, sortOrder; the two paging values are
     * boxed Integers and may be null.
     */
    public ListShopGoodsRequest(String keyword, Integer pageSize, Integer pageNum, String shopId, String sortOrder) {
        this.sortOrder = sortOrder;
        this.keyword = keyword;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.shopId = shopId;
    }

    /**
     * Keyword and page number are the only settable fields, so a caller can rerun a search or
     * fetch the next page with the same object.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public Type getResponseType() {
        return com.easefun.polyvrtmp.model.ProductPageResult.class;
    }

    @Override
    public String getPath() {
        return "/views/business/app/live/listShopGoods";
    }
}
