package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * The regions that the city picker offers, with their version.
 */
public class App_RegionListActModel extends BaseResponse
{
    private int region_versions;
    private List<SelectCityModel> region_list;

    public int getRegion_versions()
    {
        return region_versions;
    }

    public List<SelectCityModel> getRegion_list()
    {
        return region_list;
    }
}
