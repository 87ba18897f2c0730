/*
 * Declares send and cancel handlers for chat text; calls on instance go through an
 * FStream.ProxyBuilder proxy.
 */
package com.raltedex.live.module.chat.router;

public interface ChatSendHandler extends com.sd.lib.stream.FStream
{
    ChatSendHandler instance = new com.sd.lib.stream.FStream.ProxyBuilder().build(ChatSendHandler.class);

    void handleSend(String text);

    void handleCancel(String text);
}
