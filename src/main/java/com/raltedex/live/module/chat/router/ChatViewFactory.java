/*
 * Declares a factory that builds a chat view for a user; calls on instance go through an
 * FStream.ProxyBuilder proxy.
 */
package com.raltedex.live.module.chat.router;

import android.app.Activity;
import android.view.View;

public interface ChatViewFactory extends com.sd.lib.stream.FStream
{
    ChatViewFactory instance = new com.sd.lib.stream.FStream.ProxyBuilder().build(ChatViewFactory.class);

    View createView(Activity context, String userId);
}
