package com.raltedex.live.model;

/**
 * One user who got part of a red envelope.
 */
public class App_user_red_envelopeModel
{
    private String user_id;
    private String nick_name;
    private String head_image;
    private int sex;
    private long diamonds;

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

    public long getDiamonds()
    {
        return diamonds;
    }
}
