package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;

import java.util.List;

/**
 * A page of a ranking (of contributions or of merits) for a period.
 */
public class App_RankActModel extends BaseResponse
{
    private List<RankUserItemModel> list;
    private int has_next;

    public List<RankUserItemModel> getList()
    {
        return list;
    }

    public int getHas_next()
    {
        return has_next;
    }
}
