/*
 * Declares a launcher for a per-user chat page; calls on instance go through a proxy built by
 * FStream.ProxyBuilder.
 */
package com.raltedex.live.module.chat.router;

import android.app.Activity;

public interface ChatPageLauncher extends com.sd.lib.stream.FStream
{
    ChatPageLauncher instance = new com.sd.lib.stream.FStream.ProxyBuilder().build(ChatPageLauncher.class);

    void openChat(Activity activity, String userId);
}
