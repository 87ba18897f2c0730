/*
 * Builds a paged owner search with project, city and allocation-time filters, starting at page 1
 * with 20 per page. Each filter setter resets the page to 1, so a changed filter never continues
 * paging from an older result set. The allocation window runs from the value given to
 * setAllocationStart to an end derived in setAllocationDay.
 */
package com.lorvelia.contact.request;

import com.google.gson.reflect.TypeToken;
import com.lorvelia.contact.entity.UserAccount;
import com.lorvelia.supreme.sdk.net.annotation.Ignore;
import com.lorvelia.supreme.sdk.net.annotation.Param;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 查询客户
 */

public class OwnerQueryRequest extends PagedRequest {

    @Param(name = "projectId_eq", parent = "search")
    private Integer projectId;
    /**
     * Kept only for getAllocationDay; setAllocationDay derives allocationEnd from it.
     */
    @Ignore
    private long allocationDay; // 时间戳

    @Param(name = "allocationTime_gte", parent = "search", skipEmpty = false)
    private long allocationStart;
    @Param(name = "allocationTime_lte", parent = "search", skipEmpty = false)
    private long allocationEnd;
    @Param(name = "cityId_eq", parent = "search", skipEmpty = false)
    private int cityId;

    public OwnerQueryRequest() {
        setPageNum(1);
        setPageSize(20);
    }

    public void setCityId(int cityId) {
        setPageNum(1);
        this.cityId = cityId;
    }

    public void setAllocationStart(long allocationStart) {
        setPageNum(1);
        this.allocationStart = allocationStart;
    }

    /**
     * The end is the last second of that day: 24*60*60 - 1 = 86399 seconds after the start, so
     * 1000 gives 87399.
     */
    public void setAllocationDay(long allocationDay) {
        setPageNum(1);
        this.allocationDay = allocationDay;
        // Only the end is derived here; allocationStart is set separately and is not changed by
        // this method.
        this.allocationEnd = allocationDay + 24 * 60 * 60 - 1;
    }

    public int getCityId() {
        return cityId;
    }

    public long getAllocationStart() {
        return allocationStart;
    }

    public long getAllocationDay() {
        return allocationDay;
    }

    public int getProjectId() {
        // A null project id reads as 0.
        return projectId != null ? projectId : 0;
    }

    public void setProjectId(Integer projectId) {
        setPageNum(1);
        this.projectId = projectId;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<List<UserAccount>>() {
        }.getType();
    }

    @Override
    public String getTag() {
        return "/biz/app/imServiceApi/queryOwner";
    }
}
