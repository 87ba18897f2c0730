package com.raltedex.live.model;

/**
 * One user in a ranking.
 */
public class RankUserItemModel
{
    private String user_id;
    private String nick_name;
    private String head_image;
    private String v_icon;
    private int sex;
    private int user_level;
    private int is_authentication;
    private int is_focus;
    private long ticket;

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

    public String getV_icon()
    {
        return v_icon;
    }

    public int getSex()
    {
        return sex;
    }

    public int getUser_level()
    {
        return user_level;
    }

    public int getIs_authentication()
    {
        return is_authentication;
    }

    public int getIs_focus()
    {
        return is_focus;
    }

    public long getTicket()
    {
        return ticket;
    }
}
