/*
 * Asks for the ContactInfo of one or more account ids in a single call, and the response is parsed
 * as a list.
 */
package com.lorvelia.contact.request;

import com.google.gson.reflect.TypeToken;
import com.lorvelia.contact.entity.ContactInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 批量获取账户信息
 */

public class AccountInfoBatchRequest extends BaseRequest {
    private List<String> accountIds;

    public AccountInfoBatchRequest(String accountId) {
        // Wraps a single id in a new list, so both constructors leave the same shape.
        this.accountIds = new ArrayList<>();
        accountIds.add(accountId);
    }

    public AccountInfoBatchRequest(List<String> accountIds) {
        // Keeps the caller's list itself, so later changes to that list show up in this request.
        this.accountIds = accountIds;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<List<ContactInfo>>(){}.getType();
    }

    @Override
    public String getTag() {
        return "/imd/account/info/get/batch/3rdparty";
    }
}
