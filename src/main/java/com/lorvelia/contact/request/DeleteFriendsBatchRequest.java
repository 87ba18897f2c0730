/*
 * Batch friend-delete request built like the add request. Its account is the current user from
 * BaseRequest's static state, so init must run first, and items holds the accounts to remove.
 */
package com.lorvelia.contact.request;

import com.lorvelia.contact.entity.UserAccount;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/*
批量删除好友
 */
public class DeleteFriendsBatchRequest extends BaseRequest {

    private UserAccount account;
    private List<UserAccount> items;
    public DeleteFriendsBatchRequest() {
        super();
        account = new UserAccount();
        // Narrowed to int, keeping the low 32 bits.
        account.setAccountId((int) getUserId());
        items = new ArrayList<>();
        account.setAccountType(getAppInfo().accountType());
    }

    public void setItem(UserAccount item) {
        // Clears first, so each call leaves exactly one item.
        this.items.clear();
        this.items.add(item);
    }

    public List<UserAccount> getItems() {
        return items;
    }

    @Override
    public Type getResponseType() {
        return String.class;
    }

    @Override
    public String getTag() {
        return "/imd/friendship/del/batch";
    }
}
