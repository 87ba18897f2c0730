/*
 * Handles the chat "send diamonds" action by only refreshing the current user's info through
 * requestMyUserInfo with a null callback. The activity and value are ignored.
 */
package com.raltedex.stream_impl.chat;

import android.app.Activity;

import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.chat.stream.ChatStreamSendDiamonds;
import com.sd.lib.stream.FStream;

public class ChatStreamSendDiamondsImpl implements ChatStreamSendDiamonds
{
    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }

    @Override
    public void chatClickSendDiamonds(Activity activity, String value)
    {
        CommonInterface.requestMyUserInfo(null);
    }
}
