/*
 * Describes a field-free API request whose only content is its category-attributes path and a null
 * response type.
 */
package com.easefun.polyvrtmp.net.goodscategory;

import com.easefun.polyvrtmp.net.ApiRequest;

import java.lang.reflect.Type;

public class CategoryAttributesRequest extends ApiRequest {
    @Override
    public String getPath() {
        return "/views/business/goodsServiceForUI/getCategoryAttributes";
    }

    @Override
    public Type getResponseType() {
        return null;
    }
}
