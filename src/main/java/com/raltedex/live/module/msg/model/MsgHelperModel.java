package com.raltedex.live.module.msg.model;

/**
 * One row of the assistant list: the system messages or the trade notices (type
 * MsgHelperActivity.TYPE_SYSTEM or TYPE_TRANSACTION), with the latest text and its time.
 */
public class MsgHelperModel
{
    private int type;
    private String nick_name;
    private String text;
    private String time;

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String getNick_name()
    {
        return nick_name;
    }

    public void setNick_name(String nick_name)
    {
        this.nick_name = nick_name;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }
}
