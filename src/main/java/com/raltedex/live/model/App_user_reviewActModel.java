package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * A page of the past lives of a user.
 */
public class App_user_reviewActModel extends BaseResponse
{
    private List<ItemApp_user_reviewModel> list;
    private int has_next;
    private int count;

    public List<ItemApp_user_reviewModel> getList()
    {
        return list;
    }

    public int getHas_next()
    {
        return has_next;
    }

    public int getCount()
    {
        return count;
    }
}
