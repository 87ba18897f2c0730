package com.raltedex.module_live.model;

/**
 * A plugin of the live room (a tool the anchor opens).
 */
public class PluginModel
{
    private int id;
    private String name;
    private String image;
    private int is_active;

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getImage()
    {
        return image;
    }

    public int getIs_active()
    {
        return is_active;
    }
}
