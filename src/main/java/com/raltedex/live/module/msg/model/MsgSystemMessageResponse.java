package com.raltedex.live.module.msg.model;

import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * A page of system messages; has_next 1 when another page follows.
 */
public class MsgSystemMessageResponse extends BaseResponse
{
    private List<SystemMessageModel> list;
    private int has_next;

    public List<SystemMessageModel> getList()
    {
        return list;
    }

    public int getHas_next()
    {
        return has_next;
    }
}
