package com.raltedex.live.module.common.event;

/**
 * An expression (emoji) that can be typed into a message: its name, the key that stands for it
 * in the text ("[face1]"), and its drawable.
 */
public class ChatExpressionModel
{
    private String name;
    private String key;
    private int resId;

    public void setName(String name)
    {
        this.name = name;
    }

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public int getResId()
    {
        return resId;
    }

    public void setResId(int resId)
    {
        this.resId = resId;
    }
}
