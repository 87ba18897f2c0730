package com.raltedex.live.model;

import java.util.List;

/**
 * One gift of the gift panel.
 */
public class LiveGiftModel
{
    private int id;
    private String name;
    private String icon;
    private long diamonds;
    private int is_much;
    private int is_red_envelope;
    private int is_award;
    private List<BurstBean> burst;

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getIcon()
    {
        return icon;
    }

    public long getDiamonds()
    {
        return diamonds;
    }

    public int getIs_much()
    {
        return is_much;
    }

    public int getIs_red_envelope()
    {
        return is_red_envelope;
    }

    public int getIs_award()
    {
        return is_award;
    }

    public List<BurstBean> getBurst()
    {
        return burst;
    }

    /** One choice of how many of the gift to send at once. */
    public static class BurstBean
    {
        private int num;
        private String name;

        public int getNum()
        {
            return num;
        }

        public String getName()
        {
            return name;
        }
    }
}
