package com.raltedex.live.module.carmall.model;

import com.raltedex.live.module.http.model.BaseResponse;

import java.util.List;

public class UserVehicleResponse extends BaseResponse
{
    private List<UserVehicleModel> list;

    public List<UserVehicleModel> getList()
    {
        return list;
    }
}
