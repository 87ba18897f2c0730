/*
 * Paged sync of ContactSummary rows that keeps its own pageNum and pageSize instead of
 * PagedRequest's. Because it extends BaseRequest directly, parseString returns the whole result
 * text and parseInt returns 0. appName is copied from the shared app info at construction, so init
 * must have run first, and type is always 1.
 */
package com.lorvelia.contact.request;

import com.google.gson.reflect.TypeToken;
import com.lorvelia.contact.entity.ContactSummary;

import java.lang.reflect.Type;
import java.util.List;

public class SyncUserDataRequest extends BaseRequest {

    private String appName;
    protected int pageNum;
    protected int pageSize;
    private int type;

    public SyncUserDataRequest() {
        appName = getAppInfo().appName();
        type = 1;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<List<ContactSummary>>() {
        }.getType();
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String getTag() {
        return "/biz/app/imServiceApi/syncUserData";
    }
}
