/*
 * Sends one rc account id string and reads the matching owner id as an Integer.
 */
package com.lorvelia.contact.request;

import java.lang.reflect.Type;

/*
获取融云账号ID所属的用户ID
 */
public class OwnerIdRequest extends BaseRequest {
    private String rcAccountId;

    public OwnerIdRequest(String rcAccountId) {
        this.rcAccountId = rcAccountId;
    }

    @Override
    public Type getResponseType() {
        return Integer.class;
    }

    @Override
    public String getTag() {
        return "/views/im/account/info/getOwnerIdByRcAccountId";
    }

}
