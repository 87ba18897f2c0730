package com.raltedex.live.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * The friends that can be named (@) in a post: recent ones, mutual follows and a page of the rest.
 */
public class UserFollowModel extends BaseResponse
{
    private List<UserModel> at_list;
    private List<UserModel> mutual_list;
    private List<UserModel> list;
    private int has_next;

    public List<UserModel> getAt_list()
    {
        return at_list;
    }

    public List<UserModel> getMutual_list()
    {
        return mutual_list;
    }

    public List<UserModel> getList()
    {
        return list;
    }

    public int getHas_next()
    {
        return has_next;
    }
}
