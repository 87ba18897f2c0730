package com.raltedex.live.module.carmall.model;

import com.raltedex.live.module.http.model.BaseResponse;

import java.util.List;

public class CarVehicleResponse extends BaseResponse
{
    private List<CarVehicleItemModel> list;

    public List<CarVehicleItemModel> getList()
    {
        return list;
    }
}
