package com.raltedex.live.model;

/**
 * One past live of a user (a replay).
 */
public class ItemApp_user_reviewModel
{
    private int id;
    private String title;
    private String live_image;
    private String begin_time_format;
    private String watch_number_format;

    public int getId()
    {
        return id;
    }

    public String getTitle()
    {
        return title;
    }

    public String getLive_image()
    {
        return live_image;
    }

    public String getBegin_time_format()
    {
        return begin_time_format;
    }

    public String getWatch_number_format()
    {
        return watch_number_format;
    }
}
