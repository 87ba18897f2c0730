package com.raltedex.live.model.custommsg;

/**
 * A message that the live room's message list shows; its type picks the row that shows it
 * (LiveMsgType).
 */
public interface LiveMsg
{
    int getLiveMsgType();
}
