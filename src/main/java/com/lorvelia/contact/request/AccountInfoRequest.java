/*
 * Fetches one account's ContactInfo by id and type. Both values carry the parent "accountDTO", and
 * the response is parsed as a single object, not a list.
 */
package com.lorvelia.contact.request;

import com.lorvelia.contact.entity.ContactInfo;
import com.lorvelia.supreme.sdk.net.annotation.Param;

import java.lang.reflect.Type;

public class AccountInfoRequest extends BaseRequest {
    public AccountInfoRequest(long accountId, String accountType) {
        this.accountId = accountId;
        this.accountType = accountType;
    }

    @Param(parent = "accountDTO")
    private long accountId;

    @Param(parent = "accountDTO")
    private String accountType;

    @Override
    public Type getResponseType() {
        return ContactInfo.class;
    }

    @Override
    public String getTag() {
        return "/imd/account/info/get/to8to";
    }
}
