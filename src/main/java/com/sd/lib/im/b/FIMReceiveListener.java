package com.sd.lib.im.b;

/** Receive callback: ignoreMsg(msg) true ignores the message, onReceiveMsg(msg) receives it. */
public interface FIMReceiveListener
{
    boolean ignoreMsg(com.sd.lib.im.msg.FIMMsg msg);

    void onReceiveMsg(com.sd.lib.im.msg.FIMMsg msg);
}
