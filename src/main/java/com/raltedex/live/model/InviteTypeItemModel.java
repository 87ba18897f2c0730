package com.raltedex.live.model;

/**
 * One way to be invited (authentication by invitation).
 */
public class InviteTypeItemModel
{
    private int id;
    private String name;

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }
}
