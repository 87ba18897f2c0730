package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * The black-list state after putting a user on it or taking him off.
 */
public class User_set_blackActModel extends BaseResponse
{
    private int has_black;
    private String has_black_msg;

    public int getHas_black()
    {
        return has_black;
    }

    public String getHas_black_msg()
    {
        return has_black_msg;
    }
}
