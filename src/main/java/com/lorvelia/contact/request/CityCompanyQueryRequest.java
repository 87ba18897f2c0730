/*
 * Paged city-company search, starting at page 1 with 20 per page, where one keyword fills either
 * the id filter or the name filter.
 */
package com.lorvelia.contact.request;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lorvelia.contact.entity.TCompanyInfo;
import com.lorvelia.supreme.sdk.net.annotation.Param;

import java.lang.reflect.Type;
import java.util.List;
import java.util.regex.Pattern;

public class CityCompanyQueryRequest extends PagedRequest {

    /**
     * 公司ID
     */
    @Param(parent = "search")
    private String companyId;

    @Param(parent = "search")
    private String companyName;

    public CityCompanyQueryRequest() {
        setPageNum(1);
        setPageSize(20);
    }

    public void setKeyword(String query) {
        // Both null and "" clear both filters.
        if (TextUtils.isEmpty(query)) {
            companyId = null;
            companyName = null;
        } else if (Pattern.matches("^[0-9]*$", query)) {//是否匹配纯数字
            companyId = query;
            companyName = null;
        } else {
            companyId = null;
            companyName = query;
        }
        // Goes back to page 1 because the filter changed.
        setPageNum(1);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<List<TCompanyInfo>>() {
        }.getType();
    }

    @Override
    public String getTag() {
        return "/oa/fls/imServiceApi/cityCompany/queryPage";
    }
}
