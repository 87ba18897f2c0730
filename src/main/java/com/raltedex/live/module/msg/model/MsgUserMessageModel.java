package com.raltedex.live.module.msg.model;

import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * A page of comment, like or fan messages; has_next 1 when another page follows.
 */
public class MsgUserMessageModel extends BaseResponse
{
    private List<MessageListBean> list;
    private int has_next;

    public List<MessageListBean> getList()
    {
        return list;
    }

    public int getHas_next()
    {
        return has_next;
    }
}
