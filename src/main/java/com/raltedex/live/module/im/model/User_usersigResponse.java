package com.raltedex.live.module.im.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * The IM login signature of the current user.
 */
public class User_usersigResponse extends BaseResponse
{
    private String usersig;

    public String getUsersig()
    {
        return usersig;
    }
}
