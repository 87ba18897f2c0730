package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * A page of a contribution ranking.
 */
public class App_ContActModel extends BaseResponse
{
    private List<App_ContModel> list;
    private int has_next;
    private long total_num;

    public List<App_ContModel> getList()
    {
        return list;
    }

    public int getHas_next()
    {
        return has_next;
    }

    public long getTotal_num()
    {
        return total_num;
    }
}
