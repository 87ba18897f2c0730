package com.raltedex.live.module.red_envelope.stream;

import android.app.Activity;

import com.raltedex.live.module.common.interfaces.OnTo8toLoginListenerImpl;
import com.sd.lib.stream.FStream;

/**
 * 红包与8to交互的接口
 */
public interface RedEnv2To8toStream extends FStream {

    /**
     * Shared proxy built by FStream.ProxyBuilder for this interface. Callers use DEFAULT instead
     * of holding an implementation, and both onSendClick overloads are reached through it.
     */
    RedEnv2To8toStream DEFAULT = new FStream.ProxyBuilder().build(RedEnv2To8toStream.class);

    /**
     * 发起登陆
     */
    void login(Activity activity, OnTo8toLoginListenerImpl listener);

    /**
     * 处理发红包按钮点击事件
     *
     * @param isLinkMicRedEnvelope 是否是连麦红包（指通过红包对战的方式参与连麦）
     * @param content              表白内容
     */
    void onSendClick(boolean isLinkMicRedEnvelope, String content);


    /**
     * 处理发红包按钮点击事件
     *
     * @param isLinkMicRedEnvelope 是否是连麦红包（指通过红包对战的方式参与连麦）
     * @param content              表白内容
     * @param showLinkAction       判断是否显示上麦动作(只针对单人上麦)
     */
    void onSendClick(boolean isLinkMicRedEnvelope, String content, boolean showLinkAction);

}
