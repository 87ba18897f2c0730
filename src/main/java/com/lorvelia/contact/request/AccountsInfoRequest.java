/*
 * Collects (account id, type) pairs into one request that returns a list of ContactInfo. The empty
 * constructor works with addAccount to build the list step by step, and isAccountsEmpty lets
 * callers skip sending when nothing was added.
 */
package com.lorvelia.contact.request;

import com.google.gson.reflect.TypeToken;
import com.lorvelia.contact.entity.ContactInfo;
import com.lorvelia.contact.entity.UserAccount;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取账户信息
 */

public class AccountsInfoRequest extends BaseRequest {

    private List<UserAccount> accounts;

    public AccountsInfoRequest() {
        super();
        accounts = new ArrayList<>();
    }

    public AccountsInfoRequest(long accountId, String accountType) {
        super();
        accounts = new ArrayList<>();
        // The long id is narrowed to int, so only its low 32 bits survive; addAccount does the
        // same.
        accounts.add(new UserAccount((int) accountId, accountType));
    }

    public void addAccount(long accountId, String accountType) {
        accounts.add(new UserAccount((int) accountId, accountType));
    }

    public boolean isAccountsEmpty() {
        return accounts.isEmpty();
    }

    @Override
    public Type getResponseType() {
        // The Gson TypeToken keeps the List<ContactInfo> element type for parsing.
        return new TypeToken<List<ContactInfo>>(){}.getType();
    }

    @Override
    public String getTag() {
        return "/imd/accounts/info/get/to8to";
    }
}
