/*
 * Declares a launcher for a per-user chat dialog; calls on instance go through a proxy built by
 * FStream.ProxyBuilder.
 */
package com.raltedex.live.module.chat.router;

import android.app.Activity;

public interface ChatDialogLauncher extends com.sd.lib.stream.FStream
{
    ChatDialogLauncher instance = new com.sd.lib.stream.FStream.ProxyBuilder().build(ChatDialogLauncher.class);

    void openDialog(Activity activity, String userId);
}
