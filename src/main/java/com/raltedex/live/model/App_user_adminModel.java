package com.raltedex.live.model;

/**
 * One manager of a live room.
 */
public class App_user_adminModel
{
    private String user_id;
    private String nick_name;
    private String head_image;
    private int sex;
    private int user_level;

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
}
