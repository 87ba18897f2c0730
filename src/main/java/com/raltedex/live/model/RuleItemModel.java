package com.raltedex.live.model;

/**
 * One recharge rule: what a sum of money buys.
 */
public class RuleItemModel
{
    private int id;
    private String name;
    private String pay_name;
    private double money;
    private String money_name;
    private long diamonds;
    private String gift_msg;
    private String day_num;

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getPay_name()
    {
        return pay_name;
    }

    public double getMoney()
    {
        return money;
    }

    public String getMoney_name()
    {
        return money_name;
    }

    public long getDiamonds()
    {
        return diamonds;
    }

    public String getGift_msg()
    {
        return gift_msg;
    }

    public String getDay_num()
    {
        return day_num;
    }
}
