package com.raltedex.live.module.msg.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * The result of following a user: has_focus 1 when the user is now followed.
 */
public class MsgfollowResponse extends BaseResponse
{
    private int has_focus;

    public int getHas_focus()
    {
        return has_focus;
    }
}
