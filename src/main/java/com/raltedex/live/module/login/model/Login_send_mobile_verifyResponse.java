package com.raltedex.live.module.login.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * The result of sending an SMS verify code: the seconds to wait before another can be sent.
 */
public class Login_send_mobile_verifyResponse extends BaseResponse
{
    private int time;

    public int getTime()
    {
        return time;
    }
}
