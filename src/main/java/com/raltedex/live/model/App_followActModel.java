package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * The follow state after a follow or unfollow.
 */
public class App_followActModel extends BaseResponse
{
    private int has_focus;
    private String follow_msg;
    private long uid;

    public int getHas_focus()
    {
        return has_focus;
    }

    public String getFollow_msg()
    {
        return follow_msg;
    }

    public long getUid()
    {
        return uid;
    }

    /** Whether the server reports that the user was followed before (a repeated follow). */
    private int is_repeat_focus;

    public boolean isHasRepeatedFocus()
    {
        return is_repeat_focus == 1;
    }
}
