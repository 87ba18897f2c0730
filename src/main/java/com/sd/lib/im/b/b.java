package com.sd.lib.im.b;

/**
 * Listener for messages this user sends: a(msg) when sending starts, b(msg) when it succeeded,
 * a(msg, code, desc) when it failed.
 */
public interface b
{
    void a(com.sd.lib.im.msg.FIMMsg msg);

    void b(com.sd.lib.im.msg.FIMMsg msg);

    void a(com.sd.lib.im.msg.FIMMsg msg, int code, String desc);
}
