package com.sd.lib.im.msg;

/** Sending state of a message. Received messages are {@link #None} unless the SDK says otherwise. */
public enum FIMMsgState
{
    None,
    Sending,
    SendSuccess,
    SendFail
}
