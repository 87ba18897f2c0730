package com.raltedex.live.model;

/**
 * One entry of the message centre menu.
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
