/*
 * Sends a user id and a steward id and parses SyncSettings. The user id is held in userId4, set by
 * the constructor and by setUserId, and is separate from BaseRequest's static user id sent as the
 * uid query param.
 */
package com.lorvelia.contact.request;

import com.lorvelia.contact.entity.SyncSettings;

import java.lang.reflect.Type;

/*
根据用户获取用户绑定的管家接口
 */
public class UserBindStewardRequest extends BaseRequest {

    private long stewardId;
    //用户ID
    private int userId4;

    public UserBindStewardRequest(int userId, long stewardId) {
        this.userId4 = userId;
        this.stewardId = stewardId;
    }

    public void setUserId(int userId) {
        this.userId4 = userId;
    }

    @Override
    public Type getResponseType() {
        return SyncSettings.class;
    }

    @Override
    public String getTag() {
        return "/biz/app/imServiceApi/getUserBindSteward";
    }
}
