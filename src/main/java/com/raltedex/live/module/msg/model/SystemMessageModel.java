package com.raltedex.live.module.msg.model;

/**
 * One system message.
 */
public class SystemMessageModel
{
    private String content;
    private String time_desc;

    public String getContent()
    {
        return content;
    }

    public String getTime_desc()
    {
        return time_desc;
    }
}
