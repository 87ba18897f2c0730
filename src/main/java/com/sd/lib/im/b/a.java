package com.sd.lib.im.b;

/** Short-named receive callback: a(msg) true ignores the message, b(msg) receives it. */
public interface a
{
    boolean a(com.sd.lib.im.msg.FIMMsg msg);

    void b(com.sd.lib.im.msg.FIMMsg msg);
}
