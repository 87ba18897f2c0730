/*
 * Sends one owner id and reads the answer as a String, the opposite direction from OwnerIdRequest,
 * which takes a String and returns an Integer.
 */
package com.lorvelia.contact.request;

import java.lang.reflect.Type;

/*
获取用户的融云账号ID
 */
public class RcAccountIdRequest extends BaseRequest {

    private int ownerId;

    public RcAccountIdRequest(int ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public Type getResponseType() {
        return String.class;
    }

    @Override
    public String getTag() {
        return "/views/im/account/info/getRcAccountIdByOwnerId";
    }

}
