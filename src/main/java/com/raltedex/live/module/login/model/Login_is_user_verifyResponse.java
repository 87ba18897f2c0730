package com.raltedex.live.module.login.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * Whether the user has passed identity verification (is_verify 1).
 */
public class Login_is_user_verifyResponse extends BaseResponse
{
    private int is_verify;

    public int getIs_verify()
    {
        return is_verify;
    }
}
