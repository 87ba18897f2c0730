package com.raltedex.live.module.login.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.model.BaseResponse;

/**
 * The result of binding a mobile number, with the user as it now stands.
 */
public class Settings_mobile_bindingResponse extends BaseResponse
{
    private UserModel user_info;

    public UserModel getUser_info()
    {
        return user_info;
    }
}
