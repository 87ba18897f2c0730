package com.raltedex.module_live.model;

/**
 * The user figures that every answer may carry (common_user_info).
 */
public class CommonUserInfoModel
{
    private long diamonds;

    public long getDiamonds()
    {
        return diamonds;
    }
}
