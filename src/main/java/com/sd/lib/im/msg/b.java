package com.sd.lib.im.msg;

import com.sd.lib.im.conversation.FIMConversation;

/**
 * Short-named view of a message: a() isSelf, b() timestamp, c() state, d() conversation,
 * e() remove, g() data, h() data type, i() notifyReceiveMsg.
 */
public interface b
{
    boolean a();

    long b();

    FIMMsgState c();

    FIMConversation d();

    boolean e();

    FIMMsgData g();

    int h();

    void i();
}
