package com.raltedex.live.module.chat.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * The result of sending a gift (prop) to a user.
 */
public class Deal_send_propResponse extends BaseResponse
{
}
