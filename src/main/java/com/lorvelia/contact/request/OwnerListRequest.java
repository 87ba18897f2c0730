/*
 * Paged owner-list query with name and owner-type filters, parsed as a list of ContactDetail. It
 * sets no defaults, so page number and size stay 0 until the caller sets them, and its setters do
 * not reset the page.
 */
package com.lorvelia.contact.request;

import com.google.gson.reflect.TypeToken;
import com.lorvelia.contact.entity.ContactDetail;

import java.lang.reflect.Type;
import java.util.List;

/*
客户名单查询
 */
public class OwnerListRequest extends PagedRequest {
    /**
     * 名字
     */
    private String name;
    /**
     * 联系人类型
     */
    private int ownerType;

    @Override
    public Type getResponseType() {
        return new TypeToken<List<ContactDetail>>() {
        }.getType();
    }

    @Override
    public String getTag() {
        return "/biz/app/imServiceApi/OwnerList";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }
}
