package com.raltedex.live.module.login.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * Whether the user has passed identity verification.
 */
public class Login_is_user_verifyResponse extends BaseResponse
{
}
