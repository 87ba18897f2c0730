package com.raltedex.live.module.msg.model;

/**
 * A menu entry of the message home (comments, likes, fans, assistant...), with have_read 1 when
 * it holds unread messages; its id is the kind of message that it lists.
 */
public class ClassifyBean
{
    private int id;
    private String name;
    private String icon;
    private int have_read;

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

    public int getHave_read()
    {
        return have_read;
    }
}
