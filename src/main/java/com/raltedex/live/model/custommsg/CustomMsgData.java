package com.raltedex.live.model.custommsg;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

/**
 * Data that the server pushes to a live room; data_type tells what it is (0: the viewer list).
 */
@MsgType(type = 42)
public class CustomMsgData extends CustomMsg
{
    private int data_type;
    private JsonElement data;

    public int getData_type()
    {
        return data_type;
    }

    /** The data as the given class; null when the message has none. */
    public <T> T parseData(Class<T> clazz)
    {
        return data == null ? null : new Gson().fromJson(data, clazz);
    }
}
