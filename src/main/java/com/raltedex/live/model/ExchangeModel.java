package com.raltedex.live.model;

/**
 * One exchange rule: tickets for diamonds.
 */
public class ExchangeModel
{
    private int id;
    private long diamonds;
    private long ticket;

    public int getId()
    {
        return id;
    }

    public long getDiamonds()
    {
        return diamonds;
    }

    public long getTicket()
    {
        return ticket;
    }
}
