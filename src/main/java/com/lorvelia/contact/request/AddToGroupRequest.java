/*
 * Puts accounts into a friend group. It inherits the current-user account and item list from
 * AddFriendsBatchRequest, but copies each item it is given.
 */
package com.lorvelia.contact.request;

import com.lorvelia.contact.entity.UserAccount;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 加入分组
 */

public class AddToGroupRequest extends AddFriendsBatchRequest {
    private Integer groupId;

    /**
     * Unboxes groupId, so the argument must not be null. Zero or a negative id leaves the field
     * null, while setGroupId stores any value.
     */
    public AddToGroupRequest(Integer groupId) {
        if(groupId > 0 ) {
            this.groupId = groupId;
        }
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    @Override
    public Type getResponseType() {
        return String.class;
    }

    @Override
    public void setItems(List<UserAccount> items) {
        getItems().clear();
        for (UserAccount item : items) {
            // Copies only account id and type into a fresh UserAccount, so other fields of the
            // caller's items are not carried and later changes to them don't reach this request.
            getItems().add(new UserAccount(item.getAccountId(), item.getAccountType()));
        }
    }

    @Override
    public void setItem(UserAccount item) {
        getItems().clear();
        getItems().add(new UserAccount(item.getAccountId(), item.getAccountType()));
    }

    @Override
    public String getTag() {
        return "/imd/friendship/group/add";
    }
}
