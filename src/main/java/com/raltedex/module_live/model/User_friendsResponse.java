package com.raltedex.module_live.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * A page of the user's friends, to invite to a private room.
 */
public class User_friendsResponse extends BaseResponse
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
