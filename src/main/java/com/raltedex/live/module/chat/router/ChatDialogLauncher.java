package com.raltedex.live.module.chat.router;

import android.app.Activity;

public interface ChatDialogLauncher extends com.sd.lib.e.c
{
    /**
     * Shared instance, created once when the interface is first loaded.
     */
    ChatDialogLauncher instance = new com.sd.lib.e.c.b().a(ChatDialogLauncher.class);

    void openDialog(Activity activity, String userId);
}
