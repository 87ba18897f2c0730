package com.raltedex.live.module.carmall.model;

/**
 * A vehicle the user owns. current_vehicle is 1 for the one in use.
 */
public class UserVehicleModel
{
    private String vehicle_id;
    private String name;
    private String icon;
    private String expire_time;
    private int current_vehicle;

    public String getVehicle_id()
    {
        return vehicle_id;
    }

    public String getName()
    {
        return name;
    }

    public String getIcon()
    {
        return icon;
    }

    public String getExpire_time()
    {
        return expire_time;
    }

    public int getCurrent_vehicle()
    {
        return current_vehicle;
    }
}
