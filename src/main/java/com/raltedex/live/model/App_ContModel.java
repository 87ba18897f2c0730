package com.raltedex.live.model;

/**
 * One user in a contribution ranking.
 */
public class App_ContModel
{
    private String user_id;
    private String nick_name;
    private String head_image;
    private int sex;
    private int user_level;
    private long use_ticket;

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

    public int getSex()
    {
        return sex;
    }

    public int getUser_level()
    {
        return user_level;
    }

    public long getUse_ticket()
    {
        return use_ticket;
    }
}
