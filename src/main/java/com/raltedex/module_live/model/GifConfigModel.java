package com.raltedex.module_live.model;

/**
 * How one animation of a gift or an entrance plays: its file, where and how long it shows.
 */
public class GifConfigModel
{
    private String url;
    private int type;
    private int animation_type;
    private int play_count;
    private int duration;
    private int delay_time;
    private int show_user;
    private int gif_gift_show_style;
    private int animation_width;
    private int animation_height;

    public String getUrl()
    {
        return url;
    }

    public int getType()
    {
        return type;
    }

    public int getAnimation_type()
    {
        return animation_type;
    }

    public int getPlay_count()
    {
        return play_count;
    }

    public int getDuration()
    {
        return duration;
    }

    public int getDelay_time()
    {
        return delay_time;
    }

    public int getShow_user()
    {
        return show_user;
    }

    public int getGif_gift_show_style()
    {
        return gif_gift_show_style;
    }

    public int getAnimation_width()
    {
        return animation_width;
    }

    public int getAnimation_height()
    {
        return animation_height;
    }
}
