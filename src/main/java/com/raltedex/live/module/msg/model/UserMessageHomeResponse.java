package com.raltedex.live.module.msg.model;

import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * The message home: its menu entries and the latest system message.
 */
public class UserMessageHomeResponse extends BaseResponse
{
    private List<ClassifyBean> classify;
    private SystemMessageBean system_message;

    public List<ClassifyBean> getClassify()
    {
        return classify;
    }

    public SystemMessageBean getSystem_message()
    {
        return system_message;
    }
}
