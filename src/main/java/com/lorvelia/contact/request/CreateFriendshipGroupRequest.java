/*
 * Creates a friend group with the given name. Extending AddFriendsBatchRequest gives it the
 * current-user account and an empty item list, and the response is read as an Integer.
 */
package com.lorvelia.contact.request;

import java.lang.reflect.Type;

/*
好友分组 - 新建分组
 */
public class CreateFriendshipGroupRequest extends AddFriendsBatchRequest {
    private String groupName;

    public CreateFriendshipGroupRequest(String groupName) {
        super();
        this.groupName = groupName;
    }
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public Type getResponseType() {
        return Integer.class;
    }

    @Override
    public String getTag() {
        return "/imd/create/friendship/group";
    }
}
