package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * The reasons to report a user.
 */
public class App_tipoff_typeActModel extends BaseResponse
{
    private List<App_tipoff_typeModel> list;

    public List<App_tipoff_typeModel> getList()
    {
        return list;
    }
}
