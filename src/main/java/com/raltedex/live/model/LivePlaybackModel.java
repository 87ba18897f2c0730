package com.raltedex.live.model;

/**
 * One replay in a list.
 */
public class LivePlaybackModel
{
    private int room_id;
    private String user_id;
    private String nick_name;
    private String head_image;
    private String title;
    private String city;
    private String live_image;
    private String watch_number_format;
    private String live_state;
    private String live_fee;

    public int getRoom_id()
    {
        return room_id;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public String getNick_name()
    {
        return nick_name;
    }

    public String getHead_image()
    {
        return head_image;
    }

    public String getTitle()
    {
        return title;
    }

    public String getCity()
    {
        return city;
    }

    public String getLive_image()
    {
        return live_image;
    }

    public String getWatch_number_format()
    {
        return watch_number_format;
    }

    public String getLive_state()
    {
        return live_state;
    }

    public String getLive_fee()
    {
        return live_fee;
    }
}
