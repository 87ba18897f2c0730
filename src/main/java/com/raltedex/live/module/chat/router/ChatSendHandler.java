package com.raltedex.live.module.chat.router;

public interface ChatSendHandler extends com.sd.lib.e.c
{
    /**
     * Shared instance, created once when the interface is first loaded.
     */
    ChatSendHandler instance = new com.sd.lib.e.c.b().a(ChatSendHandler.class);

    void handleSend(String text);

    void handleCancel(String text);
}
