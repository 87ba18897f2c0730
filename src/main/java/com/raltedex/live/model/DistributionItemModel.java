package com.raltedex.live.model;

/**
 * One user of a distribution (referral) list.
 */
public class DistributionItemModel
{
    private String user_id;
    private String user_name;
    private String head_image;
    private String diamonds;
    private String ticket;

    public String getUser_id()
    {
        return user_id;
    }

    public String getUser_name()
    {
        return user_name;
    }

    public String getHead_image()
    {
        return head_image;
    }

    public String getDiamonds()
    {
        return diamonds;
    }

    public String getTicket()
    {
        return ticket;
    }
}
