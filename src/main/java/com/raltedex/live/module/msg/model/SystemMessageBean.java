package com.raltedex.live.module.msg.model;

/**
 * The latest system message as the message home shows it, with the sender's name and icons
 * and whether unread messages wait (have_read above 0).
 */
public class SystemMessageBean
{
    private String name;
    private String icon;
    private String small_icon;
    private String content;
    private long create_time;
    private int have_read;

    public String getName()
    {
        return name;
    }

    public String getIcon()
    {
        return icon;
    }

    public String getSmall_icon()
    {
        return small_icon;
    }

    public String getContent()
    {
        return content;
    }

    public long getCreate_time()
    {
        return create_time;
    }

    public int getHave_read()
    {
        return have_read;
    }
}
