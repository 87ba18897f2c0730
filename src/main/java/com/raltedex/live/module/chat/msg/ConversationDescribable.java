/*
 * Single-method contract that message types implement to supply a short description string.
 */
package com.raltedex.live.module.chat.msg;

public interface ConversationDescribable
{
    /**
     * 返回消息描述
     */
    String getConversationDesc();
}
