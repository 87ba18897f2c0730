package com.raltedex.module_init.model;

/**
 * One entry of the init data's api list: the address of an api named by its controller and action.
 */
public class Api_linkModel
{
    private String ctl_act;
    private String api;

    public String getCtl_act()
    {
        return ctl_act;
    }

    public String getApi()
    {
        return api;
    }
}
