package com.raltedex.live.module.chat.router;

import android.app.Activity;
import android.view.View;

public interface ChatViewFactory extends com.sd.lib.e.c
{
    /**
     * Shared instance, created once when the interface is first loaded.
     */
    ChatViewFactory instance = new com.sd.lib.e.c.b().a(ChatViewFactory.class);

    View createView(Activity context, String userId);
}
