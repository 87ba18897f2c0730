package com.sd.lib.im.callback;

import com.sd.lib.im.msg.FIMMsg;

/** Receives messages; a message for which ignoreMsg returns true is not passed to onReceiveMsg. */
public interface FIMMsgCallback
{
    boolean ignoreMsg(FIMMsg msg);

    void onReceiveMsg(FIMMsg msg);
}
