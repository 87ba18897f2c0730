package com.raltedex.live.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * The users that one follows.
 */
public class App_my_follow_ActModel extends BaseResponse
{
    private List<UserModel> list;

    public List<UserModel> getList()
    {
        return list;
    }
}
