package com.raltedex.module_small_video.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.model.BaseResponse;

import java.util.List;

/**
 * 搜索用户（user/merge_search type=3）
 */
public class SMVSearchUserResponse extends BaseResponse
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
