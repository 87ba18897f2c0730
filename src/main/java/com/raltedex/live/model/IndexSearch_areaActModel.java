package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * The cities that have lives now.
 */
public class IndexSearch_areaActModel extends BaseResponse
{
    private List<SelectCityModel> list;

    public List<SelectCityModel> getList()
    {
        return list;
    }
}
