package com.raltedex.live.module.login.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * The result of sending an SMS verify code.
 */
public class Login_send_mobile_verifyResponse extends BaseResponse
{
}
