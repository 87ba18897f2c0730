package com.raltedex.live.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * A page of users that one follows or that follow one.
 */
public class App_focus_follow_ActModel extends BaseResponse
{
    private List<UserModel> list;
    private int has_next;

    public List<UserModel> getList()
    {
        return list;
    }

    public int getHas_next()
    {
        return has_next;
    }
}
