package com.raltedex.live.module.carmall.model;

/**
 * One rental period of a vehicle and its price.
 */
public class OpenTimeModel
{
    private String time;
    private String money;

    public String getTime()
    {
        return time;
    }

    public String getMoney()
    {
        return money;
    }
}
