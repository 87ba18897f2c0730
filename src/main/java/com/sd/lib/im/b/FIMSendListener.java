package com.sd.lib.im.b;

/**
 * Listener for messages this user sends: onSend(msg) when sending starts, onSendSuccess(msg) when
 * it succeeded, onSendError(msg, code, desc) when it failed.
 */
public interface FIMSendListener
{
    void onSend(com.sd.lib.im.msg.FIMMsg msg);

    void onSendSuccess(com.sd.lib.im.msg.FIMMsg msg);

    void onSendError(com.sd.lib.im.msg.FIMMsg msg, int code, String desc);
}
