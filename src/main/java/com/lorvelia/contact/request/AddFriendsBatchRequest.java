/*
 * Batch friend-add request. Its account is the current user, taken from BaseRequest's static state
 * at construction, and items holds the accounts to add. Construct it only after BaseRequest.init,
 * since the constructor reads getAppInfo().
 */
package com.lorvelia.contact.request;

import com.lorvelia.contact.entity.UserAccount;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/*
批量添加好友
 */
public class AddFriendsBatchRequest extends BaseRequest {

    private UserAccount account;
    private List<UserAccount> items;
    public AddFriendsBatchRequest() {
        super();
        account = new UserAccount();
        // The long user id is narrowed to int, keeping only its low 32 bits.
        account.setAccountId((int) getUserId());
        items = new ArrayList<>();
        account.setAccountType(getAppInfo().accountType());
    }

    public void setItems(List<UserAccount> items) {
        // Replaces the contents rather than the list, so getItems keeps returning the same list
        // that subclasses mutate.
        this.items.clear();
        this.items.addAll(items);
    }

    public void setItem(UserAccount item) {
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
        return "/imd/friendship/add/batch";
    }
}
