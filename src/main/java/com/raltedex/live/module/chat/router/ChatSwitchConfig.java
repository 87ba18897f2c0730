/*
 * Declares the chat feature switches and the required level; callers read them through a proxy
 * built by FStream.ProxyBuilder.
 */
package com.raltedex.live.module.chat.router;

public interface ChatSwitchConfig extends com.sd.lib.stream.FStream
{
    ChatSwitchConfig instance = new com.sd.lib.stream.FStream.ProxyBuilder().build(ChatSwitchConfig.class);

    /**
     * 是否允许发送消息
     *
     * @return true-允许，false-禁止
     */
    boolean isEnabled();

    /**
     * 等级要求
     *
     * @return 返回等级信息
     */
    int getLevel();

    /**
     * 是否允许发送语音
     *
     * @return true-允许，false-禁止
     */
    boolean isVoiceEnabled();

    /**
     * ChatSession returns this value unchanged from isChatLimited.
     */
    boolean isPrivateEnabled();

    /**
     * ChatSession returns this value unchanged from isVipOnly.
     */
    boolean isImageEnabled();

}
