package com.raltedex.live.module.carmall.model;

/**
 * A vehicle on sale.
 */
public class CarVehicleItemModel
{
    private String vehicle_id;
    private String name;
    private String icon;
    private String money;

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

    public String getMoney()
    {
        return money;
    }
}
