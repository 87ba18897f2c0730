package com.raltedex.live.model;

/**
 * One kind of authentication that a user can apply for.
 */
public class App_AuthentItemModel
{
    private int id;
    private String name;

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }
}
