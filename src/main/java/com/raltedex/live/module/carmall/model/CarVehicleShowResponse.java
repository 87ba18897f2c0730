package com.raltedex.live.module.carmall.model;

import com.raltedex.live.module.http.model.BaseResponse;

import java.util.List;

/**
 * One vehicle with its rental periods.
 */
public class CarVehicleShowResponse extends BaseResponse
{
    private String name;
    private String icon;
    private List<OpenTimeModel> open_time;

    public String getName()
    {
        return name;
    }

    public String getIcon()
    {
        return icon;
    }

    public List<OpenTimeModel> getOpen_time()
    {
        return open_time;
    }
}
