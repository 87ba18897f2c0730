package com.raltedex.live.module.login.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.model.BaseResponse;

/**
 * The result of a login or profile update: the user, whether this is the first login
 * (first_login 1), the user's new level, and whether the profile still lacks nickname, sex or
 * head image (is_lack 1).
 */
public class Login_commonResponse extends BaseResponse
{
    private UserModel user_info;
    private int first_login;
    private int new_level;
    private int is_lack;

    public UserModel getUser_info()
    {
        return user_info;
    }

    public int getFirst_login()
    {
        return first_login;
    }

    public int getNew_level()
    {
        return new_level;
    }

    public int getIs_lack()
    {
        return is_lack;
    }
}
